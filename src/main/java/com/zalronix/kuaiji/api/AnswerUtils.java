package com.zalronix.kuaiji.api;

/**
 * Answer letters and the exam whose questions can be deleted.
 */
public class AnswerUtils {

    /**
     * The exam the question screens single out; its active questions show a delete button.
     */
    public static final int SPECIAL_EXAM_ID = 1844;
    public static final int DELETE_EXAM_ID = SPECIAL_EXAM_ID;
    public static final int DELETABLE_EXAM_ID = SPECIAL_EXAM_ID;

    private AnswerUtils() {
    }

    /**
     * An option letter as its 0-based index ("A" gives "0", "C" gives "2"); anything else gives "".
     */
    public static String getAnswerIndex(String letter) {
        if (letter == null || letter.trim().length() != 1) {
            return "";
        }
        char c = Character.toUpperCase(letter.trim().charAt(0));
        if (c < 'A' || c > 'Z') {
            return "";
        }
        return String.valueOf(c - 'A');
    }

    public static String convertAnswer(String letter) {
        return getAnswerIndex(letter);
    }
}
