/*
 * Top-level menu with two paths: play opens DashboardActivity and training opens MenuActivity.
 * Each button starts a bounce animation on itself, starts the next screen and finishes this one.
 * After that, the menu is reached again only when a screen starts it explicitly, as the Back
 * handlers of DashboardActivity and MenuActivity do. Back here asks for confirmation before
 * closing.
 */
package tn.com.hitechart.toledo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.easyandroidanimations.library.BounceAnimation;

import tn.com.hitechart.toledo.R;

public class MainMenuActivity extends AppCompatActivity {

    /**
     * Shared by both click handlers; it holds only the last intent built.
     */
    private Intent intent;
    private Button btnGoToPaly;
    private Button btnGoToTraining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        btnGoToPaly = (Button) findViewById(R.id.btnGoToPaly);
        btnGoToTraining = (Button)findViewById(R.id.btnGoToTraining);

        btnGoToPaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BounceAnimation(btnGoToPaly)
                        .setBounceDistance(50).setBounceDistance(5)
                        .setDuration(500).animate();
                intent = new Intent(getApplicationContext(),DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnGoToTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BounceAnimation(btnGoToTraining)
                        .setBounceDistance(50).setBounceDistance(5)
                        .setDuration(500).animate();
                intent = new Intent(getApplicationContext(),MenuActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back goes through a Yes/No dialog instead of closing the screen at once.
        alertQuitApp();
    }

    private void alertQuitApp() {
        // Only Yes finishes the activity; the negative button passes a null listener, so it just
        // dismisses the dialog and the menu stays open.
        new AlertDialog.Builder(MainMenuActivity.this).setTitle("Exit Qordova")
                .setMessage("ARE YOU SURE YOU WANT TO QUIT ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        MainMenuActivity.this.finish();

                    }})
                .setNegativeButton("Non", null).show();

    }
}
