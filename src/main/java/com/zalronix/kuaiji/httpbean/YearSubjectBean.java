package com.zalronix.kuaiji.httpbean;

/**
 * The v4 exam-list reply: papers grouped by subject, the shape of ZYZhenTiExamListBean.
 */
public class YearSubjectBean extends ZYZhenTiExamListBean {

}
