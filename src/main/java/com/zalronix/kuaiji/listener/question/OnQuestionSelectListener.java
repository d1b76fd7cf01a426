/*
 * Callback delivering a chosen question bean together with an int collect flag.
 */
package com.zalronix.kuaiji.listener.question;

import com.zalronix.kuaiji.httpbean.QuestionsBean;

public interface OnQuestionSelectListener {
	void onQuestionSelected(QuestionsBean questionsBean, int isCollect);
}
