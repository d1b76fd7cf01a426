/*
 * Subject list reply: getData returns one DataBean per subject, with its int SubjectID and Name.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Subjects of a column.
 */
public class ZYSubjectLanMuBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int SubjectID;
        private String Name;

        public int getSubjectID() {
            return SubjectID;
        }

        /**
         * Both fields have setters, so code can build or edit a subject row itself as well as read
         * a parsed one.
         */
        public void setSubjectID(int SubjectID) {
            this.SubjectID = SubjectID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
