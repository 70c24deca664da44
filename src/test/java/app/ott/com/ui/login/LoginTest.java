/*
 * Drives the activation screen against the stub server. setUp marks the intro as seen and gives
 * the device a fixed Android ID, so Login opens straight on the form; loginWith builds the screen,
 * waits for the MAC address to be stored, types a code and taps login. Results are read from the
 * field's error, a toast, or the next started activity and the saved session.
 */
package app.ott.com.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ott.com.Waiting;
import app.ott.com.ZalApp;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.ui.Choose;
import app.ott.com.ui.introActivity.IntroActivity;

/** Activation against stubs/server (started by .ci/run). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private SessionStore session;

    @Before
    public void setUp() {
        session = ZalApp.getSessionStore();
        session.setIntroShown();
        // A fixed ANDROID_ID so the device value read from secure settings is the same in every
        // test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
    }

    private Login loginWith(String code) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The MAC is stored asynchronously after start, so the test waits for it before typing the
        // code.
        Waiting.until(() -> session.getMac() != null);
        login.ed_userName.setText(code);
        Waiting.click(login.tv_Login_user);
        return login;
    }

    @Test
    public void firstStartShowsTheIntroOnceThenLogin() {
        // Clearing the "session" preferences also drops the intro flag from setUp, so this Login
        // behaves as a first start.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().clear().commit();
        Login first = Robolectric.buildActivity(Login.class).setup().get();
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // The view holding focus on the intro screen is what a remote's OK would press.
        Waiting.click(introActivity.findViewById(android.R.id.content).getRootView().findFocus());
        assertEquals(Login.class.getName(), shadowOf(introActivity).getNextStartedActivity().getComponent().getClassName());

        Login second = Robolectric.buildActivity(Login.class).setup().get();
        // The intro flag is now stored, so a second Login starts nothing.
        assertEquals(null, shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefused() {
        Login login = loginWith("");
        assertEquals("Empty Activation Field", login.ed_userName.getError().toString());
    }

    @Test
    public void wrongCodeShowsTheServersError() {
        loginWith("999999");
        Waiting.until(() -> ShadowToast.getLatestToast() != null);
        // The toast carries a TextView as its view, so the text is read from that view.
        assertEquals("Invalid activation code", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void rightCodeSavesTheAccountAndOpensChoose() {
        Login login = loginWith("123456");
        // Login finishes itself after starting Choose, so waiting on isFinishing means the
        // server's reply has been handled.
        Waiting.until(() -> login.isFinishing());
        assertEquals(Choose.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("123456", session.getUsername());
        assertEquals("1893456000", session.getExpireDate());
        assertEquals("http://127.0.0.1:8099", session.getBaseUrl());
    }
}
