/*
 * Exercises the live TV activity against the stub server: channel loading, recording,
 * remote-control keys, search, layout mode, favourites and resuming the last channel. setUp builds
 * the activity with a signed-in session; most tests then wait for the now-playing title, which is
 * filled once the channels and the first channel's guide have arrived. Keys go through press, or
 * through onKeyDown plus a three-second looper advance for digit entry. Database reads use a
 * background executor, keeping Room queries off the main thread.
 */
package app.ott.com.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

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

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import app.ott.com.SignedIn;
import app.ott.com.Waiting;
import app.ott.com.ZalApp;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.data.model.Resource;
import app.ott.com.data.model.liveChannels.ChannelModel;
import app.ott.com.storage.DownloadStorage;
import app.ott.com.ui.LoginViewModel;

/** Live TV against stubs/server, played with ExoPlayer; libVLC's native code can't load on the JVM. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveZalPlayerTest.ShadowLibVLC.class, instrumentedPackages = "org.videolan.libvlc")
public class LiveZalPlayerTest {

    /**
     * Replaces LibVLC.loadLibraries with an empty body so building the activity does not try to
     * load native code; the class-level Config instruments org.videolan.libvlc so this shadow can
     * take effect.
     */
    @Implements(LibVLC.class)
    public static class ShadowLibVLC {
        @Implementation
        protected static void loadLibraries() {
        }
    }

    private LiveZalPlayer live;

    @Before
    public void setUp() {
        SessionStore session = SignedIn.session();
        // Written before the activity is built so the player type is already in the session when
        // it starts.
        session.setPlayerType(2);
        live = Robolectric.buildActivity(LiveZalPlayer.class).setup().get();
    }

    @Test
    public void loadsTheServersChannelsAndPlaysTheFirstWithItsGuide() {
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        // World News is the first channel the stub server returns.
        assertEquals("World News", live.tv_channel_name.getText().toString());
    }

    /**
     * Grants storage permissions and mounts external storage first, waits for the channel to play,
     * then taps record and waits for the confirmation toast.
     */
    private void startRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        Waiting.click(live.findViewById(R.id.record_button));
        Waiting.until(() -> "Recording started".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordsTheChannelOnTheRecordServerAndSavesTheFile() {
        startRecording();

        Waiting.click(live.findViewById(R.id.record_button));
        // A second tap while recording asks for confirmation in an AlertDialog.
        Waiting.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Waiting.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming stops the recording, and exactly one file named after the channel followed by
        // an underscore must appear in the app's download folder.
        Waiting.until(() -> DownloadStorage.getAppDownloadDir().list((dir, name) -> name.startsWith("World News_")).length == 1);
    }

    @Test
    public void okWhileRecordingSendsOneStopRequest() {
        startRecording();
        // An array so the observer lambda can change the count.
        int[] requests = {0};
        ViewModelProviders.of(live).get(LoginViewModel.class).getRecordResult().observeForever(result -> {
            if (result.status == Resource.Status.LOADING) {
                requests[0]++;
            }
        });
        // One press sends a down and an up event; a count of exactly one shows the pair starts a
        // single stop request, not one per event.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(1, requests[0]);
    }

    @Test
    public void theGridLayoutOpensTheMenuAndTheToggleAlternates() {
        // Set before a fresh activity is built, so that activity starts in grid mode.
        ZalApp.getSessionStore().setLayoutMode("grid");
        live = Robolectric.buildActivity(LiveZalPlayer.class).setup().get();
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, live.subMenu.getVisibility());
        // Two taps on the view-mode entry switch away and back, so the stored mode ends as grid
        // again.
        Waiting.click(live.findViewById(R.id.linear_smallDialog_viewmode));
        Waiting.click(live.findViewById(R.id.linear_smallDialog_viewmode));
        assertEquals("grid", ZalApp.getSessionStore().getLayoutMode());
    }

    @Test
    public void searchAndNumberKeysZapToAChannel() {
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        Waiting.click(live.findViewById(R.id.lineaSearch));
        Waiting.until(() -> live.rv_search.getAdapter() != null);
        // Mixed case on purpose: the single match, "Sport Two", shows the search ignores case.
        live.ed_search.setText("sport TWO");
        Waiting.until(() -> live.rv_search.getAdapter().getItemCount() == 1);
        // Lays out the results so the first row exists to be clicked.
        live.rv_search.measure(0, 0);
        live.rv_search.layout(0, 0, 1000, 1000);
        live.rv_search.getChildAt(0).findViewById(R.id.linear_channel_item).performClick();
        Waiting.until(() -> live.tv_channel_name.getText().toString().equals("Sport Two"));

        // Digit 3 is typed; advancing the looper clock three seconds lets the delayed zap run,
        // after which channel 3, Sport One, plays.
        live.onKeyDown(KeyEvent.KEYCODE_3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Waiting.until(() -> live.tv_channel_name.getText().toString().equals("Sport One"));
    }

    /**
     * Sends a full key press, down then up, through dispatchKeyEvent and lets the main looper
     * handle whatever they posted.
     */
    private void press(int keyCode) {
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRemoteOpensSearchFromTheMenusSearchEntry() {
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        // OK opens the menu, two rights move to its search entry, and OK selects it.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, live.searchView.getVisibility());
    }

    @Test
    public void okOnTheSettingsFirstRowTurnsOnAutoReboot() {
        Waiting.click(live.findViewById(R.id.layoutSetting));
        // OK on the settings panel's first row turns auto-reboot on, stored as 1.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(1, ZalApp.getSessionStore().getReboot());
    }

    @Test
    public void theNextStartResumesTheLastChannelWatched() {
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        live.onKeyDown(KeyEvent.KEYCODE_3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The index is saved in the background, so the test waits until it leaves 0 before
        // building the next activity.
        Waiting.until(() -> ZalApp.getSessionStore().getLastChannelIndex() > 0);

        LiveZalPlayer again = Robolectric.buildActivity(LiveZalPlayer.class).setup().get();
        Waiting.until(() -> again.info_now_title.getText().length() > 0);
        assertEquals("Sport One", again.tv_channel_name.getText().toString());
    }

    /**
     * Reads favourites on a new single-thread executor and waits; failures are rethrown unchecked
     * so the method can sit inside Waiting.until lambdas.
     */
    private static List<ChannelModel> favorites() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> ZalApp.getDatabase().contentDao().getFavoriteChannels()).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void aLongPressMakesAFavouriteThatARefreshKeeps() {
        Waiting.until(() -> live.info_now_title.getText().length() > 0);
        live.rv_channels.measure(0, 0);
        live.rv_channels.layout(0, 0, 1000, 1000);
        // A long press on the first row marks World News as a favourite.
        live.rv_channels.getChildAt(0).findViewById(R.id.linear_channel_item).performLongClick();
        Waiting.until(() -> favorites().size() == 1);

        // A second activity reloads the channels from the server; the favourite must survive that
        // refresh.
        LiveZalPlayer again = Robolectric.buildActivity(LiveZalPlayer.class).setup().get();
        Waiting.until(() -> again.info_now_title.getText().length() > 0);
        assertEquals("World News", favorites().get(0).getName());
    }
}
