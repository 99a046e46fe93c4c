/*
 * Menu screen that turns taps into navigation: the quiz button opens DashboardActivity, while the
 * all-countries button and six continent images each open AllcountriesActivity with a "CONTINENT"
 * extra naming what to list. Each navigation path ends with finish, so this menu does not remain
 * on the back stack. The six continent paths also play a shared click sound first. Back is
 * intercepted by a confirmation dialog that moves to MainMenuActivity.
 */
package tn.com.hitechart.toledo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import ir.sohreco.circularpulsingbutton.CircularPulsingButton;

import tn.com.hitechart.toledo.R;
import tn.com.hitechart.toledo.activity.info.AllcountriesActivity;

import static tn.com.hitechart.toledo.Common.Common.AFRICA;
import static tn.com.hitechart.toledo.Common.Common.ASIA;
import static tn.com.hitechart.toledo.Common.Common.EUROPE;
import static tn.com.hitechart.toledo.Common.Common.NORTHAMERICA;
import static tn.com.hitechart.toledo.Common.Common.OCEANIA;
import static tn.com.hitechart.toledo.Common.Common.SOUTHAMERICA;

public class MenuActivity extends AppCompatActivity {

    private CircularPulsingButton  btn,btnquiz,btnallcountries;
    private ImageView btnafrica,btneurop,btnasia,btnoceania,btnsouthamerica,btnnorthamerica;
    /**
     * Only goToQuiz and goToAllCountries assign this field; each continent method declares its own
     * local Intent that shadows it.
     */
    private Intent intent;
    /**
     * One player serves all six continent handlers; it is created in onCreate and released in
     * onDestroy, so it must not be touched after that.
     */
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        mp = MediaPlayer.create(getBaseContext(), R.raw.sounds_3);

        btnquiz = (CircularPulsingButton)findViewById(R.id.btnquiz);
        btnafrica = (ImageView) findViewById(R.id.btnafrica);
        btnasia = (ImageView) findViewById(R.id.btnasia);
        btneurop = (ImageView) findViewById(R.id.btneurop);
        // The layout id is spelled btnocenia, unlike the field, and must match the id in
        // activity_menu exactly or findViewById returns null.
        btnoceania = (ImageView) findViewById(R.id.btnocenia);
        btnsouthamerica = (ImageView)findViewById(R.id.btnsouthAmerica);
        btnnorthamerica = (ImageView)findViewById(R.id.btnnorthamerica);
        btnallcountries = (CircularPulsingButton)findViewById(R.id.btnallcountries);


        // Every listener only forwards to a private goTo method, so the navigation logic stays in
        // those methods.
        btnquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goToQuiz();
            }
        });

        btnallcountries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAllCountries();
            }
        });

        btnafrica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAfrica();
            }
        });

        btnasia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAsia();
            }
        });


        btnoceania.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToOceania();
            }
        });

        btneurop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToEurop();
            }
        });

        btnsouthamerica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSouthAmerica();
            }
        });

        btnnorthamerica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNorthAmerica();
            }
        });
    }

    private void goToQuiz(){
        intent = new Intent(this,DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    private void goToAllCountries(){
        intent = new Intent(this,AllcountriesActivity.class);
        // The same "CONTINENT" key carries either this literal for the unfiltered list or one of
        // the Common continent constants used by the handlers below.
        intent.putExtra("CONTINENT","all_countries");
        startActivity(intent);
        Log.e("Goto","- Goto all countries -");
        finish();
    }

    private void goToAfrica() {
        // The sound starts on the shared player just before finish; the player then lives only
        // until onDestroy releases it.
        mp.start();
        Intent intent = new Intent(this, AllcountriesActivity.class);
        intent.putExtra("CONTINENT", AFRICA);
        startActivity(intent);
        finish();

    }

    private void goToAsia() {
        mp.start();
        Intent intent = new Intent(this, AllcountriesActivity.class);
        intent.putExtra("CONTINENT", ASIA);
        startActivity(intent);
        finish();
    }

    private void goToEurop() {
        mp.start();
        Intent intent = new Intent(this, AllcountriesActivity.class);
        intent.putExtra("CONTINENT", EUROPE);
        startActivity(intent);
        finish();
    }

    private void goToOceania() {
        mp.start();
        Intent intent = new Intent(this, AllcountriesActivity.class);
        intent.putExtra("CONTINENT", OCEANIA);
        startActivity(intent);
        finish();
    }

    private void goToNorthAmerica() {
        mp.start();
        Intent intent = new Intent(this, AllcountriesActivity.class);
        intent.putExtra("CONTINENT", NORTHAMERICA);
        startActivity(intent);
        finish();
    }

    private void goToSouthAmerica() {
        mp.start();
        Intent intent = new Intent(this, AllcountriesActivity.class);
        intent.putExtra("CONTINENT", SOUTHAMERICA);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources; any later start call on mp would be
        // invalid.
        mp.release();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; the user must confirm in the dialog first.
        alertQuitApp();
    }

    private void alertQuitApp() {
        // The "Non" button has a null listener, so it only dismisses the dialog and leaves the
        // menu showing.
        new AlertDialog.Builder(MenuActivity.this).setTitle("Exit Training")
                .setMessage("ARE YOU SURE YOU WANT TO QUIT ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // getApplicationContext is used because inside this anonymous listener,
                        // this refers to the listener rather than the activity; finish then
                        // removes the menu behind MainMenuActivity.
                        startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
                        finish();

                    }})
                .setNegativeButton("Non", null).show();

    }



}
