/*
 * Quiz chooser screen with two pulsing buttons, one for the flags quiz and one for the capitals
 * quiz. Each button plays a short sound, starts its quiz and finishes this screen, so this screen
 * is no longer on the back stack behind the quiz. Back here goes to MainMenuActivity rather than
 * to whatever screen opened this one.
 */
package tn.com.hitechart.toledo.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ir.sohreco.circularpulsingbutton.CircularPulsingButton;

import tn.com.hitechart.toledo.R;
import tn.com.hitechart.toledo.activity.capitalscountries.MainCCActivity;
import tn.com.hitechart.toledo.activity.flagsncountries.MainActivity;

public class DashboardActivity extends AppCompatActivity {

    private CircularPulsingButton btnflags,btncapitals;
    Intent intent;
    /**
     * Created in onCreate and released in onDestroy; both buttons play this same clip.
     */
    private MediaPlayer mp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        btnflags = (CircularPulsingButton) findViewById(R.id.btnflags);
        btncapitals = (CircularPulsingButton) findViewById(R.id.btncapitals);
        mp = MediaPlayer.create(getBaseContext(), R.raw.sounds_2);

        btnflags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
                intent = new Intent(DashboardActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btncapitals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
                intent = new Intent(DashboardActivity.this,MainCCActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default Back, which would only close this screen, with an explicit return
        // to the main menu; finishing keeps this screen off the back stack.
        Intent intent =new Intent(DashboardActivity.this,MainMenuActivity.class);
        startActivity(intent);
        finish();
    }

}
