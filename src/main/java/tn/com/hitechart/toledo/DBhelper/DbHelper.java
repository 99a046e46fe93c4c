/*
 * Builds and serves the quiz app's SQLite database: it creates the tables, loads countries from a
 * bundled text file once, turns random countries into four-choice questions, and stores scores and
 * per-slot play counts. Every method reaches the same cached writable database through
 * openDataBase and leaves it open. createDataBase has to run before questions are asked, because
 * an empty country table makes getQuestions return an empty list. Scores and play counts go to
 * their own tables, and questions are built in memory from the country rows.
 */
package tn.com.hitechart.toledo.DBhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tn.com.hitechart.toledo.Common.Common;
import tn.com.hitechart.toledo.Modul.CapitalQuestion;
import tn.com.hitechart.toledo.Modul.Question;
import tn.com.hitechart.toledo.Modul.Ranking;

/**
 * Owns the schema of countries.db. Its five tables are created on first open and all dropped on
 * any version change.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "countries.db";
    // One line per country in the assets: name,capital,continent,image
    private static final String DATA_FILE = "countries.txt";

    /**
     * Raising this number runs onUpgrade, which wipes saved scores and play counts along with the
     * country data.
     */
    private static final int DB_VERSION = 1;
    //SQL column types
    public static final String LONG_TYPE = " BIGINT";
    /**
     * Each type string starts with a space so it can follow a column name directly, giving for
     * example "Score REAL".
     */
    public static final String REAL_TYPE = " REAL";
    public static final String NUMERIC_TYPE = " NUMERIC";
    public static final String INTEGER_TYPE = " INTEGER";
    public static final String TEXT_TYPE = " TEXT";
    public static final String COMMA_SEP = ",";

    //Table country
    public static final String TABLE_COUNTRY = "country";
    /**
     * All the tables name their key "_id", which is the row id column Android cursor adapters
     * expect.
     */
    public static final String COL_COUNTRY_ID = "_id";
    public static final String COL_COUNTRY_NAME = "name";
    public static final String COL_COUNTRY_CAPITAL = "capital";
    public static final String COL_COUNTRY_CONTINENT= "continent";
    public static final String COL_COUNTRY_FLAG = "falg";

    //Table Question
    public static final String TABLE_QUESTION= "Question";
    public static final String COL_QUESTION_ID= "_id";
    public static final String COL_QUESTION_IMAGE= "image";
    public static final String COL_QUESTION_ANSWER_A = "answerA";
    public static final String COL_QUESTION_ANSWER_B = "answerB";
    public static final String COL_QUESTION_ANSWER_C = "answerC";
    public static final String COL_QUESTION_ANSWER_D = "answerD";
    public static final String COL_QUESTION_CORRECT_ANSWER = "CorrectAnswer";

    //Table Ranking
    public static final String TABLE_RANKING= "Ranking";
    public static final String COL_RANKING_ID= "_id";
    public static final String COL_RANKING_SCORE= "Score";

    //Table CapitalRanking, with the columns of Ranking
    public static final String TABLE_CAPITAL_RANKING= "CapitalRanking";

    //Table PlayCount, one row per mode slot 0 to 3
    public static final String TABLE_PLAY_COUNT= "PlayCount";
    /**
     * The slot doubles as the key, with no AUTOINCREMENT, so onCreate has to supply the slot
     * numbers itself.
     */
    public static final String COL_PLAY_COUNT_SLOT= "_id";
    public static final String COL_PLAY_COUNT_COUNT= "Count";

    //Table country
    String CREATE_COUNTRY_TABLE = "CREATE TABLE " + TABLE_COUNTRY + "(" +
            COL_COUNTRY_ID + INTEGER_TYPE + " PRIMARY KEY AUTOINCREMENT,"
            + COL_COUNTRY_NAME + TEXT_TYPE + COMMA_SEP
            + COL_COUNTRY_CAPITAL + TEXT_TYPE + COMMA_SEP
            + COL_COUNTRY_CONTINENT + TEXT_TYPE + COMMA_SEP
            + COL_COUNTRY_FLAG + INTEGER_TYPE
            + ");";

    //Table Question
    String CREATE_QUESTION_TABLE = "CREATE TABLE " + TABLE_QUESTION + "(" +
            COL_QUESTION_ID + INTEGER_TYPE + " PRIMARY KEY AUTOINCREMENT,"
            + COL_QUESTION_IMAGE + TEXT_TYPE + COMMA_SEP
            +COL_QUESTION_ANSWER_A + TEXT_TYPE + COMMA_SEP
            +COL_QUESTION_ANSWER_B + TEXT_TYPE + COMMA_SEP
            +COL_QUESTION_ANSWER_C + TEXT_TYPE + COMMA_SEP
            +COL_QUESTION_ANSWER_D + TEXT_TYPE + COMMA_SEP
            +COL_QUESTION_CORRECT_ANSWER + TEXT_TYPE
            + ");";

    //Table Ranking
    String CREATE_RANKING_TABLE = "CREATE TABLE " + TABLE_RANKING + "(" +
            COL_RANKING_ID + INTEGER_TYPE + " PRIMARY KEY AUTOINCREMENT,"
            + COL_RANKING_SCORE + REAL_TYPE
            + ");";

    //Table CapitalRanking
    String CREATE_CAPITAL_RANKING_TABLE = "CREATE TABLE " + TABLE_CAPITAL_RANKING + "(" +
            COL_RANKING_ID + INTEGER_TYPE + " PRIMARY KEY AUTOINCREMENT,"
            + COL_RANKING_SCORE + REAL_TYPE
            + ");";

    //Table PlayCount
    String CREATE_PLAY_COUNT_TABLE = "CREATE TABLE " + TABLE_PLAY_COUNT + "(" +
            COL_PLAY_COUNT_SLOT + INTEGER_TYPE + " PRIMARY KEY,"
            + COL_PLAY_COUNT_COUNT + INTEGER_TYPE
            + ");";

    /**
     * Kept only so createDataBase can open the data file from the assets.
     */
    private final Context context;

    /**
     * Nothing is opened here; the first openDataBase call creates the file and runs onCreate.
     */
    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_COUNTRY_TABLE);
        db.execSQL(CREATE_QUESTION_TABLE);
        db.execSQL(CREATE_RANKING_TABLE);
        db.execSQL(CREATE_CAPITAL_RANKING_TABLE);
        db.execSQL(CREATE_PLAY_COUNT_TABLE);
        // Seeds slots 0 to 3 with a count of 0. updatePlayCount only changes existing rows, and
        // getPlayCount reads 0 for a missing slot.
        for (int slot = 0; slot < 4; slot++) {
            ContentValues values = new ContentValues();
            values.put(COL_PLAY_COUNT_SLOT, slot);
            values.put(COL_PLAY_COUNT_COUNT, 0);
            db.insert(TABLE_PLAY_COUNT, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the upgrade from failing on a table that was never created. onCreate
        // then rebuilds all five tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COUNTRY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RANKING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CAPITAL_RANKING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAY_COUNT);
        // Rebuilding also reseeds the four play count slots at 0.
        onCreate(db);
    }

    /**
     * Fills the country table from the data file when it is empty, so a second call adds nothing.
     */
    public void createDataBase() throws IOException {
        SQLiteDatabase db = openDataBase();
        // The guard makes a second call do nothing. Because the load commits all or nothing, the
        // table is never left half-filled.
        if (DatabaseUtils.queryNumEntries(db, TABLE_COUNTRY) > 0) return;
        // The reader is opened after the guard, so an early return leaves nothing to close.
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
        db.beginTransaction();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line with fewer than four fields throws here, for example "a,b,c," because
                // split drops the trailing empty field. Without setTransactionSuccessful the rows
                // are rolled back, so the table stays empty and the next call tries again.
                String[] fields = line.split(",");
                ContentValues values = new ContentValues();
                values.put(COL_COUNTRY_NAME, fields[0]);
                values.put(COL_COUNTRY_CAPITAL, fields[1]);
                values.put(COL_COUNTRY_CONTINENT, fields[2]);
                values.put(COL_COUNTRY_FLAG, fields[3]);
                db.insert(TABLE_COUNTRY, null, values);
            }
            // Without this mark, endTransaction would roll back every inserted row.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            reader.close();
        }
    }

    /**
     * Returns the helper's cached database; callers here never close it.
     */
    public SQLiteDatabase openDataBase() {
        return getWritableDatabase();
    }

    public List<CapitalQuestion> getCapitalQuestionMode(String mode) {
        return getQuestions(mode, true);
    }

    public List<Question> getQuestionMode(String mode) {
        return getQuestions(mode, false);
    }

    /**
     * As many random countries as the mode names, each with its own answer (its capital, or its
     * name for the flags quiz) and three other countries' answers, in random order. An unknown mode
     * gives an empty list.
     */
    @SuppressWarnings("unchecked")
    private <T extends Question> List<T> getQuestions(String mode, boolean capitals) {
        // Stays 0 for an unknown or null mode, so the subList below is empty.
        int count = 0;
        if (Common.MODE.EASY.toString().equals(mode)) count = Common.EASY_MODE_NUM;
        else if (Common.MODE.MEDIUM.toString().equals(mode)) count = Common.MEDIUM_MODE_NUM;
        else if (Common.MODE.HARD.toString().equals(mode)) count = Common.HARD_MODE_NUM;
        else if (Common.MODE.HARDEST.toString().equals(mode)) count = Common.HARDEST_MODE_NUM;

        List<String[]> countries = new ArrayList<>();
        // The third column is the answer. For the flags quiz it is the name again, so country[1]
        // and country[2] are equal.
        Cursor cursor = openDataBase().query(TABLE_COUNTRY,
                new String[]{COL_COUNTRY_FLAG, COL_COUNTRY_NAME, capitals ? COL_COUNTRY_CAPITAL : COL_COUNTRY_NAME},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            countries.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
        }
        cursor.close();
        // Shuffling makes the first count entries a random sample with no repeated country.
        Collections.shuffle(countries);

        List<T> questions = new ArrayList<>();
        // When there are fewer countries than the mode asks for, every country is used once.
        for (String[] country : countries.subList(0, Math.min(count, countries.size()))) {
            List<String> answers = new ArrayList<>();
            answers.add(country[2]);
            // Draws random answers until four distinct ones are held. This needs at least four
            // distinct answer values in the table, or the loop never ends. With 200 countries, a
            // random value of 0.73 picks index (int)(0.73 * 200) = 146.
            while (answers.size() < 4) {
                String other = countries.get((int) (Math.random() * countries.size()))[2];
                if (!answers.contains(other)) answers.add(other);
            }
            // Shuffling puts the correct answer at a random one of the four positions.
            Collections.shuffle(answers);
            // The cast holds because each caller's flag matches its type: getCapitalQuestionMode
            // passes true and gets CapitalQuestion objects.
            questions.add((T) (capitals
                    ? new CapitalQuestion(country[0], country[1], answers, country[2])
                    : new Question(country[0], answers, country[2])));
        }
        return questions;
    }

    public void insertScore(int score) {
        insertScore(TABLE_RANKING, score);
    }

    public void insertcapitalScore(int score) {
        insertScore(TABLE_CAPITAL_RANKING, score);
    }

    private void insertScore(String table, int score) {
        ContentValues values = new ContentValues();
        // The int score goes into a REAL column. getRanking reads it back with getInt, which
        // returns the same whole number.
        values.put(COL_RANKING_SCORE, score);
        openDataBase().insert(table, null, values);
    }

    public List<Ranking> getRanking() {
        return getRanking(TABLE_RANKING);
    }

    public List<Ranking> getCapitalRanking() {
        return getRanking(TABLE_CAPITAL_RANKING);
    }

    // Best score first.
    private List<Ranking> getRanking(String table) {
        List<Ranking> rankings = new ArrayList<>();
        // Sorted by score, highest first; rows with equal scores come in no set order.
        Cursor cursor = openDataBase().query(table, new String[]{COL_RANKING_SCORE},
                null, null, null, null, COL_RANKING_SCORE + " DESC");
        while (cursor.moveToNext()) {
            rankings.add(new Ranking(cursor.getInt(0)));
        }
        cursor.close();
        return rankings;
    }

    public int getPlayCount(int slot) {
        Cursor cursor = openDataBase().query(TABLE_PLAY_COUNT, new String[]{COL_PLAY_COUNT_COUNT},
                COL_PLAY_COUNT_SLOT + " = ?", new String[]{String.valueOf(slot)}, null, null, null);
        // A slot with no row, anything outside 0 to 3, reads as 0.
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    public void updatePlayCount(int slot, int count) {
        ContentValues values = new ContentValues();
        values.put(COL_PLAY_COUNT_COUNT, count);
        // For a slot with no row, this changes nothing and reports no error, so only slots 0 to 3
        // keep counts.
        openDataBase().update(TABLE_PLAY_COUNT, values, COL_PLAY_COUNT_SLOT + " = ?", new String[]{String.valueOf(slot)});
    }
}
