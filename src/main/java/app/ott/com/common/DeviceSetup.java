package app.ott.com.common;

import app.ott.com.storage.DownloadStorage;

/**
 * Prepares this device's storage: the download folder that recordings are saved in and listed from.
 */
public class DeviceSetup {
    public static void setup() {
        DownloadStorage.getAppDownloadDir();
    }
}
