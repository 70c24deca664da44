/*
 * Stand-in for Firebase Remote Config, which is not served here. fetch reads the values from
 * firebase/remote_config.properties under external storage; activate makes them the ones read.
 */
package com.google.firebase.remoteconfig;

import android.os.Environment;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private Properties fetched = new Properties();
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public static File getConfigFile() {
        return new File(Environment.getExternalStorageDirectory(), "firebase/remote_config.properties");
    }

    /** Values fetched less than minimumFetchIntervalInSeconds ago would be kept; a file read is cheap, so it reads again. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Task.call(() -> {
            Properties values = new Properties();
            try (InputStream in = new FileInputStream(getConfigFile())) {
                values.load(in);
            }
            fetched = values;
            return null;
        });
    }

    public Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active = fetched;
        return Task.call(() -> changed);
    }

    public long getLong(String key) {
        return Long.parseLong(active.getProperty(key, "0").trim());
    }
}
