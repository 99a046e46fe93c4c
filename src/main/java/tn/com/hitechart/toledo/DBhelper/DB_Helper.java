package tn.com.hitechart.toledo.DBhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the schema of countries.db. Its three tables are created on first open and all dropped on
 * any version change.
 */
public class DB_Helper extends SQLiteOpenHelper {

    private static final String DB_NAME = "countries.db";

    /**
     * Raising this number runs onUpgrade, which drops and recreates every table and loses the rows
     * stored in them.
     */
    private static final int DB_VERSION = 1;
    //SQL column types
    public static final String LONG_TYPE = " BIGINT";
    /**
     * Each type string starts with a space so it can follow a column name directly. For example,
     * "name" + TEXT_TYPE gives "name TEXT".
     */
    public static final String REAL_TYPE = " REAL";
    public static final String NUMERIC_TYPE = " NUMERIC";
    public static final String INTEGER_TYPE = " INTEGER";
    public static final String TEXT_TYPE = " TEXT";
    public static final String COMMA_SEP = ",";

    //Table country
    public static final String TABLE_COUNTRY = "country";
    /**
     * All three tables name their key "_id", which is the row id column Android cursor adapters
     * expect.
     */
    public static final String COL_COUNTRY_ID = "_id";
    public static final String COL_COUNTRY_NAME = "name";
    public static final String COL_COUNTRY_CAPITAL = "capital";
    public static final String COL_COUNTRY_CONTINENT= "continent";
    /**
     * The stored column name is "falg". Queries must use this constant rather than a retyped name.
     */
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

    public DB_Helper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. Later edits to these statements
        // reach existing installs only through a version bump.
        db.execSQL(CREATE_COUNTRY_TABLE);
        db.execSQL(CREATE_QUESTION_TABLE);
        db.execSQL(CREATE_RANKING_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the upgrade from failing on a table that was never created. onCreate
        // then rebuilds all three tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COUNTRY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RANKING);
        onCreate(db);
    }
}
