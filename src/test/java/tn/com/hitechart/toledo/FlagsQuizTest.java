/*
 * Plays the flags quiz under Robolectric, from the picker through a round to its result and the
 * score list, and checks that pausing or quitting a round stops its timer. Right answers are found
 * by mapping each flag drawable's resource id to its country name.
 */
package tn.com.hitechart.toledo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import tn.com.hitechart.toledo.activity.flagsncountries.DoneActivity;
import tn.com.hitechart.toledo.activity.flagsncountries.MainActivity;
import tn.com.hitechart.toledo.activity.flagsncountries.PlayingActivity;
import tn.com.hitechart.toledo.activity.flagsncountries.ScoreActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The flags quiz, from the picker through a round to its result and the score list. */
public class FlagsQuizTest extends AppTest {

    /**
     * The four answer buttons, in layout order.
     */
    private static final int[] BUTTONS = {R.id.btnAnswerA, R.id.btnAnswerB, R.id.btnAnswerC, R.id.btnAnswerD};

    /** Clicks the answer that names, or does not name, the country of the flag shown. */
    private static void answer(Activity round, Map<Integer, String> nameOfFlag, boolean right) {
        // The flag shown is identified by the resource id its background drawable was created
        // from.
        int flag = shadowOf(((ImageView) round.findViewById(R.id.question_flag)).getBackground()).getCreatedFromResId();
        for (int id : BUTTONS) {
            // Clicks the first button whose label matches or misses the flag's country, as right
            // asks; if no button fits, nothing is clicked.
            if (text(round, id).equals(nameOfFlag.get(flag)) == right) {
                round.findViewById(id).performClick();
                return;
            }
        }
    }

    @Test
    public void rightAnswersScoreThreeHundredAndTheScoreIsListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Map<Integer, String> nameOfFlag = new HashMap<>();
        for (String[] country : countries()) {
            // Column 3 holds the flag's drawable name and column 0 the country name.
            nameOfFlag.put(app.getResources().getIdentifier(country[3], "drawable", app.getPackageName()), country[0]);
        }
        Activity picker = Robolectric.buildActivity(MainActivity.class).setup().get();
        picker.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = leftFor(picker, PlayingActivity.class);
        // The picker's default mode is EASY.
        assertEquals("EASY", play.getStringExtra("MODE"));

        Activity round = Robolectric.buildActivity(PlayingActivity.class, play).setup().get();
        // One wrong answer on a first round leaves the score at 0.
        answer(round, nameOfFlag, false);
        assertEquals("0", text(round, R.id.txtScore));
        // A new round, so the 30 right answers start from a score of 0.
        round = Robolectric.buildActivity(PlayingActivity.class, play).setup().get();
        // 30 right answers at 10 points each give 300.
        for (int question = 0; question < 30; question++) answer(round, nameOfFlag, true);
        Intent result = leftFor(round, DoneActivity.class);
        assertEquals(300, result.getIntExtra("SCORE", -1));
        assertEquals(30, result.getIntExtra("TOTAL", -1));

        // Opening the result stores the score, so the score list's top row then shows 300.
        Activity done = Robolectric.buildActivity(DoneActivity.class, result).setup().get();
        assertEquals("SCORE : 300", text(done, R.id.txtTotalScore));
        ListView list = Robolectric.buildActivity(ScoreActivity.class).setup().get().findViewById(R.id.listRanking);
        TextView score = list.getAdapter().getView(0, null, list).findViewById(R.id.txtScore);
        assertEquals("300", score.getText().toString());
    }

    @Test
    public void pausingOrQuittingARoundStopsItsTimer() throws Exception {
        // Only the question data is needed here, so the returned helper is not kept.
        filledDb();
        assertPauseAndQuitStopTheTimer(PlayingActivity.class, R.id.txtQuestion);
    }
}
