/*
 * Callback carrying a submitted answer as an int selector plus key and value strings.
 */
package com.zalronix.kuaiji.listener.question;

/**
 * 答案提交回调
 */

public interface OnAnswerSubmitListener {
    void onAnswerSubmitted(int single, String key, String value);
}
