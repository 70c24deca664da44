package app.ott.com.data.remote;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Type;

import app.ott.com.ZalApp;
import app.ott.com.common.prefs.SessionStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking calls to the IPTV server, for the view models' worker threads. Replies are JSON with
 * snake_case names; a refused request carries {"message": ...}, which becomes the IOException's
 * message.
 */
public class ServerClient {
    private static final OkHttpClient http = new OkHttpClient();
    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public static <T> T get(String url, Type type) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(errorMessage(body, response.message()));
            }
            return gson.fromJson(body, type);
        }
    }

    private static String errorMessage(String body, String fallback) {
        try {
            return gson.fromJson(body, JsonObject.class).get("message").getAsString();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The body of url, to be read and closed by the caller. */
    public static ResponseBody download(String url) throws IOException {
        Response response = http.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(response.message());
        }
        return response.body();
    }

    /** The content API of the server that the saved account logged in to. */
    public static String contentUrl(String action) {
        SessionStore session = ZalApp.getSessionStore();
        return Uri.parse(session.getBaseUrl() + "/player_api.php").buildUpon()
                .appendQueryParameter("username", session.getUsername())
                .appendQueryParameter("password", session.getPassword())
                .appendQueryParameter("action", action)
                .build().toString();
    }
}
