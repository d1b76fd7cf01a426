/*
 * Player-settings reply whose fields sit on the reply object itself, not under Data: the three
 * SiteBoFang fields, the three SiteDown fields and CloseDown, all Strings.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * Video site settings for the player.
 */
public class ZYPackage extends ZYBaseHttpBean {

    private String SiteBoFangValue;
    private String SiteBoFangProtocol;
    private String SiteBoFangPCDN;
    private String SiteDownValue;
    private String SiteDownProtocol;
    private String SiteDownPCDN;
    /**
     * CloseDown is a String, so any flag check on it is a text comparison and must allow for null.
     */
    private String CloseDown;

    public String getSiteBoFangValue() {
        return SiteBoFangValue;
    }

    public String getSiteBoFangProtocol() {
        return SiteBoFangProtocol;
    }

    public String getSiteBoFangPCDN() {
        return SiteBoFangPCDN;
    }

    public String getSiteDownValue() {
        return SiteDownValue;
    }

    public String getSiteDownProtocol() {
        return SiteDownProtocol;
    }

    public String getSiteDownPCDN() {
        return SiteDownPCDN;
    }

    public String getCloseDown() {
        return CloseDown;
    }
}
