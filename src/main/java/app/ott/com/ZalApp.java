package app.ott.com;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;
import android.util.Log;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ott.com.common.prefs.SessionStore;
import app.ott.com.data.db.ZalDB;
import app.ott.com.storage.DownloadStorage;
import okhttp3.ResponseBody;

/**
 * The Application: keeps the app-wide objects that the screens reach through its static getters.
 */
public class ZalApp extends Application {
    /** Free bytes that starting a recording needs. */
    private static final long RECORD_SPACE = 100_000_000L;

    private static ZalApp instance;
    private static ZalDB database;
    private static SessionStore sessionStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        database = null;
        sessionStore = new SessionStore(this);
        Utils.init(this);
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

    public static SessionStore getSessionStore() {
        return sessionStore;
    }

    /**
     * 0 for a phone, 1 for a large screen without a TV's launcher, 2 for an Android TV.
     */
    public static int getDeviceType(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return 2;
        }
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Usable bytes in the download folder, 0 when it can't be made. */
    public static Long getAvailableSpace() {
        File dir = DownloadStorage.getAppDownloadDir();
        return dir == null ? 0L : dir.getUsableSpace();
    }

    public static boolean hasSpaceFor(long size) {
        return DownloadStorage.getDirWithFreeSpace(size) != null;
    }

    public static boolean hasSpaceToRecord() {
        return hasSpaceFor(RECORD_SPACE);
    }

    /**
     * Writes a downloaded recording into the download folder as "name_time.ts", off the main
     * thread; the recordings list reads that folder.
     */
    public static void saveRecord(ResponseBody body, String name, Context context) {
        File dir = DownloadStorage.getAppDownloadDir();
        if (dir == null) {
            return;
        }
        File file = new File(dir, name.replaceAll("[^\\w\\- ]", "_") + "_" + System.currentTimeMillis() + ".ts");
        new Thread(() -> {
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Log.e("ZalApp", "record not saved", e);
                file.delete();
            }
        }).start();
    }
}
