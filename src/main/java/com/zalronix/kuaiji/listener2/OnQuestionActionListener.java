/*
 * Callback carrying a question bean, its parent position and a tips text.
 */
package com.zalronix.kuaiji.listener2;

import com.zalronix.kuaiji.httpbean.QuestionsBean;

public interface OnQuestionActionListener {
    void onQuestionAction(QuestionsBean questionsBean,int parentPosition,String tipsContext);
}
