/*
 * Runs a timed flags round. It loads the questions for the MODE extra and shows each flag with
 * four answer buttons, and every question gets a seven-second countdown. The question list and the
 * timer are rebuilt in onPostResume, which shows the question at the current index, so a resumed
 * round carries on where it stopped. A click or the timer running out advances the shared index
 * through showQuestion. Once the index reaches the question count, the round sends score, total
 * and correct count to DoneActivity and finishes. The back key asks in a dialog before leaving.
 */
package tn.com.hitechart.toledo.activity.flagsncountries;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easyandroidanimations.library.ShakeAnimation;

import java.util.ArrayList;
import java.util.List;

import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.Modul.Question;
import tn.com.hitechart.toledo.R;
import tn.com.hitechart.toledo.activity.MainMenuActivity;

import xyz.hanks.library.SmallBang;

public class PlayingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One countdown tick per second; with TIMEOUT at 7000 ms a question gets about seven ticks.
     */
    private static final long INTERVAL = 1000;
    private static final long TIMEOUT = 7000;
    /**
     * Counts ticks since the current question appeared; onTick shows the value before incrementing
     * it, so the first tick shows 0.
     */
    private int progressValue = 0;

    private TextView txtScore, txtQuestion;
    private ProgressBar progressBar;
    private ImageView imageView;
    private Button btnA, btnB, btnC, btnD;

    private MediaPlayer mp;

    DbHelper db;
    CountDownTimer mCountDown;

    List<Question> questionplay=new ArrayList<>();
    /**
     * index is the current question position shared by the timer, the click handler and
     * showQuestion; score gains 10 per right answer and correctAnswer counts those answers.
     */
    private int index = 0, score = 0, totalQuestion = 0, correctAnswer=0;
    /**
     * Stays empty when the intent has no extras, and is passed as given to getQuestionMode.
     */
    private String mode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {mode = extras.getString("MODE");
        }

        db = new DbHelper(this);
        txtScore = (TextView) findViewById(R.id.txtScore);
        txtQuestion = (TextView) findViewById(R.id.txtQuestion);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageView = (ImageView) findViewById(R.id.question_flag);
        btnA = (Button) findViewById(R.id.btnAnswerA);
        btnB = (Button) findViewById(R.id.btnAnswerB);
        btnC = (Button) findViewById(R.id.btnAnswerC);
        btnD = (Button) findViewById(R.id.btnAnswerD);
        // Played on each right answer and released in onDestroy.
        mp = MediaPlayer.create(getBaseContext(), R.raw.sounds_2);

        btnA.setOnClickListener(this);
        btnB.setOnClickListener(this);
        btnC.setOnClickListener(this);
        btnD.setOnClickListener(this);
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Reloaded on every resume; an empty list gives a total of 0, so showQuestion goes
        // straight to DoneActivity with TOTAL 0.
        questionplay=db.getQuestionMode(mode);
        totalQuestion = questionplay.size();

        // A fresh timer on each resume replaces the one onPause cancelled; showQuestion restarts
        // this same object for every question.
        mCountDown = new CountDownTimer(TIMEOUT, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinish) {
                progressBar.setProgress(progressValue);
                progressValue++;
            }

            @Override
            public void onFinish() {
                mCountDown.cancel();
                // Time ran out: the question counts as unanswered and the round moves on with no
                // points.
                showQuestion(++index);
            }
        };

        // Uses the current index, not 0, so resuming does not restart the round.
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

    /**
     * The parameter shadows the field; callers pass ++index so both hold the same value.
     */
    private void showQuestion(int index) {
        if(index < totalQuestion) {
            txtQuestion.setText(String.format("%d/%d", index + 1, totalQuestion));
            progressBar.setProgress(0);
            progressValue = 0;

            // Finds the flag drawable by the question's lower-cased image name; getIdentifier
            // returns 0 when no drawable has that name.
            int ImageId = getResources().getIdentifier(questionplay.get(index).getImage().toLowerCase(), "drawable", getPackageName());
            imageView.setBackgroundResource(ImageId);
            btnA.setText(questionplay.get(index).getAnswerA());
            btnB.setText(questionplay.get(index).getAnswerB());
            btnC.setText(questionplay.get(index).getAnswerC());
            btnD.setText(questionplay.get(index).getAnswerD());
            mCountDown.start();
        }
        else
        {
            // Past the last question: for example, 28 right of 30 sends SCORE 280, TOTAL 30 and
            // CORRECT 28.
            Intent intent = new Intent( this, DoneActivity.class);
            Bundle dataSend = new Bundle();
            dataSend.putInt("SCORE",score);
            dataSend.putInt("TOTAL",totalQuestion);
            dataSend.putInt("CORRECT",correctAnswer);
            intent.putExtras(dataSend);
            startActivity(intent);
            // Finishing drops the round from the back stack, so Back from the result cannot reopen
            // it.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancelled first so the timer cannot also advance the index for this same question.
        mCountDown.cancel();

        // Ignores clicks made after the last question and before the activity closes.
        if(index<totalQuestion)
        {
            Button clickedButton = (Button) v;

            // The answer is judged by comparing the clicked button's label with the question's
            // correct answer.
            if(clickedButton.getText().equals(questionplay.get(index).getCorrectAnswer())) {
                mp.start();
                SmallBang.attach2Window(this).bang(v);
                score += 10;
                correctAnswer++;
            }
            else
            {
                new ShakeAnimation(clickedButton).animate();
            }
            // Moves to the next question, or to the result screen after the last one.
            showQuestion(++index);

            // Runs after showQuestion, so on the last question the label is set after DoneActivity
            // has been started.
            txtScore.setText(String.format("%d",score));
        }
    }

    @Override
    public void onBackPressed() {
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
                // Stops the countdown so it cannot advance the round after the player has left.
                mCountDown.cancel();
                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the countdown is not touched here, so it keeps running.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
