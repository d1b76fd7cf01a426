/*
 * Holds a paper's id and name, status and error strings, and a list of record entries. The outer
 * class has getters but no setters or constructor arguments, so its fields are filled only through
 * reflection and are otherwise null. getList substitutes an empty list for a missing RecordList.
 * Each entry has an int ExamRecordId and three Strings whose getters turn null into "".
 */
package com.zalronix.kuaiji.tiku.bean;

import java.util.ArrayList;
import java.util.List;

public class ZYKaoShiHistory {

    private String Result;
    private String errMsg;
    private String errCode;
    private String PaperId;
    private String PaperName;
    private List<ZYKaoShiHistoryBean> RecordList;

    @Override
    public String toString() {
        // Null fields are concatenated as the text null. RecordList prints through the list's own
        // toString, and since ZYKaoShiHistoryBean does not override toString, each entry appears
        // as its class name and hash.
        return "{" +
                ", Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", PaperId=" + PaperId +
                ", PaperName=" + PaperName +
                ", RecordList=" + RecordList +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public String getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    /**
     * When RecordList is null, each call returns a fresh empty list that is not stored, so items
     * added to it are lost. When the list exists, the stored list itself is returned and changes
     * to it persist.
     */
    public List<ZYKaoShiHistoryBean> getList() {
        if (RecordList == null) {
            return new ArrayList<>();
        }
        return RecordList;
    }

    public static class ZYKaoShiHistoryBean {

        private int ExamRecordId;
        private String Score;
        private String Time;
        private String StartTime;

        public int getExamRecordId() {
            return ExamRecordId;
        }

        public void setExamRecordId(int examRecordId) {
            ExamRecordId = examRecordId;
        }

        /**
         * Score, Time and StartTime all read back as "" when unset, so setScore(null) followed by
         * getScore() gives "". Callers can display or concatenate these values without a null
         * check.
         */
        public String getScore() {
            return Score==null?"":Score;
        }

        public void setScore(String score) {
            Score = score;
        }

        public String getStartTime() {
            return StartTime==null?"":StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getTime() {
            return Time==null?"":Time;
        }

        public void setTime(String time) {
            Time = time;
        }
    }
}
