/*
 * Room database whose only data access is the ContentDao from contentDao().
 */
package app.ott.com.data.db;

import androidx.room.RoomDatabase;

public abstract class ZalDB extends RoomDatabase {
    public abstract ContentDao contentDao();
}
