/*
 * Shows the results of a finished capitals round and records it. onCreate reads SCORE, TOTAL and
 * CORRECT from the launching intent. It uses the question count to pick which of four play
 * counters to raise in the database, stores the score through insertcapitalScore, fills the score
 * text and progress bar, then closes the helper. The try-again button returns to the capitals
 * start screen and finishes this one.
 */
package tn.com.hitechart.toledo.activity.capitalscountries;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import tn.com.hitechart.toledo.Common.Common;
import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.R;

public class DoneCCActivity extends AppCompatActivity {

    private  Button btnTryAgainC;
    private TextView txtTotalScoreC,txtTotalQuestionC;
    private ProgressBar progressBarC;

    DbHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_cc);

        btnTryAgainC= (Button) findViewById(R.id.btnTryAgainC);
        txtTotalQuestionC= (TextView) findViewById(R.id.txtTotalQuestionC);
        txtTotalScoreC= (TextView) findViewById(R.id.txtTotalScoreC);
        progressBarC= (ProgressBar) findViewById(R.id.doneProgresseBarC);
        // fetchData creates db, then calls createDataBase and openDataBase before the play-count
        // reads below.
        fetchData();

        btnTryAgainC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent( getApplicationContext(), MainCCActivity.class);
                startActivity(intent);
                finish();

            }
        });

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            int score = extras.getInt("SCORE");
            int totalQuestion = extras.getInt("TOTAL");
            int correctAnswer = extras.getInt("CORRECT");
            int modeCount=0;

            // The question count is the only sign of which mode was played: each Common mode size
            // maps to slot 0 to 3. A count matching none of them leaves modeCount at 0 and updates
            // no counter.
            if(totalQuestion == Common.EASY_MODE_NUM)
            {
                // Read, add one, write back; for example a stored count of 4 becomes 5.
                modeCount=db.getPlayCount(0)+1;
                db.updatePlayCount(0,modeCount);

            }
            else if (totalQuestion == Common.MEDIUM_MODE_NUM)
            {
                modeCount=db.getPlayCount(1)+1;
                db.updatePlayCount(1, modeCount);
            }
            else if (totalQuestion == Common.HARD_MODE_NUM)
            {
                modeCount=db.getPlayCount(2)+1;
                db.updatePlayCount(2, modeCount);
            }
            else if (totalQuestion == Common.HARDEST_MODE_NUM)
            {
                modeCount = db.getPlayCount(3)+1;
                db.updatePlayCount(3, modeCount);
            }

            double reduction=(modeCount-1)+(5.0/score * 100);



            double finalResult =score-reduction;

            txtTotalScoreC.setText(String.format("SCORE : %d",score));
            txtTotalQuestionC.setText(String.format("PASSED : %d/%d",correctAnswer,totalQuestion));
            // The max is the question total, so the bar fills in proportion to correct answers; 7
            // of 10 fills seven tenths.
            progressBarC.setMax(totalQuestion);
            progressBarC.setProgress(correctAnswer);
            db.insertcapitalScore(score);

        }
        // This runs whether or not extras were present, so the helper opened in fetchData is
        // closed on every path through onCreate.
        db.close();

    }

    /**
     * db is assigned before the try, so it is non-null even when setup throws. Failures from
     * createDataBase or openDataBase are only printed, and onCreate carries on.
     */
    public void fetchData()
    {
        db = new DbHelper(this);

        try {

            db.createDataBase();

            db.openDataBase();


        } catch (Exception e) {

            e.printStackTrace();

        }

    }
}
