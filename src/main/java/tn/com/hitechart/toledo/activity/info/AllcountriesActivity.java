/*
 * Fills the country table if needed, then reads every country through CountryDAO. It keeps the
 * countries that match the requested continent and binds them to a list through SimpleAdapter,
 * keyed by flag, name and capital.
 */
package tn.com.hitechart.toledo.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tn.com.hitechart.toledo.DAO.CountryDAO;
import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.Modul.Country;
import tn.com.hitechart.toledo.R;
import tn.com.hitechart.toledo.activity.MenuActivity;

/**
 * Lists the countries of the continent in the CONTINENT extra, or every country for
 * "all_countries", each with its flag, name and capital.
 */
public class AllcountriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcountries);
        String continent = getIntent().getStringExtra("CONTINENT");
        DbHelper db = new DbHelper(this);
        try {
            // Fills the table if it is empty so the read below finds rows. A failed read of the
            // data file is only logged.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        db.close();

        CountryDAO countryDAO = new CountryDAO(this);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Country country : countryDAO.getCountries()) {
            // "all_countries" keeps every row. Otherwise the continent must match exactly, case
            // included, and a missing extra keeps no country.
            if ("all_countries".equals(continent) || country.getContinent().equals(continent)) {
                Map<String, Object> row = new HashMap<>();
                // The flag is stored as a drawable id taken from the lowercased image name, and
                // SimpleAdapter sets it as the ImageView's image. A name with no drawable gives 0.
                row.put("flag", getResources().getIdentifier(country.getImage().toLowerCase(), "drawable", getPackageName()));
                row.put("name", country.getName());
                row.put("capital", country.getCapital());
                rows.add(row);
            }
        }
        // Closed once the rows are copied into the map list. Below, keys and view ids pair by
        // position: flag goes to imgFlag, name to txtName, capital to txtCapital.
        countryDAO.close();
        ((ListView) findViewById(R.id.listCountries)).setAdapter(new SimpleAdapter(this, rows, R.layout.row_country,
                new String[]{"flag", "name", "capital"}, new int[]{R.id.imgFlag, R.id.txtName, R.id.txtCapital}));
    }

    /**
     * MenuActivity finished itself when it opened this screen, so back starts it again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }
}
