/*
 * Build-time constants for the application: a release build of the product flavor with debugging
 * off, the application id, the version code and name, and the web and API base addresses.
 */
package com.zalronix.kuaiji;

public final class AppConfig {
    public static final boolean IS_DEBUG = false;
    public static final String APPLICATION_ID = "com.zalronix.kuaiji";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    /**
     * The version code is an integer, separate from the display name beside it.
     */
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.1";
    public static final String WEBSITE_URL = "https://www.edu-portal.example";
    public static final String API_BASE_URL = "https://api.edu-service.example/api/";
    public static final String WEBSITE_HTTP = "http://www.edu-portal.example";
    public static final String WEBSITE_HTTP_ALT = "http://www.edu-portal.example";
    public static final boolean IS_ENABLED = true;
}
