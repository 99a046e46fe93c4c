/*
 * Checks DbHelper against the filled quiz database: how many questions each mode yields, that each
 * question has four distinct answers including its own, that filling twice adds no rows, that play
 * counts stay per slot, and that the two rankings are sorted and kept apart. Each test starts from
 * filledDb. assertScores is also used by the capitals test to compare a ranking with expected
 * scores in order.
 */
package tn.com.hitechart.toledo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import tn.com.hitechart.toledo.DAO.CountryDAO;
import tn.com.hitechart.toledo.DBhelper.DbHelper;
import tn.com.hitechart.toledo.Modul.CapitalQuestion;
import tn.com.hitechart.toledo.Modul.Question;
import tn.com.hitechart.toledo.Modul.Ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules of the quiz database, through DbHelper as the screens use it. */
public class DbHelperTest extends AppTest {

    private DbHelper db;

    @Before
    public void fill() throws Exception {
        db = filledDb();
    }

    @Test
    public void eachModeAsksItsNumberOfQuestions() {
        // EASY 30, MEDIUM 50, HARD 100, HARDEST 200. An empty or null mode gives an empty list
        // rather than an exception.
        assertEquals(30, db.getCapitalQuestionMode("EASY").size());
        assertEquals(50, db.getCapitalQuestionMode("MEDIUM").size());
        assertEquals(100, db.getQuestionMode("HARD").size());
        assertEquals(200, db.getQuestionMode("HARDEST").size());
        assertEquals(0, db.getCapitalQuestionMode("").size());
        assertEquals(0, db.getQuestionMode(null).size());
    }

    @Test
    public void answersAreFourDifferentAndHoldTheCountrysOwn() throws Exception {
        // Capital questions are checked by country name, and flag questions by image name, index 3
        // of a country row.
        Map<String, String> capitalOf = new HashMap<>(), nameOfFlag = new HashMap<>();
        for (String[] country : countries()) {
            capitalOf.put(country[0], country[1]);
            nameOfFlag.put(country[3], country[0]);
        }
        // HARDEST is used because it is the largest mode, giving 200 questions of each kind.
        for (CapitalQuestion question : db.getCapitalQuestionMode("HARDEST")) {
            assertAnswers(question, capitalOf.get(question.getName()));
        }
        for (Question question : db.getQuestionMode("HARDEST")) {
            assertAnswers(question, nameOfFlag.get(question.getImage()));
        }
    }

    private static void assertAnswers(Question question, String own) {
        List<String> answers = Arrays.asList(question.getAnswerA(), question.getAnswerB(), question.getAnswerC(), question.getAnswerD());
        // The set holds 4 entries only when no answer repeats.
        assertEquals(4, new HashSet<>(answers).size());
        assertEquals(own, question.getCorrectAnswer());
        assertTrue(answers.contains(own));
    }

    @Test
    public void fillingTwiceKeepsOneRowPerCountry() throws Exception {
        // A second fill on top of the one from setup. The country count must still equal the
        // number of source rows.
        db.createDataBase();
        assertEquals(countries().size(), new CountryDAO(RuntimeEnvironment.getApplication()).getCountries().size());
    }

    @Test
    public void playCountIsKeptPerSlot() {
        // Writes slot 2 only. Slots 1 and 3 still read 0, so a write touches just its own slot.
        db.updatePlayCount(2, 5);
        assertEquals(5, db.getPlayCount(2));
        assertEquals(0, db.getPlayCount(1));
        assertEquals(0, db.getPlayCount(3));
    }

    @Test
    public void rankingsComeBestFirstAndApart() {
        // Flag scores go in out of order and one capitals score is added, showing that each
        // ranking sorts highest first and holds only its own kind.
        db.insertScore(10);
        db.insertScore(30);
        db.insertScore(20);
        db.insertcapitalScore(50);
        assertScores(db.getRanking(), 30, 20, 10);
        assertScores(db.getCapitalRanking(), 50);
    }

    /**
     * Fails on a missing or extra row as well as on a wrong order.
     */
    static void assertScores(List<Ranking> ranking, int... scores) {
        assertEquals(scores.length, ranking.size());
        for (int i = 0; i < scores.length; i++) assertEquals(scores[i], ranking.get(i).getScore());
    }
}
