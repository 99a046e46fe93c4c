/*
 * Holds one score read back from a ranking table.
 */
package tn.com.hitechart.toledo.Modul;

public class Ranking {
    private int score;

    public Ranking(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
