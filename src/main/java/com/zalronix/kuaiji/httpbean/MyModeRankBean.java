/*
 * Extends ZYBaseHttpBean with a DataBean payload. The DataBean holds four int totals and an Order
 * list, and each OrderBean pairs a MinCi with a PaperName. Values are only stored and returned.
 * Nothing checks that Count matches the size of Order or keeps the list in any order.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * 我的模考排名
 */

public class MyModeRankBean extends ZYBaseHttpBean {
    private DataBean Data;

    /**
     * Narrows the overridden getData() to return DataBean, so no cast is needed; it returns this
     * class's Data field, which is null until setData runs.
     */
    @Override
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Count, GoodOne, JiBai and SumThour are independent ints, none computed from Order, and
         * each reads as 0 when never set.
         */
        private int Count;
        private int GoodOne;
        private int JiBai;
        private int SumThour;
        private List<OrderBean> Order;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getSumThour() {
            return SumThour;
        }

        public void setSumThour(int SumThour) {
            this.SumThour = SumThour;
        }

        public int getGoodOne() {
            return GoodOne;
        }

        public void setGoodOne(int GoodOne) {
            this.GoodOne = GoodOne;
        }

        public int getJiBai() {
            return JiBai;
        }

        public void setJiBai(int JiBai) {
            this.JiBai = JiBai;
        }

        public List<OrderBean> getOrder() {
            return Order;
        }

        public void setOrder(List<OrderBean> Order) {
            this.Order = Order;
        }

        /**
         * A MinCi paired with a PaperName; entries keep the order of the list they were set in.
         */
        public static class OrderBean {
            private int MinCi;
            private String PaperName;

            public int getMinCi() {
                return MinCi;
            }

            public void setMinCi(int MinCi) {
                this.MinCi = MinCi;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String PaperName) {
                this.PaperName = PaperName;
            }
        }
    }
}
