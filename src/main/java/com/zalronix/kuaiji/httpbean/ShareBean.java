package com.zalronix.kuaiji.httpbean;

/**
 * A share target picked in the share dialog.
 */
public class ShareBean {

    private String Name;
    private String SnsPlatform;

    public String getName() {
        return Name;
    }

    public String getSnsPlatform() {
        return SnsPlatform;
    }
}
