/*
 * Start screen of the flags quiz. It first makes sure the country table is filled, then lets a
 * seek bar choose a play mode whose name it shows. Each button plays a sound and a burst
 * animation. It opens its screen only once the animation ends, and passes the chosen mode to the
 * quiz screen.
 */
package tn.com.hitechart.toledo.activity.flagsncountries;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

public class MainActivity extends AppCompatActivity {

    private SmallBang smallBang;
    private MediaPlayer mp;
    private SeekBar seekBar;
    private TextView txtMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        txtMode = (TextView) findViewById(R.id.txtMode);
        mp = MediaPlayer.create(getBaseContext(), R.raw.sounds_2);
        DbHelper db = new DbHelper(this);
        // Fills the country table on first run; a later call leaves it as is. A failed read of the
        // data file is only logged, and the screen still opens.
        try {
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        db.close();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the mode name for the new position at every move of the bar.
                txtMode.setText(getPlayMode());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        smallBang = SmallBang.attach2Window(this);
        goOnClick(R.id.btnPlay, PlayingActivity.class);
        goOnClick(R.id.btnScore, ScoreActivity.class);
        goOnClick(R.id.btnBack, DashboardActivity.class);
        goOnClick(R.id.btnBackMenu, MenuActivity.class);
    }

    /**
     * One handler per button: sound, then a burst on the button, then, when the animation ends,
     * start the target and finish this screen. The listener is set on the shared SmallBang at each
     * click, so it belongs to the last button pressed.
     */
    private void goOnClick(int buttonId, final Class<?> target) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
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
                        Intent intent = new Intent(MainActivity.this, target);
                        // Only the quiz screen needs the mode; the other targets get no extras.
                        if (target == PlayingActivity.class) intent.putExtra("MODE", getPlayMode());
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The seek bar progress indexes Common.MODE.values(), so progress 0 gives the first constant.
     * The bar's range must stay within the number of constants or this throws.
     */
    private String getPlayMode() {
        return Common.MODE.values()[seekBar.getProgress()].toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        mp.release();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
