/*
 * Papers are read from ResultData directly, since getData is not overridden and stays null; each
 * row exposes only PaperName.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Papers of a lesson.
 */
public class PlaySubjectBean extends ZYBaseHttpBean {

    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {

        private String PaperName;

        public String getPaperName() {
            return PaperName;
        }
    }
}
