/*
 * Extends ZYBaseHttpBean with a share payload: a DataBean holding Accuracys as a string plus JiBai
 * and MinCi as ints, which read as 0 when unset.
 */
package com.zalronix.kuaiji.httpbean;

public class ModeShareBean extends ZYBaseHttpBean{

    private DataBean Data;

    /**
     * Overrides the base getData() with the narrower return type DataBean, so callers holding a
     * ModeShareBean get the payload without a cast; it returns this class's own Data field, null
     * until setData runs.
     */
    @Override
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Accuracys;
        private int JiBai;
        private int MinCi;

        public int getMinCi() {
            return MinCi;
        }

        public void setMinCi(int MinCi) {
            this.MinCi = MinCi;
        }

        public String getAccuracys() {
            return Accuracys;
        }

        public void setAccuracys(String Accuracys) {
            this.Accuracys = Accuracys;
        }

        public int getJiBai() {
            return JiBai;
        }

        public void setJiBai(int JiBai) {
            this.JiBai = JiBai;
        }
    }
}
