package tn.com.hitechart.toledo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.activity.MainMenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The setup the screen tests share: the host's media info, so MediaPlayer.create answers as on a
 * device, and the country data file as the tests read it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** The database as a quiz screen leaves it: the country table filled. */
    protected static DbHelper filledDb() throws IOException {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        db.createDataBase();
        return db;
    }

    /** Each line of the data file: name, capital, continent, image. */
    protected static List<String[]> countries() throws IOException {
        List<String[]> countries = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("countries.txt")));
        for (String line; (line = reader.readLine()) != null; ) countries.add(line.split(","));
        return countries;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks that the activity started the expected one and closed itself; gives the intent. */
    protected static Intent leftFor(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return intent;
    }

    protected static AlertDialog latestAlert(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    /**
     * A paused round holds its countdown, and a round quit through the dialog has none left to
     * move it on and open the result screen later.
     */
    protected static <T extends Activity> void assertPauseAndQuitStopTheTimer(Class<T> screen, int counterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("MODE", "EASY");
        ActivityController<T> round = Robolectric.buildActivity(screen, intent).setup();
        round.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("1/30", text(round.get(), counterId));
        round.resume().get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        leftFor(round.get(), MainMenuActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(250));
        assertNull(shadowOf(round.get()).getNextStartedActivity());
    }
}
