/*
 * Lesson-list reply: getData returns one DataBean per lesson in reply order; LessonId and
 * PlayPosition are ints, the name and media paths Strings.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * The lessons of one subject and class type, with their media paths and the position the user
 * last reached.
 */
public class ZYPlayLuBoBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int LessonId;
        private String LessonName;
        private String MidPath;
        private String HighPath;
        private String TsTopUrl;
        /**
         * PlayPosition reads 0 when unset, so an unplayed lesson and one stopped at the very start
         * look the same.
         */
        private int PlayPosition;

        public int getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName;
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

        public int getPlayPosition() {
            return PlayPosition;
        }
    }
}
