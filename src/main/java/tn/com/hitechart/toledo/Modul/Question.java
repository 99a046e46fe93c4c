/*
 * Holds one quiz question: an image name, a list of answers and the answer text that counts as
 * correct.
 */
package tn.com.hitechart.toledo.Modul;

import java.util.List;

/**
 * A flag and four answers, A to D in the order given.
 */
public class Question {
    private String image;
    /**
     * Kept as given, not copied. The A to D getters read indexes 0 to 3, so the list needs at
     * least four entries or they throw IndexOutOfBoundsException.
     */
    private List<String> answers;
    private String correctAnswer;

    public Question(String image, List<String> answers, String correctAnswer) {
        this.image = image;
        this.answers = answers;
        this.correctAnswer = correctAnswer;
    }

    public String getImage() {
        return image;
    }

    public String getAnswerA() {
        return answers.get(0);
    }

    public String getAnswerB() {
        return answers.get(1);
    }

    public String getAnswerC() {
        return answers.get(2);
    }

    public String getAnswerD() {
        return answers.get(3);
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
