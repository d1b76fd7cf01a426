/*
 * Unread-count reply; ResultData is an int, so an absent value reads as 0.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * Count of unread messages.
 */
public class ZYMessAgeCountBean extends ZYBaseHttpBean {

    private int ResultData;

    public int getResultData() {
        return ResultData;
    }
}
