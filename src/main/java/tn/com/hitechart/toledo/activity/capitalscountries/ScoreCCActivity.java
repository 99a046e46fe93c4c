/*
 * Lists the stored capitals ranking: rows come from the database helper and are shown through the
 * custom adapter.
 */
package tn.com.hitechart.toledo.activity.capitalscountries;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.List;

import tn.com.hitechart.toledo.Common.CustomAdapter;
import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.Modul.Ranking;
import tn.com.hitechart.toledo.R;

public class ScoreCCActivity extends AppCompatActivity {
    CustomAdapter adapter;
    DbHelper db;
    ListView listView;
    List<Ranking> rankingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_cc);
        listView = (ListView) findViewById(R.id.listRankingC);
        db = new DbHelper(this);

        // The ranking is read once in onCreate, so scores added later appear only when the screen
        // is created again.
        rankingList = db.getCapitalRanking();
        // An empty ranking leaves the list without an adapter, so nothing is displayed.
        if(rankingList.size()>0) {
            adapter = new CustomAdapter(this, rankingList);
            //set adapter to listview and Display
            listView.setAdapter(adapter);
        }
    }
}
