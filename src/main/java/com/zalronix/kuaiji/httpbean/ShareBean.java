/*
 * A mutable pair of a display name and a platform name, both plain Strings set through setters. It
 * does not extend ZYBaseHttpBean, so it has no Result or errCode.
 */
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

    public void setName(String name) {
        Name = name;
    }

    public String getSnsPlatform() {
        return SnsPlatform;
    }

    public void setSnsPlatform(String snsPlatform) {
        SnsPlatform = snsPlatform;
    }
}
