/*
 * Two-level reply: getData returns one DataBean per subject, and each subject's MyKeChengList1
 * lists its class types by int id and name.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Recorded courses per subject.
 */
public class ZYRecordingBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int SubjectID;
        private String SubjectName;
        /**
         * MyKeChengList1 stays null when a subject row lacks it, so a loop over a subject's class
         * types must check for null first.
         */
        private List<MyKeChengList1Bean> MyKeChengList1;

        public int getSubjectID() {
            return SubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public List<MyKeChengList1Bean> getMyKeChengList1() {
            return MyKeChengList1;
        }

        public static class MyKeChengList1Bean {

            private int ClassTypeId;
            private String ClassTypeName;

            public int getClassTypeId() {
                return ClassTypeId;
            }

            public String getClassTypeName() {
                return ClassTypeName;
            }
        }
    }
}
