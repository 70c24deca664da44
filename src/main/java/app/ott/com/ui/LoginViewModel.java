/*
 * Activates an account and loads live content for the player screens. Background work runs on one
 * single-thread executor and reports through LiveData. Login and MAC lookup go to the fixed server
 * in R.string.server_url. Categories, channels, EPG and recordings go to the account's server
 * through ServerClient. Categories and channels are cached in Room so their lists still show
 * offline, and cached locks and favourite flags are copied onto each fresh server list before it
 * is stored.
 */
package app.ott.com.ui;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.Tvappnewcrs.app.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ott.com.ZalApp;
import app.ott.com.data.db.ContentDao;
import app.ott.com.data.model.Resource;
import app.ott.com.data.model.guide.Epg;
import app.ott.com.data.model.liveCategories.LiveCategoryModel;
import app.ott.com.data.model.liveChannels.ChannelModel;
import app.ott.com.data.model.liveChannels.RecordResponse;
import app.ott.com.data.model.login.LoginResponse;
import app.ott.com.data.model.login.MacResponse;
import app.ott.com.data.remote.ServerClient;
import okhttp3.ResponseBody;

/**
 * The account and the live content: activation against the server set in R.string.server_url,
 * then categories, channels, EPG and recordings from the account's server, cached in ZalDB.
 * Category "-1" stands for the favourites and "-2" for all channels.
 */
public class LoginViewModel extends AndroidViewModel {
    /**
     * A single thread, so a channel refresh and a favourite update never overlap and finish in the
     * order they were submitted.
     */
    private final Executor worker = Executors.newSingleThreadExecutor();
    private final ContentDao dao = ZalApp.getDatabase().contentDao();
    private final MutableLiveData<Resource<LoginResponse>> loginData = new MutableLiveData<>();
    private final MutableLiveData<Resource<MacResponse>> macData = new MutableLiveData<>();
    /**
     * Created lazily by getCategories; later calls reuse it and send no new request.
     */
    private MutableLiveData<List<LiveCategoryModel>> categories;
    private final MutableLiveData<List<ChannelModel>> channels = new MutableLiveData<>();
    private final MutableLiveData<Resource<Epg>> epg = new MutableLiveData<>();
    private final MutableLiveData<Resource<RecordResponse>> recordResult = new MutableLiveData<>();
    private final MutableLiveData<ResponseBody> downloadResult = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Plain concatenation: no slash is inserted between server_url and path.
     */
    private String serverUrl(String path) {
        return getApplication().getString(R.string.server_url) + path;
    }

    public LiveData<Resource<LoginResponse>> getLoginData() {
        return loginData;
    }

    public LiveData<Resource<MacResponse>> getMacData() {
        return macData;
    }

    public void fetchMac(String androidId) {
        String url = Uri.parse(serverUrl("mac")).buildUpon().appendQueryParameter("device_id", androidId).build().toString();
        worker.execute(() -> {
            try {
                macData.postValue(Resource.success(ServerClient.get(url, MacResponse.class)));
            } catch (Exception e) {
                macData.postValue(Resource.error(e.getMessage()));
            }
        });
    }

    public void login(String activationCode, String mac) {
        // Uses setValue rather than postValue so observers see loading at once; this means login
        // must be called on the main thread.
        loginData.setValue(Resource.loading());
        Uri.Builder url = Uri.parse(serverUrl("login")).buildUpon().appendQueryParameter("code", activationCode);
        if (mac != null) {
            url.appendQueryParameter("mac", mac);
        }
        worker.execute(() -> {
            try {
                loginData.postValue(Resource.success(ServerClient.get(url.build().toString(), LoginResponse.class)));
            } catch (Exception e) {
                // Any failure reaches observers as an error resource. For a refused request, its
                // message is the JSON message that ServerClient extracted.
                loginData.postValue(Resource.error(e.getMessage()));
            }
        });
    }

    /** Loads the categories from the server on the first call, favourites first; null until they arrive. */
    public LiveData<List<LiveCategoryModel>> getCategories() {
        if (categories == null) {
            categories = new MutableLiveData<>();
            worker.execute(() -> {
                try {
                    List<LiveCategoryModel> loaded = ServerClient.get(ServerClient.contentUrl("get_live_categories"),
                            new TypeToken<List<LiveCategoryModel>>() { }.getType());
                    // Copies each cached lock onto the fresh category with the same id, so a
                    // refresh keeps locked categories locked. With n cached and m fresh categories
                    // this makes n times m comparisons.
                    for (LiveCategoryModel category : dao.getAllLiveCategories()) {
                        for (LiveCategoryModel model : loaded) {
                            if (model.categoryId.equals(category.categoryId)) {
                                model.isLocked = category.isLocked;
                            }
                        }
                    }
                    dao.insertLiveCategories(loaded.toArray(new LiveCategoryModel[0]));
                } catch (Exception e) {
                    // offline: the cached categories are shown
                }
                // Runs whether or not the refresh succeeded. Only the favourites entry is
                // prepended here, so unlike the main menu's list there is no all-channels entry.
                List<LiveCategoryModel> shown = new ArrayList<>();
                shown.add(new LiveCategoryModel("-1", "Favorites", 0));
                shown.addAll(dao.getAllLiveCategories());
                categories.postValue(shown);
            });
        }
        return categories;
    }

