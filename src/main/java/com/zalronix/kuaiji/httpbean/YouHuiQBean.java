/*
 * Splits the coupons into three lists in DataBean (WeiShiYong, YiShiYong and YiGuoQi), reached
 * through getData, which narrows the envelope's payload type. DataBean and YouHuiQData are
 * Serializable, but the outer reply is not, so pass getData() rather than the reply itself.
 */
package com.zalronix.kuaiji.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's coupons: unused, used and expired.
 */
public class YouHuiQBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {

        private List<YouHuiQData> WeiShiYong;
        private List<YouHuiQData> YiShiYong;
        private List<YouHuiQData> YiGuoQi;

        public List<YouHuiQData> getWeiShiYong() {
            return WeiShiYong;
        }

        public List<YouHuiQData> getYiShiYong() {
            return YiShiYong;
        }

        public List<YouHuiQData> getYiGuoQi() {
            return YiGuoQi;
        }

        public static class YouHuiQData implements Serializable {

            private int YouHuiJuanId;
            /**
             * Jian and ManKeYong are Strings, so comparing an order total against ManKeYong needs
             * parsing first.
             */
            private String Jian;
            private String ManKeYong;
            private String YouXiaoQi;

            public int getYouHuiJuanId() {
                return YouHuiJuanId;
            }

            public String getJian() {
                return Jian;
            }

            public String getManKeYong() {
                return ManKeYong;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }
        }
    }
}
