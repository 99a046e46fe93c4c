/*
 * Shared constants: six continent names, four difficulty modes, one count per mode and a splash
 * timeout.
 */
package tn.com.hitechart.toledo.Common;

public class Common {

    /**
     * MenuActivity sends these exact strings, spaces included, as the CONTINENT extra to
     * AllcountriesActivity.
     */
    public static final String AFRICA = "Africa";
    public static final String ASIA = "Asia";
    public static final String EUROPE = "Europe";
    public static final String OCEANIA ="Oceania";
    public static final String NORTHAMERICA = "North America";
    public static final String SOUTHAMERICA = "South America";

    public enum MODE{
        EASY,MEDIUM,HARD,HARDEST
    }
    public static final int EASY_MODE_NUM = 30;
    public static final int MEDIUM_MODE_NUM = 50;
    public static final int HARD_MODE_NUM = 100;
    public static final int HARDEST_MODE_NUM = 200;

    public static final int SPLASH_TIME_OUT = 3000;

}
