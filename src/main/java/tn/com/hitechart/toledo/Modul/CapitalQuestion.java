package tn.com.hitechart.toledo.Modul;

import java.util.List;

/**
 * A flag and the country's name, with four capitals as answers.
 */
public class CapitalQuestion extends Question {
    private String name;

    public CapitalQuestion(String image, String name, List<String> answers, String correctAnswer) {
        super(image, answers, correctAnswer);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
