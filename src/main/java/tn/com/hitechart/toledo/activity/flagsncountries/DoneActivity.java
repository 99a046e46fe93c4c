/*
 * Shows the result of a finished flags round from the SCORE, TOTAL and CORRECT extras, counts a
 * play for the mode whose question count equals TOTAL, and stores the score. A button sends the
 * player back to the flags picker (MainActivity).
 */
package tn.com.hitechart.toledo.activity.flagsncountries;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

import tn.com.hitechart.toledo.Common.Common;
import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.R;

public class DoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);

        // Opened once for the whole screen and closed at the end of onCreate; the Try Again
        // listener never uses it.
        DbHelper db = new DbHelper(this);
        findViewById(R.id.btnTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        // With no extras nothing is shown, counted or stored.
        if(extras != null)
        {
            int score = extras.getInt("SCORE");
            int totalQuestion = extras.getInt("TOTAL");
            int correctAnswer = extras.getInt("CORRECT");

            // The mode is not sent, so it is found by matching the round's question count against
            // the four mode sizes. indexOf returns the first match, so a later mode sharing a size
            // is never counted, and -1 (no match) skips the count.
            int slot = Arrays.asList(Common.EASY_MODE_NUM, Common.MEDIUM_MODE_NUM, Common.HARD_MODE_NUM, Common.HARDEST_MODE_NUM).indexOf(totalQuestion);
            if (slot >= 0) db.updatePlayCount(slot, db.getPlayCount(slot) + 1);

            ((TextView) findViewById(R.id.txtTotalScore)).setText(String.format("SCORE : %d",score));
            ((TextView) findViewById(R.id.txtTotalQuestion)).setText(String.format("PASSED : %d/%d",correctAnswer,totalQuestion));
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.doneProgresseBar);
            // The bar reads correct answers out of all questions; for example, 28 right of 30
            // fills it to 28/30.
            progressBar.setMax(totalQuestion);
            progressBar.setProgress(correctAnswer);
            db.insertScore(score);
        }
        db.close();
    }
}
