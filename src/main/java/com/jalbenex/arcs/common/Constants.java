/*
 * Holds shared static values: a base URL string, a set of String key constants, and four int
 * distance settings.
 */
package com.jalbenex.arcs.common;

public class Constants {

    public static final String baseUrl="https://www.appserver.example/MobileAPI/";
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String USER_DESIGNATION = "userDesignation";
    public static final String USER_DIST = "district";
    public static final String USER_BLOCK = "block";
    public static final String USER_SOCIETY = "pacs";
    public static final String AUTO_SYNC = "autoSync";
    public static final String SEASON_NAME = "seasonName";
    public static final String SEASON_YEAR = "seasonYear";
    public static final String SEASON_DATA= "seasonData";
    public static final String USER_MOBILE = "userMobile";
    /**
     * These four ints are static but not final, so any code can reassign them at runtime and later
     * readers see the last value set.
     */
    public static int DISTANCE_RADIUS_AWAY = 50;
    public static int DISTANCE_ACCURACY = 10;
    public static int DISTANCE_FROM_EDGE = 15;
    public static int DISTANCE_RADIUS = 20;

}
