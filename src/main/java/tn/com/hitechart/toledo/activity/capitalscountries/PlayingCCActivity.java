/*
 * Runs one timed round of the capitals quiz. onCreate reads the MODE extra and wires the four
 * answer buttons. onPostResume loads that mode's questions, builds a seven-second countdown and
 * shows the question at the current index. A question ends either when the countdown finishes or
 * when an answer is tapped, and both paths advance index and call showQuestion. That method either
 * fills the screen and restarts the countdown or, past the last question, hands score, total and
 * correct count to the results screen.
 */
package tn.com.hitechart.toledo.activity.capitalscountries;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easyandroidanimations.library.ShakeAnimation;

import java.util.ArrayList;
import java.util.List;

import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.Modul.CapitalQuestion;
import tn.com.hitechart.toledo.R;
import tn.com.hitechart.toledo.activity.MainMenuActivity;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

public class PlayingCCActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Tick spacing and total time per question: with 1000 and 7000 the bar moves about once a
     * second over seven seconds.
     */
    private static final long INTERVAL = 1000;
    private static final long TIMEOUT = 7000;
    /**
     * Each tick advances it and showQuestion resets it to 0, so it counts the ticks spent on the
     * current question.
     */
    private int progressValue = 0;

    private TextView txtScoreC, txtQuestionC,countrynameC;
    private ProgressBar progressBarC;
    private ImageView imageViewC;
    private Button btnAC, btnBC, btnCC, btnDC;

    private SmallBang smallBang;

    private MediaPlayer mp;

    DbHelper db;
    CountDownTimer mCountDown;

    List<CapitalQuestion> questionplay=new ArrayList<>();
    List<CapitalQuestion> allcountry=new ArrayList<>();
    List<CapitalQuestion> all_country=new ArrayList<>();
    /**
     * index is the zero-based position of the question on screen, and thisQuestion is its
     * one-based number for display. score grows by 10 per correct answer, and correctAnswer counts
     * those answers.
     */
    private int index = 0, score = 0, thisQuestion = 0, totalQuestion = 0, correctAnswer=0;
    private String mode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_cc);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {mode = extras.getString("MODE");
        }

        db = new DbHelper(this);
        txtScoreC = (TextView) findViewById(R.id.txtScoreC);
        txtQuestionC = (TextView) findViewById(R.id.txtQuestionC);
        countrynameC = (TextView) findViewById(R.id.countrynameC);
        progressBarC = (ProgressBar) findViewById(R.id.progressBarC);
        imageViewC = (ImageView) findViewById(R.id.question_flagC);
        btnAC = (Button) findViewById(R.id.btnAnswerAC);
        btnBC = (Button) findViewById(R.id.btnAnswerBC);
        btnCC = (Button) findViewById(R.id.btnAnswerCC);
        btnDC = (Button) findViewById(R.id.btnAnswerDC);
        mp = MediaPlayer.create(getBaseContext(), R.raw.sounds_2);

        btnAC.setOnClickListener(this);
        btnBC.setOnClickListener(this);
        btnCC.setOnClickListener(this);
        btnDC.setOnClickListener(this);
        }
    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The list is fetched again on every resume, and its size sets the round length. An empty
        // list sends showQuestion straight to the results with a total of 0.
        questionplay=db.getCapitalQuestionMode(mode);
        totalQuestion = questionplay.size();

        Log.e("size ok","*************************************"+allcountry.size());
        Log.e("size","*************************************"+all_country.size());
        mCountDown = new CountDownTimer(TIMEOUT, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinish) {
                progressBarC.setProgress(progressValue);
                progressValue++;

            }

            @Override
            public void onFinish() {
                // Running out of time counts as a missed question: no points are added, and the
                // next question is shown.
                mCountDown.cancel();
                showQuestion(++index);
            }
        };

        //Display question from index 0
        showQuestion(index);

    }

    /** The countdown stops while the screen is paused; onPostResume builds and starts a new one. */
    @Override
    protected void onPause() {
        super.onPause();
        mCountDown.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        db.close();
    }

    private void showQuestion(int index) {
        // Past the last question this becomes the exit to the results screen instead of a display
        // step.
        if(index < totalQuestion) {


            thisQuestion = index + 1;


            txtQuestionC.setText(String.format("%d/%d", thisQuestion, totalQuestion));
            progressBarC.setProgress(0);
            progressValue = 0;

            // The question's image name, lower-cased, is looked up as a drawable in this package;
            // getIdentifier returns 0 when no such drawable exists.
            int ImageId = getResources().getIdentifier(questionplay.get(index).getImage().toLowerCase(), "drawable", getPackageName());
            imageViewC.setBackgroundResource(ImageId);
            countrynameC.setText(questionplay.get(index).getName());
            btnAC.setText(questionplay.get(index).getAnswerA());
            btnBC.setText(questionplay.get(index).getAnswerB());
            btnCC.setText(questionplay.get(index).getAnswerC());
            btnDC.setText(questionplay.get(index).getAnswerD());
            // The same timer object serves every question and is restarted here once progress has
            // been reset.
            mCountDown.start();

        }
        else
        {
            Intent intent = new Intent( this, DoneCCActivity.class);
            Bundle dataSend = new Bundle();
            dataSend.putInt("SCORE",score);
            dataSend.putInt("TOTAL",totalQuestion);
            dataSend.putInt("CORRECT",correctAnswer);
            intent.putExtras(dataSend);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancelling first stops the running countdown from also finishing and skipping the
        // question that follows.
        mCountDown.cancel();

        // Taps after the last question change nothing, because index no longer points into the
        // list.
        if(index<totalQuestion)
        {
            Button clickedButton = (Button) v;





            if(clickedButton.getText().equals(questionplay.get(index).getCorrectAnswer())) {

                smallBang = SmallBang.attach2Window(this);
                mp.start();
                smallBang.bang(v);
                smallBang.setmListener(new SmallBangListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {


                    }
                });
                // For example, 7 correct answers out of 10 leave score at 70 and correctAnswer at
                // 7.
                score += 10;
                correctAnswer++;
                showQuestion(++index);
            }
            else
            {
                //Answer wrong
                new ShakeAnimation(clickedButton).animate();
                //Go to next question
                showQuestion(++index);
            }


            //set score
            txtScoreC.setText(String.format("%d",score));

        }

    }
    @Override
    public void onBackPressed() {

        // Back does not leave directly; the player is asked first through the quit dialog.
        alertQuitGame();
    }
    public void alertQuitGame() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_game_dialog_box);
        dialog.setTitle("Stop Playing ?");
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // The countdown keeps running while the dialog is open. Stopping it here keeps its
                // onFinish from calling showQuestion, which could start the results screen after
                // this one has been left.
                mCountDown.cancel();

                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Choosing no only closes the dialog; the countdown has kept running, so play
                // continues from where it is.
                dialog.dismiss();

            }
        });

        dialog.show();
    }
}
