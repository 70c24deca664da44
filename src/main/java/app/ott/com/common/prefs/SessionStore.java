/*
 * Keeps login, device and player settings as key/value pairs in one private preferences file named
 * "session". The constructor points a static field at that file, so every instance and the two
 * static getters share a single handle, and a later construction only re-points it at the same
 * file. Each setter writes through apply(), which changes the in-memory values at once and saves
 * to disk in the background, so a getter called right after a setter already sees the new value.
 * Getters return fixed defaults for keys never written, and clearSession removes only the
 * account-related keys.
 */
package app.ott.com.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account and the settings of this device, kept in one SharedPreferences file. The static
 * getters read the same file, so a SessionStore must have been made first (ZalApp makes it).
 */
public class SessionStore {
    /**
     * These strings are the key names inside the file; renaming one leaves any value saved under
     * the old name unreadable by the getters below.
     */
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String MAC = "mac";
    private static final String EXP_DATE = "exp_date";
    private static final String SERVER_URL = "server_url";
    private static final String TIME_DIFFERENCE = "time_difference";
    private static final String ASPECT_RATIO = "aspect_ratio";
    private static final String REBOOT = "reboot";
    private static final String LOCK_PASSWORD = "lock_password";
    private static final String PLAYER_TYPE = "player_type";
    private static final String LAST_CHANNEL_INDEX = "last_channel_index";
    private static final String LAYOUT_MODE = "layout_mode";
    private static final String INTRO_SHOWN = "intro_shown";

    /**
     * Static and assigned only by the constructor, so it stays null until a SessionStore exists,
     * and any getter or setter called before then throws a NullPointerException.
     */
    private static SharedPreferences prefs;

    public SessionStore(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static boolean isIntroShown() {
        // False until setIntroShown has run once; nothing in this class sets it back to false.
        return prefs.getBoolean(INTRO_SHOWN, false);
    }

    public void setIntroShown() {
        prefs.edit().putBoolean(INTRO_SHOWN, true).apply();
    }

    /** 1 is libVLC, 2 ExoPlayer, 3 Ijk. */
    public static int getPlayerType() {
        // Returns 1 when no player was ever chosen.
        return prefs.getInt(PLAYER_TYPE, 1);
    }

    public void setPlayerType(int playerType) {
        prefs.edit().putInt(PLAYER_TYPE, playerType).apply();
    }

    public String getUsername() {
        // Null when no account is saved, which includes the state after clearSession.
        return prefs.getString(USERNAME, null);
    }

    public void setUsername(String username) {
        prefs.edit().putString(USERNAME, username).apply();
    }

    public String getPassword() {
        return prefs.getString(PASSWORD, null);
    }

    public void setPassword(String password) {
        prefs.edit().putString(PASSWORD, password).apply();
    }

    public String getMac() {
        return prefs.getString(MAC, null);
    }

    public void setMac(String mac) {
        prefs.edit().putString(MAC, mac).apply();
    }

    /** Expiry as Unix seconds. */
    public void setExpDate(String expDate) {
        // Saved as text exactly as given, with no parsing or check.
        prefs.edit().putString(EXP_DATE, expDate).apply();
    }

    public String getExpireDate() {
        // Reads the key written by setExpDate; null when none was saved or after clearSession.
        return prefs.getString(EXP_DATE, null);
    }

    public void setServerUrl(String serverUrl) {
        prefs.edit().putString(SERVER_URL, serverUrl).apply();
    }

    /**
     * Same SERVER_URL key that setServerUrl writes, so this returns that stored address, or null.
     */
    public String getBaseUrl() {
        return prefs.getString(SERVER_URL, null);
    }

    /** Seconds this device's clock is ahead of the server's. */
    public void setTimeDifference(Integer seconds) {
        // Saved with putInt; clearSession removes it.
        prefs.edit().putInt(TIME_DIFFERENCE, seconds).apply();
    }


    /** "original" or "stretch". */
    public String getAspectRatio() {
        return prefs.getString(ASPECT_RATIO, "original");
    }

    public void setAspectRatio(String aspectRatio) {
        prefs.edit().putString(ASPECT_RATIO, aspectRatio).apply();
    }

    /** 1 when the app restarts itself. */
    public int getReboot() {
        // Returns 0 when never set; clearSession leaves this value as it is.
        return prefs.getInt(REBOOT, 0);
    }

    public void setReboot(int reboot) {
        prefs.edit().putInt(REBOOT, reboot).apply();
    }

    public String getLockPassword() {
        // Null when no lock password is set; clearSession keeps it.
        return prefs.getString(LOCK_PASSWORD, null);
    }

    public void setLockPassword(String lockPassword) {
        prefs.edit().putString(LOCK_PASSWORD, lockPassword).apply();
    }

    public int getLastChannelIndex() {
        // Returns -1 when no channel is remembered, as after a first start or clearSession.
        return prefs.getInt(LAST_CHANNEL_INDEX, -1);
    }

    public void setLastChannelIndex(int index) {
        prefs.edit().putInt(LAST_CHANNEL_INDEX, index).apply();
    }

    /** "list" or "grid". */
    public String getLayoutMode() {
        return prefs.getString(LAYOUT_MODE, "list");
    }

    public void setLayoutMode(String layoutMode) {
        prefs.edit().putString(LAYOUT_MODE, layoutMode).apply();
    }

    /** Signs out: the account goes, the device's MAC and the intro flag stay. */
    public void clearSession() {
        // Every removal goes into one editor and one apply, so the keys are dropped together;
        // aspect ratio, reboot, lock password, player type and layout mode stay as well.
        prefs.edit().remove(USERNAME).remove(PASSWORD).remove(EXP_DATE).remove(SERVER_URL)
                .remove(TIME_DIFFERENCE).remove(LAST_CHANNEL_INDEX).apply();
    }

}
