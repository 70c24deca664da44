package app.ott.com.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.ott.com.Waiting;
import app.ott.com.ZalApp;
import app.ott.com.storage.DownloadStorage;

/** The retry button's update check, with the Firebase stand-ins reading external storage. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The bytes stay zero; only the length is compared after the download.
     */
    private final byte[] apk = new byte[200_000];

    @Before
    public void setUp() throws Exception {
        // As on a device, the public Download folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ZalApp.getSessionStore().setIntroShown();
        ZalApp.getSessionStore().setMac("00:1A:79:00:00:01");
        File storage = new File(Environment.getExternalStorageDirectory(), "firebase/storage");
        storage.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(storage, "crystal-app-update.apk"))) {
            out.write(apk);
        }
    }

    /**
     * Writes the given versionCode as the remote config, builds Login and taps retry; the retry
     * button must already be visible, since the check starts from it.
     */
    private Login checkWithRemoteVersion(int versionCode) throws Exception {
        Files.write(new File(Environment.getExternalStorageDirectory(), "firebase/remote_config.properties").toPath(),
                ("versionCode=" + versionCode).getBytes());
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(View.VISIBLE, login.tv_reTray.getVisibility());
        Waiting.click(login.tv_reTray);
        return login;
    }

    @Test
    public void anOutdatedVersionDownloadsAndInstallsTheUpdateOnceStorageIsGranted() throws Exception {
        Login login = checkWithRemoteVersion(3);
        Waiting.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Waiting.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Accepting the dialog asks for storage permission before downloading, with write storage
        // requested first.
        String[] storage = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage[0]);
        // Discards the activity Robolectric records for the permission request, so the next one
        // read is the installer.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Robolectric does not call back by itself, so the grant is delivered by hand with request
        // code 1.
        login.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});

        // The download runs in the background, so the test waits until some activity has been
        // started.
        Waiting.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved copy must hold every byte of the source, 200,000.
        assertEquals(apk.length, new File(DownloadStorage.getAppDownloadDir(), "OttPlatinumUpdate.apk").length());
    }

    @Test
    public void aFailedDownloadShowsTheRetryButtonAgain() throws Exception {
        // With the source file gone the download fails; permission is granted beforehand so no
        // request interrupts the flow.
        new File(Environment.getExternalStorageDirectory(), "firebase/storage/crystal-app-update.apk").delete();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Login login = checkWithRemoteVersion(3);
        Waiting.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Waiting.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Waiting.until(() -> login.tv_reTray.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.loginLoadingView.getVisibility());
    }

    @Test
    public void aFailedConfigFetchShowsTheRetryButtonAgain() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        Waiting.click(login.tv_reTray);
        Waiting.until(() -> login.tv_reTray.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.loginLoadingView.getVisibility());
    }

    @Test
    public void aCurrentVersionGoesOnToTheLogin() throws Exception {
        Login login = checkWithRemoteVersion(2);
        Waiting.until(() -> login.loginLoadingView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, login.loginUserLayout.getVisibility());
        // No update dialog may have appeared.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
