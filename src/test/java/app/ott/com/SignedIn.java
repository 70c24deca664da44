package app.ott.com;

import app.ott.com.common.prefs.SessionStore;

/** The session that a login with code 123456 on stubs/server saves. */
public class SignedIn {
    public static SessionStore session() {
        SessionStore session = ZalApp.getSessionStore();
        session.setUsername("123456");
        session.setPassword("p123456");
        session.setServerUrl("http://127.0.0.1:8099");
        return session;
    }
}
