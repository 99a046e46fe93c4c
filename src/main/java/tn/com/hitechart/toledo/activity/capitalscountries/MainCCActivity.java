/*
 * Start screen for the capitals quiz, where the player picks a difficulty and then plays, views
 * scores or goes back. A seek bar with positions 0 to 3 selects the mode; a label mirrors it as
 * the thumb moves, and getPlayMode reads it again when play is pressed. Each of the four buttons
 * plays the same short sound and fires a burst animation on the tapped view. Navigation waits
 * until that animation ends, then finishes this screen so it does not stay on the back stack. The
 * sound player is released in onDestroy.
 */
package tn.com.hitechart.toledo.activity.capitalscountries;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

import tn.com.hitechart.toledo.Common.Common;
import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.R;
import tn.com.hitechart.toledo.activity.DashboardActivity;
import tn.com.hitechart.toledo.activity.MenuActivity;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

public class MainCCActivity extends AppCompatActivity {

    private SmallBang smallBang;
    private MediaPlayer mp;
   private DbHelper db;
    private SeekBar seekBarc;
    private TextView txtModec;
    private Button btnPlayc,btnScorec,btnMenuc,btnBackc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cc);

        seekBarc = (SeekBar) findViewById(R.id.seekBarc);
        txtModec = (TextView) findViewById(R.id.txtModec);
        btnScorec= (Button) findViewById(R.id.btnScorec);
        btnPlayc= (Button) findViewById(R.id.btnPlayc);
        btnBackc= (Button) findViewById(R.id.btnBackc);
        btnMenuc= (Button) findViewById(R.id.btnBackMenuc);
        mp = MediaPlayer.create(getBaseContext(), R.raw.sounds_2);
        //initDB
        db= new DbHelper(this);
        try {
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        db.close();
        //eventSeekbar
        seekBarc.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Positions outside 0 to 3 leave the label as it was; the four modes here match
                // the four names getPlayMode can return.
                if(progress == 0)
                    txtModec.setText(Common.MODE.EASY.toString());
                else if (progress == 1)
                    txtModec.setText(Common.MODE.MEDIUM.toString());
                else if (progress == 2)
                    txtModec.setText(Common.MODE.HARD.toString());
                else if (progress == 3)
                    txtModec.setText(Common.MODE.HARDEST.toString());


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // One burst helper attached to the window serves all four buttons, and each click gives it
        // its own animation-end listener that picks the destination.
        smallBang = SmallBang.attach2Window(this);

        btnPlayc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mp.start();
                smallBang.bang(v);
                // Navigation happens in the end callback, so the burst plays out fully before the
                // screen is left.
                smallBang.setmListener(new SmallBangListener() {
                    @Override
                    public void onAnimationStart() {

                    }
                    @Override
                    public void onAnimationEnd() {
                        Intent intentPlay= new Intent(MainCCActivity.this, PlayingCCActivity.class);
                        // The mode name chosen on the seek bar travels as the MODE extra, which
                        // the playing screen uses to load its questions.
                        intentPlay.putExtra("MODE",getPlayMode());

                        startActivity(intentPlay);
                        finish();
                    }
                });


            }
        });
        btnScorec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mp.start();
                smallBang.bang(v);
                smallBang.setmListener(new SmallBangListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        // This opens the capitals scores.
                        Intent intentscore= new Intent(MainCCActivity.this, ScoreCCActivity.class);
                        startActivity(intentscore);
                        finish();


                    }
                });

            }
        });
        btnBackc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
                smallBang.bang(v);
                smallBang.setmListener(new SmallBangListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        Intent intentBack = new Intent(MainCCActivity.this, DashboardActivity.class);
                        startActivity(intentBack);  finish();

                    }
                });
            }
        });
        btnMenuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
                smallBang.bang(v);
                smallBang.setmListener(new SmallBangListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        Intent intentMenu = new Intent(MainCCActivity.this, MenuActivity.class);
                        startActivity(intentMenu);
                        finish();

                    }
                });

                }
        });

    }

    /**
     * Maps the seek bar position to a mode name: 0, 1 and 2 give easy, medium and hard, and any
     * other value, including 3, falls through to hardest.
     */
    private String getPlayMode()
    {
        if(seekBarc.getProgress() == 0)

            return Common.MODE.EASY.toString();
        else
        if(seekBarc.getProgress() == 1)
            return Common.MODE.MEDIUM.toString();
        else
        if(seekBarc.getProgress() == 2)
            return Common.MODE.HARD.toString();
        else
            return Common.MODE.HARDEST.toString();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate, which every button handler calls start on, so it
        // must not be used after this point.
        mp.release();
    }

    @Override
    public void onBackPressed() {
        // Back leads to the dashboard, the same target as the back button, rather than to
        // whichever screen came before.
        Intent intent = new Intent( this, DashboardActivity.class);
        startActivity(intent);
        finish();    }
}
