/*
 * Plain row with a getter and setter for each of its three fields, not extending ZYBaseHttpBean;
 * Postion keeps that spelling in getPostion and setPostion.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * One entry of the player's lesson list.
 */
public class ZYPlayerListBean {

    private String LessonName;
    private int Postion;
    private boolean Recod;

    public String getLessonName() {
        return LessonName;
    }

    public int getPostion() {
        return Postion;
    }

    /**
     * Recod uses the boolean is-prefix, so its getter is isRecod.
     */
    public boolean isRecod() {
        return Recod;
    }

    public void setLessonName(String LessonName) {
        this.LessonName = LessonName;
    }

    public void setPostion(int Postion) {
        this.Postion = Postion;
    }

    public void setRecod(boolean Recod) {
        this.Recod = Recod;
    }
}
