package app.ott.com.common;

import app.ott.com.ZalApp;

/**
 * Makes the app-wide objects that a screen opened on its own (not through Login) needs.
 */
public class AppInitializer {
    public static void initialize() {
        ZalApp.getDatabase();
    }
}
