/*
 * getData narrows the envelope's payload to one DataBean per subject, giving its id, name and
 * Count of collected questions; Count is an int, so totals add directly.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Collected questions per subject.
 */
public class ZYCollection extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int SubjectId;
        private String SubjectName;
        private int Count;

        public int getSubjectId() {
            return SubjectId;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public int getCount() {
            return Count;
        }
    }
}
