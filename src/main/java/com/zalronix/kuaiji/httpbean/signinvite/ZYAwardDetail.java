/*
 * Award reply read through ResultData: one ResultDataBean per award, with TypeName and an int Gold
 * that reads 0 when unset.
 */
package com.zalronix.kuaiji.httpbean.signinvite;

import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;

import java.util.List;

/**
 * Gold awards of the user.
 */
public class ZYAwardDetail extends ZYBaseHttpBean {

    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {

        private String TypeName;
        private int Gold;

        public String getTypeName() {
            return TypeName;
        }

        public int getGold() {
            return Gold;
        }
    }
}
