/*
 * Holds a server reply's mock contest data: ResultData carries two lists of ModeItem, one for
 * contests joined and one for contests not joined, each item a set of string fields read only
 * through getters.
 */
package com.zalronix.kuaiji.fragment;

import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;

import java.util.List;

/**
 * Mock contests of a subject, joined and not joined. Rank "0" means not ranked.
 */
public class FragmentData extends ZYBaseHttpBean {

    private FragmentDataItem ResultData;

    public FragmentDataItem getResultData() {
        return ResultData;
    }

    public static class FragmentDataItem {

        /**
         * Both lists are returned as held, without copying.
         */
        private List<ModeItem> JoinedList;
        private List<ModeItem> NotJoinedList;

        public List<ModeItem> getJoinedList() {
            return JoinedList;
        }

        public List<ModeItem> getNotJoinedList() {
            return NotJoinedList;
        }

        /**
         * One contest; every value, times and score included, is kept as text.
         */
        public static class ModeItem {

            private String PaperId;
            private String DirectoryId;
            private String Title;
            private String Content;
            /**
             * Start and end times are strings with no format check here.
             */
            private String StartTime;
            private String EndTime;
            /**
             * Being a String, the rank is matched as text, so not ranked is a match with "0", not
             * a numeric zero.
             */
            private String Rank;
            private String Score;
            private String RankTitle;
            private String RankSubtitle;

            public String getPaperId() {
                return PaperId;
            }

            public String getDirectoryId() {
                return DirectoryId;
            }

            public String getTitle() {
                return Title;
            }

            public String getContent() {
                return Content;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getRank() {
                return Rank;
            }

            public String getScore() {
                return Score;
            }

            public String getRankTitle() {
                return RankTitle;
            }

            public String getRankSubtitle() {
                return RankSubtitle;
            }
        }
    }
}
