package app.ott.com;

import android.app.Application;

import androidx.room.Room;

import app.ott.com.data.db.ZalDB;

/**
 * The Application: keeps the app-wide objects that the screens reach through its static getters.
 */
public class ZalApp extends Application {
    private static ZalApp instance;
    private static ZalDB database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The content cache, built with Room on first use.
     */
    public static synchronized ZalDB getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(instance, ZalDB.class, "zal_db").build();
        }
        return database;
    }
}
