package app.ott.com.storage;

import android.os.Environment;

import java.io.File;

public class DownloadStorage {

    /**
     * Returns the app's download folder on external storage.
     * Automatically creates the folder if missing.
     */
    public static File getAppDownloadDir() {
        File downloadsDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "OttPlatinum"
        );

        if (!downloadsDir.exists()) {
            // Returns null when the folder is missing and cannot be created, so callers must check
            // for null.
            if (!downloadsDir.mkdirs()) {
                return null; // Failed to create
            }
        }

        return downloadsDir;
    }

    /**
     * Returns app's download folder only if it has enough space.
     */
    public static File getDirWithFreeSpace(long requiredSpace) {
        File dirToUse = getAppDownloadDir();

        // getUsableSpace is in bytes and 2,000,000 bytes are kept spare; for example, requiring
        // 10,000,000 needs more than 12,000,000 usable.
        if (dirToUse != null && requiredSpace + 2000000L < dirToUse.getUsableSpace()) {
            return dirToUse;
        }

        return null;
    }

    /**
     * Returns a File pointing to the update APK.
     * Deletes any existing file with the same name if needed.
     */
    public static File getUpdateFile(long requiredSpace) {
        File dir = getDirWithFreeSpace(requiredSpace);
        if (dir != null) {
            File file = new File(dir, "OttPlatinumUpdate.apk");

            // Any earlier file at this path is removed, so the returned path starts with no file.
            if (file.exists()) {
                file.delete();
            }

            return file;
        } else {
            return null;
        }
    }
}
