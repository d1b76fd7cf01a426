/*
 * Live-lesson reply whose list is ResultData, a list of LiveListBean, rather than Data.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Live lessons.
 */
public class ZYZhiBo extends ZYBaseHttpBean {

    private List<LiveListBean> ResultData;

    public List<LiveListBean> getResultData() {
        return ResultData;
    }
}
