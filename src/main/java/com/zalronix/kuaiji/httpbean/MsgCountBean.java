/*
 * Extends ZYBaseHttpBean with a list of counts. Each ResultDataBean pairs a XiaoXiTypeId with a
 * MessageNum, and the list is kept exactly as set.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class MsgCountBean extends ZYBaseHttpBean {
    private List<ResultDataBean> ResultData;

    /**
     * The list is reached only through this X-suffixed pair; the getter returns the stored
     * instance, which is null until setResultDataX runs.
     */
    public List<ResultDataBean> getResultDataX() {
        return ResultData;
    }

    public void setResultDataX(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Nothing here merges entries that share a XiaoXiTypeId or totals MessageNum across entries;
     * both ints read as 0 when unset.
     */
    public static class ResultDataBean {
        private int XiaoXiTypeId;
        private int MessageNum;

        public int getXiaoXiTypeId() {
            return XiaoXiTypeId;
        }

        public void setXiaoXiTypeId(int XiaoXiTypeId) {
            this.XiaoXiTypeId = XiaoXiTypeId;
        }

        public int getMessageNum() {
            return MessageNum;
        }

        public void setMessageNum(int MessageNum) {
            this.MessageNum = MessageNum;
        }
    }
}
