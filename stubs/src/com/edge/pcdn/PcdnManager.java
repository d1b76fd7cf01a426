// Stand-in for the PCDN acceleration SDK (com.edge.pcdn): plain pass-through, no acceleration
// service runs here, so the URL to play is the one given.
package com.edge.pcdn;

public class PcdnManager {
    public static String PCDNAddress(String type, String url) {
        return url;
    }
}
