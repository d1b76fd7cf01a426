package com.zalronix.kuaiji.tiku.bean;

import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;

/**
 * Reply of deleting a question from a paper; callers read only the envelope.
 */
public class ZYTExamPaperState extends ZYBaseHttpBean {

}
