/*
 * Shows the flags quiz scores from the ranking table through CustomAdapter, best first, each row
 * numbered by its place.
 */
package tn.com.hitechart.toledo.activity.flagsncountries;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import tn.com.hitechart.toledo.Common.CustomAdapter;
import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.R;

public class ScoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ListView listView = (ListView) findViewById(R.id.listRanking);
        // getRanking returns the rows sorted by score descending, so the adapter's first row holds
        // the top score.
        listView.setAdapter(new CustomAdapter(this, new DbHelper(this).getRanking()));
    }
}
