package app.ott.com.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.Tvappnewcrs.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.LibVLC;

import app.ott.com.Waiting;
import app.ott.com.ZalApp;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.storage.DownloadStorage;

/** Live TV against stubs/server, played with ExoPlayer; libVLC's native code can't load on the JVM. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveZalPlayerTest.ShadowLibVLC.class, instrumentedPackages = "org.videolan.libvlc")
public class LiveZalPlayerTest {

    @Implements(LibVLC.class)
    public static class ShadowLibVLC {
        @Implementation
        protected static void loadLibraries() {
        }
    }

    private LiveZalPlayer live;

    @Before
    public void setUp() {
        SessionStore session = ZalApp.getSessionStore();
        session.setUsername("123456");
        session.setPassword("p123456");
        session.setServerUrl("http://127.0.0.1:8099");
        session.setPlayerType(2);
        live = Robolectric.buildActivity(LiveZalPlayer.class).setup().get();
    }

    @Test
    public void loadsTheServersChannelsAndPlaysTheFirstWithItsGuide() {
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        assertEquals("World News", live.tv_channel_name.getText().toString());
    }

    @Test
    public void recordsTheChannelOnTheRecordServerAndSavesTheFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        Waiting.click(live.findViewById(R.id.record_button));
        Waiting.until(() -> "Recording started".equals(ShadowToast.getTextOfLatestToast()));

        Waiting.click(live.findViewById(R.id.record_button));
        Waiting.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Waiting.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Waiting.until(() -> DownloadStorage.getAppDownloadDir().list((dir, name) -> name.startsWith("World News_")).length == 1);
    }
}
