/*
 * Drives the capitals quiz screens under Robolectric: the mode picker, a full timed round, the
 * result screen and the score list. Before each test the base class's filledDb supplies a filled
 * database. The inherited helpers read labels (text), return the intent a screen started for a
 * given activity (leftFor) and check timers on pause and quit.
 */
package tn.com.hitechart.toledo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.activity.capitalscountries.DoneCCActivity;
import tn.com.hitechart.toledo.activity.capitalscountries.MainCCActivity;
import tn.com.hitechart.toledo.activity.capitalscountries.PlayingCCActivity;
import tn.com.hitechart.toledo.activity.capitalscountries.ScoreCCActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capitals picker, a round, its result and the score list. */
public class CapitalsQuizTest extends AppTest {

    private DbHelper db;

    @Before
    public void fill() throws Exception {
        // A fresh filled database for each test; the tests read and write scores and play counts
        // through it.
        db = filledDb();
    }

    @Test
    public void pickerPlaysTheChosenModeAndOpensTheScores() {
        Activity picker = Robolectric.buildActivity(MainCCActivity.class).setup().get();
        ((SeekBar) picker.findViewById(R.id.seekBarc)).setProgress(2);
        assertEquals("HARD", text(picker, R.id.txtModec));
        picker.findViewById(R.id.btnPlayc).performClick();
        // Runs any work the click queued on the main looper before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HARD", leftFor(picker, PlayingCCActivity.class).getStringExtra("MODE"));

        // A new picker, because the first one has already started the round.
        picker = Robolectric.buildActivity(MainCCActivity.class).setup().get();
        picker.findViewById(R.id.btnScorec).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        leftFor(picker, ScoreCCActivity.class);
    }

    @Test
    public void roundScoresRightAnswersMovesOnWithTheTimerAndSendsTheResult() throws Exception {
        Map<String, String> capitalOf = new HashMap<>();
        // Maps country name (column 0) to capital (column 1) so the right button can be picked
        // from the country shown.
        for (String[] country : countries()) capitalOf.put(country[0], country[1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingCCActivity.class).putExtra("MODE", "EASY");
        Activity round = Robolectric.buildActivity(PlayingCCActivity.class, intent).setup().get();
        int[] buttons = {R.id.btnAnswerAC, R.id.btnAnswerBC, R.id.btnAnswerCC, R.id.btnAnswerDC};

        // An EASY round has 30 questions.
        assertEquals("1/30", text(round, R.id.txtQuestionC));
        assertNotNull(((ImageView) round.findViewById(R.id.question_flagC)).getBackground());
        for (int id : buttons) assertTrue(capitalOf.containsValue(text(round, id)));
        int score = 0;
        // Script: question 2 gets a wrong answer, question 3 is left to time out, and every other
        // question gets the right capital.
        for (int question = 1; question <= 30; question++) {
            String capital = capitalOf.get(text(round, R.id.countrynameC));
            if (question == 3) {
                // Idling 8 seconds lets the round's countdown expire, and the round moves to
                // question 4 with no points.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
                assertEquals("4/30", text(round, R.id.txtQuestionC));
                continue;
            }
            for (int id : buttons) {
                // Clicks the first button whose label is the right capital, except on question 2,
                // where it clicks the first wrong one.
                if (text(round, id).equals(capital) == (question != 2)) {
                    round.findViewById(id).performClick();
                    break;
                }
            }
            // 30 questions minus the wrong one and the timed-out one leaves 28 right, giving 280
            // points as checked below.
            if (question != 2) score += 10;
            assertEquals(String.valueOf(score), text(round, R.id.txtScoreC));
        }
        Intent done = leftFor(round, DoneCCActivity.class);
        assertEquals(280, done.getIntExtra("SCORE", -1));
        assertEquals(30, done.getIntExtra("TOTAL", -1));
        assertEquals(28, done.getIntExtra("CORRECT", -1));
    }

    @Test
    public void pausingOrQuittingARoundStopsItsTimer() {
        assertPauseAndQuitStopTheTimer(PlayingCCActivity.class, R.id.txtQuestionC);
    }

    @Test
    public void resultShowsCountsAndStoresTheScore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoneCCActivity.class)
                .putExtra("SCORE", 200).putExtra("TOTAL", 30).putExtra("CORRECT", 20);
        Activity done = Robolectric.buildActivity(DoneCCActivity.class, intent).setup().get();
        assertEquals("SCORE : 200", text(done, R.id.txtTotalScoreC));
        assertEquals("PASSED : 20/30", text(done, R.id.txtTotalQuestionC));
        // A 30-question result counts as one play in slot 0.
        assertEquals(1, db.getPlayCount(0));
        DbHelperTest.assertScores(db.getCapitalRanking(), 200);

        // A result screen with no extras adds nothing, so the ranking still holds only 200.
        done = Robolectric.buildActivity(DoneCCActivity.class).setup().get();
        DbHelperTest.assertScores(db.getCapitalRanking(), 200);
        done.findViewById(R.id.btnTryAgainC).performClick();
        leftFor(done, MainCCActivity.class);
    }

    @Test
    public void scoreListShowsTheBestFirst() {
        // The lower score is inserted first, so the order checked below comes from ranking, not
        // insertion.
        db.insertcapitalScore(100);
        db.insertcapitalScore(250);
        ListView list = Robolectric.buildActivity(ScoreCCActivity.class).setup().get().findViewById(R.id.listRankingC);
        assertEquals(2, list.getAdapter().getCount());
        // Each row gives the expected place and score.
        String[][] rows = {{"1", "250"}, {"2", "100"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.txtPlace)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.txtScore)).getText().toString());
        }
    }
}
