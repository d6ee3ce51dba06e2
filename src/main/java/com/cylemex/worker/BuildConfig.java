package com.cylemex.worker;

/**
 * The build's settings. HTTP_HOST comes from the system property worker.http.host, so a run
 * points the app at the backend it starts.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.cylemex.worker";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 51505;
    public static final String VERSION_NAME = "5.15.5";
    public static final String HTTP_HOST = System.getProperty("worker.http.host", "http://127.0.0.1:8090/");
    /** Host of the static pages (agreement, privacy); a run may point it at the backend stand-in. */
    public static final String STATIC_HOST = System.getProperty("worker.static.host", "http://static.worker.example/");
}
