package tn.com.hitechart.toledo.DAO;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.Modul.Country;

/**
 * Opens one writable database handle in the constructor and reuses it for every query, until
 * close releases it.
 */
public  class CountryDAO {

    private SQLiteDatabase db;
    private DbHelper db_helper;

    public CountryDAO(Context context) {
        db_helper =new DbHelper(context);
        // The first call may create the database file, which runs DbHelper.onCreate.
        db= db_helper.getWritableDatabase();
    }

    public List<Country> getCountries() {
        List<Country> countries = new ArrayList<>();
        Cursor cursor = db.query(DbHelper.TABLE_COUNTRY, null, null, null, null, null, null);
        // On an empty table, moveToFirst leaves the cursor after the last row. The loop then adds
        // nothing and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Country country = cursorToCountry(cursor);
            countries.add(country);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return countries;
    }

    public void close() {
        db_helper.close();
    }


    private Country cursorToCountry(Cursor cursor) {
        Country country = new Country();
        // getColumnIndex returns -1 for an unknown name, so these constants must match the schema
        // in DbHelper.
        country.set_id(cursor.getInt(cursor.getColumnIndex(DbHelper.COL_COUNTRY_ID)));
        country.setName(cursor.getString(cursor.getColumnIndex(DbHelper.COL_COUNTRY_NAME)));
        country.setCapital(cursor.getString(cursor.getColumnIndex(DbHelper.COL_COUNTRY_CAPITAL)));
        country.setContinent(cursor.getString(cursor.getColumnIndex(DbHelper.COL_COUNTRY_CONTINENT)));
        country.setImage(cursor.getString(cursor.getColumnIndex(DbHelper.COL_COUNTRY_FLAG)));
        return country;
    }

}