    public LiveData<List<ChannelModel>> getChannels() {
        return channels;
    }

    /** Posts the channels of a category; "-2" first refreshes every channel from the server. */
    public void loadChannels(String categoryId) {
        worker.execute(() -> {
            if (categoryId.equals("-2")) {
                try {
                    List<ChannelModel> loaded = ServerClient.get(ServerClient.contentUrl("get_live_streams"),
                            new TypeToken<List<ChannelModel>>() { }.getType());
                    // Favourite numbers are read before the table is emptied below, because that
                    // delete would lose them.
                    List<Integer> favorites = new ArrayList<>();
                    for (ChannelModel channel : dao.getFavoriteChannels()) {
                        favorites.add(channel.num);
                    }
                    for (ChannelModel channel : loaded) {
                        // Each fresh channel gets 1 if its number was a favourite, otherwise 0. A
                        // favourite whose number the server no longer sends is dropped.
                        channel.favorite = favorites.contains(channel.num) ? 1 : 0;
                    }
                    // Emptying first removes channels the server no longer lists. A failed request
                    // throws before this point, so the old rows stay.
                    dao.deleteAllChannels();
                    dao.insertChannels(loaded.toArray(new ChannelModel[0]));
                } catch (Exception e) {
                    // offline: the cached channels are shown
                }
            }
            // Posted in both cases, so observers get the cached list even after a failed refresh,
            // and no error is reported.
            channels.postValue(getChannelsByCategory(categoryId));
        });
    }

    /** Blocking: call from a worker thread. */
    public List<ChannelModel> getChannelsByCategory(String categoryId) {
        // -1 and -2 are the favourites and all-channels ids; any other value is treated as a real
        // category id.
        switch (categoryId) {
            case "-1":
                return dao.getFavoriteChannels();
            case "-2":
                return dao.getAllChannels();
            default:
                return dao.getChannelsByCategory(categoryId);
        }
    }

    /** Blocking: call from a worker thread. */
    public List<ChannelModel> getAllChannels() {
        return dao.getAllChannels();
    }

    /** Blocking: call from a worker thread. */
    public ChannelModel findChannelByNumber(int number) {
        return dao.getChannelByNum(number);
    }

    public void addFavorite(ChannelModel channel) {
        // Sets the flag on the caller's object at once, so the screen can redraw before the
        // database write on the worker finishes.
        channel.favorite = 1;
        worker.execute(() -> dao.updateChannels(channel));
    }

    public void removeFavorite(ChannelModel channel) {
        channel.favorite = 0;
        worker.execute(() -> dao.updateChannels(channel));
    }

    public LiveData<Resource<Epg>> getEpg() {
        return epg;
    }

    public void loadEpg(String streamId) {
        epg.setValue(Resource.loading());
        // Adds stream_id to the account's get_short_epg URL; for example, stream 7 ends the query
        // with action=get_short_epg&stream_id=7.
        String url = Uri.parse(ServerClient.contentUrl("get_short_epg")).buildUpon()
                .appendQueryParameter("stream_id", streamId).build().toString();
        worker.execute(() -> {
            try {
                epg.postValue(Resource.success(ServerClient.get(url, Epg.class)));
            } catch (Exception e) {
                epg.postValue(Resource.error(e.getMessage()));
            }
        });
    }

    public LiveData<Resource<RecordResponse>> getRecordResult() {
        return recordResult;
    }

    /** Asks the record server at url to start or to end a recording. */
    public void requestRecord(String url) {
        // Start and stop requests share this LiveData, so observers can tell them apart only by
        // whether the reply carries a url.
        recordResult.setValue(Resource.loading());
        worker.execute(() -> {
            try {
                recordResult.postValue(Resource.success(ServerClient.get(url, RecordResponse.class)));
            } catch (Exception e) {
                recordResult.postValue(Resource.error(e.getMessage()));
            }
        });
    }

    public LiveData<ResponseBody> getDownloadResult() {
        return downloadResult;
    }

    public void downloadRecord(String url) {
        worker.execute(() -> {
            try {
                // The posted body is still open; its observer must read and close it, as
                // ServerClient.download requires.
                downloadResult.postValue(ServerClient.download(url));
            } catch (Exception e) {
                // A failed download is reported on recordResult; downloadResult gets no value in
                // that case.
                recordResult.postValue(Resource.error(e.getMessage()));
            }
        });
    }

    /** Empties the cache, for a sign-out. */
    public void clearData() {
        // Runs on the worker because Room rejects clearAllTables on the main thread.
        worker.execute(() -> ZalApp.getDatabase().clearAllTables());
    }
}
