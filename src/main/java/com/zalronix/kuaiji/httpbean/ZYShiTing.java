/*
 * Three-level trial-lesson reply read through ResultData rather than Data: ResultDataBean holds
 * ShiTingList, each ShiTingListBean holds a LessonList, and each LessonListBean is one lesson.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Free trial lessons of the course page.
 */
public class ZYShiTing extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {

        private List<ShiTingListBean> ShiTingList;

        public List<ShiTingListBean> getShiTingList() {
            return ShiTingList;
        }

        public static class ShiTingListBean {

            /**
             * LessonList is typed ArrayList, not List, so it can go straight to code that asks for
             * an ArrayList; any of the three levels is null when its key is absent.
             */
            private ArrayList<LessonListBean> LessonList;

            public ArrayList<LessonListBean> getLessonList() {
                return LessonList;
            }

            public static class LessonListBean {

                private int SubjectID;
                /**
                 * ExamID is a String while SubjectID is an int, so matching lessons to other
                 * records needs the right type on each side.
                 */
                private String ExamID;
                private String LessonName;
                private int ViewsNumber;
                private String ImageUrl;

                public int getSubjectID() {
                    return SubjectID;
                }

                public String getExamID() {
                    return ExamID;
                }

                public String getLessonName() {
                    return LessonName;
                }

                public int getViewsNumber() {
                    return ViewsNumber;
                }

                public String getImageUrl() {
                    return ImageUrl;
                }
            }
        }
    }
}
