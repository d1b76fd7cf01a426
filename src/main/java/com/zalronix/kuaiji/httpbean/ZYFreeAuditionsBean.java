/*
 * Trial-lesson reply: getData returns one DataBean per lesson, holding its int LessonId and its
 * name, type, MidPath, HighPath and TsTopUrl as Strings.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Free trial lessons of a subject.
 */
public class ZYFreeAuditionsBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int LessonId;
        private String LessonName;
        private String LessonType;
        private String MidPath;
        private String HighPath;
        private String TsTopUrl;
        /**
         * Recod is the one field with a setter and no getter, so code may change it on a parsed
         * row; it is false until something sets it.
         */
        private boolean Recod;

        public int getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public String getLessonType() {
            return LessonType;
        }

        public String getMidPath() {
            return MidPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public void setRecod(boolean Recod) {
            this.Recod = Recod;
        }
    }
}
