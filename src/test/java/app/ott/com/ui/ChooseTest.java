/*
 * Drives the Choose home screen with a signed-in session. Each test builds the activity in setUp,
 * which at once starts the live player; a test that expects a later start must first take that one
 * off the queue. Clicks go through Waiting.click so the main looper handles each before the next.
 * The lock password tests rely on the stored lock password being "0000" before any change, as
 * their assertions show.
 */
package app.ott.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.Tvappnewcrs.app.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ott.com.SignedIn;
import app.ott.com.Waiting;
import app.ott.com.ZalApp;
import app.ott.com.data.model.liveCategories.LiveCategoryModel;
import static app.ott.com.Waiting.click;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.ui.live.LiveZalPlayer;
import app.ott.com.ui.login.Login;
import app.ott.com.ui.vod.movies.MoviesActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest {
    private SessionStore session;
    private Choose choose;

    @Before
    public void setUp() {
        session = SignedIn.session();
        // Expiry is in seconds since the epoch; the help panel shows 1893456000 as 2030-01-01.
        session.setExpDate("1893456000");
        choose = Robolectric.buildActivity(Choose.class).setup().get();
    }

    /**
     * Takes and removes the oldest activity start the shadow application has recorded, so
     * successive calls see successive starts; it throws if there is none.
     */
    private String nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLiveOnceThenTheTiles() {
        // This first start comes from setup itself, before any click.
        assertEquals(LiveZalPlayer.class.getName(), nextActivity());
        click(choose.movies);
        assertEquals(MoviesActivity.class.getName(), nextActivity());
    }

    @Test
    public void helpShowsTheUserAndExpiry() {
        click(choose.linearInfo);
        click(choose.tv_help);
        assertEquals("123456", choose.tv_userName.getText().toString());
        assertEquals("2030-01-01", choose.tv_Date.getText().toString());
    }

    /**
     * Opens the change-password dialog, fills all three fields and submits; the dialog is returned
     * so callers can read the error each field shows.
     */
    private Dialog changePassword(String old, String password, String confirm) {
        click(choose.findViewById(R.id.linearChangePassword));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pass)).setText(old);
        ((EditText) dialog.findViewById(R.id.et_new_pass)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_confirm_pass)).setText(confirm);
        click(dialog.findViewById(R.id.tv_ok));
        return dialog;
    }

    @Test
    public void changingTheLockPasswordChecksTheOldOneAndTheConfirmation() {
        Dialog wrongOld = changePassword("9999", "1234", "1234");
        assertEquals("wrong password", ((EditText) wrongOld.findViewById(R.id.et_pass)).getError().toString());
        // The old password is right this time, so only the confirmation check fails and its error
        // lands on the confirm field.
        Dialog mismatch = changePassword("0000", "1234", "4321");
        assertEquals("The password is not match", ((EditText) mismatch.findViewById(R.id.et_confirm_pass)).getError().toString());
        // Neither failed attempt may change the stored password.
        assertEquals("0000", session.getLockPassword());
        changePassword("0000", "1234", "1234");
        assertEquals("1234", session.getLockPassword());
    }

    @Test
    public void signOutForgetsTheAccount() {
        // Discards the live player start from setup so the next start read is the one sign-out
        // makes.
        nextActivity();
        click(choose.findViewById(R.id.linearSignOut));
        assertEquals(Login.class.getName(), nextActivity());
        assertNull(session.getUsername());
    }

    @Test
    public void theLockPasswordOpensTheCategoriesToLock() throws Exception {
        LiveCategoryModel news = new LiveCategoryModel("1", "News", 0);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // The category is inserted off the main thread; the screen's list picks it up by itself,
        // so the test waits for one row.
        worker.submit(() -> ZalApp.getDatabase().contentDao().insertLiveCategories(news)).get();
        Waiting.until(() -> choose.rv_categoryS.getAdapter().getItemCount() == 1);

        click(choose.tv_lock_category);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pass)).setText("0000");
        click(dialog.findViewById(R.id.tv_ok));
        // RecyclerView creates no child views until measured and laid out, so without these
        // getChildAt(0) would be null.
        choose.rv_categoryS.measure(0, 0);
        choose.rv_categoryS.layout(0, 0, 1000, 1000);
        choose.rv_categoryS.getChildAt(0).findViewById(R.id.linear_channel_item).performClick();
        // The lock is written in the background, so the test polls the database on the worker
        // until isLocked reads 1.
        Waiting.until(() -> {
            try {
                return worker.submit(() -> ZalApp.getDatabase().contentDao().getAllLiveCategories().get(0).isLocked).get() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
