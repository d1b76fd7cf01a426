package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * One page of recommended articles. HaveNextPage 0 means the last page.
 */
public class FoundBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int HaveNextPage;
        private List<DateBean> Date;

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        public List<DateBean> getDate() {
            return Date;
        }

        /** An article row, as in the saved articles. */
        public static class DateBean extends ZYConsultation.DataBean {

        }
    }
}
