package com.zalronix.kuaiji.service;

/**
 * One row of the class table, as read by ExamDataHelper.getClassInfo.
 */
public class ClassInfo {
    public int serverId;
    public int examId;
    public int subjectId;
    public int classtypeId;
    public String name;
}
