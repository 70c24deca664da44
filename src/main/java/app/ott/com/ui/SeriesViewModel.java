/*
 * Loads series data on one background thread and hands the results to the UI through LiveData.
 * loadContent fetches categories and series from the server, carries each cached series' favourite
 * flag over to its fresh copy by num, replaces both cache tables and then posts the series of the
 * chosen category. showCategory and setFavorite work on the cache alone. fetchSeriesInfo and
 * fetchEpisodes share one server reply through fetchDetails, which holds the reply for the last
 * series asked. Recordings are read from the device's download folder, not from the server.
 */
package app.ott.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ott.com.ZalApp;
import app.ott.com.data.db.ContentDao;
import app.ott.com.data.model.Resource;
import app.ott.com.data.model.recordedChannel.RecordedChannel;
import app.ott.com.data.model.series.Episodes.EpisodeModel;
import app.ott.com.data.model.series.SeriesModel;
import app.ott.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.ott.com.data.model.seriesInfo.SeriesInfo;
import app.ott.com.data.remote.ServerClient;
import app.ott.com.storage.DownloadStorage;

/**
 * Series: categories and series from the account's server, cached in ZalDB with the favourites;
 * one series' info and episodes (the episode table holds the open series only); and the
 * recordings saved on this device. Category "-1" stands for the favourites.
 */
public class SeriesViewModel extends ViewModel {
    /**
     * One thread runs the tasks in the order they are submitted. A showCategory or setFavorite
     * queued after loadContent therefore sees the refreshed cache, and details and detailsSeriesId
     * are only touched from this thread.
     */
    private final Executor worker = Executors.newSingleThreadExecutor();
    private final ContentDao dao = ZalApp.getDatabase().contentDao();
    private final MutableLiveData<List<SeriesModel>> series = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<Resource<SeriesInfo>> seriesInfo = new MutableLiveData<>();
    private final MutableLiveData<List<EpisodeModel>> episodes = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<RecordedChannel>>> recordedChannels = new MutableLiveData<>();
    private int selectedSeason;
    /**
     * The key of details is the seriesId whose reply it holds. It is null until the first fetch,
     * so the first call always makes a request.
     */
    private String detailsSeriesId;
    private SeriesDetails details;

    /** A series' info with its episodes, as the server sends them. */
    private static class SeriesDetails extends SeriesInfo {
        /**
         * Read by fetchEpisodes. fetchSeriesInfo posts the whole object as a plain SeriesInfo.
         */
        List<EpisodeModel> episodes;
    }

    /** Refreshes the cache from the server, then shows the series of categoryId. */
    public void loadContent(String categoryId) {
        // Both requests finish before the cache is touched, so a failed request leaves the old
        // tables in place. The catch still falls through to the final post, so a failed refresh
        // shows the cached series together with an error message.
        worker.execute(() -> {
            try {
                List<SeriesCategoriesModel> categories = ServerClient.get(ServerClient.contentUrl("get_series_categories"),
                        new TypeToken<List<SeriesCategoriesModel>>() { }.getType());
                List<SeriesModel> loaded = ServerClient.get(ServerClient.contentUrl("get_series"),
                        new TypeToken<List<SeriesModel>>() { }.getType());
                // Each fresh series takes the favourite flag of the cached series with the same
                // num, and series new to the cache keep what the server sent. For example, a
                // cached num 7 with favorite 1 and a loaded num 7 with favorite 0 end up as 1.
                for (SeriesModel cached : dao.getAllSeries()) {
                    for (SeriesModel model : loaded) {
                        if (model.num == cached.num) {
                            model.favorite = cached.favorite;
                        }
                    }
                }
                // Each table is cleared and then refilled. Series the server no longer sends drop
                // out of the cache, and their favourite flags go with them.
                dao.deleteAllSeriesCategories();
                dao.insertSeriesCategories(categories.toArray(new SeriesCategoriesModel[0]));
                dao.deleteAllSeries();
                dao.insertSeries(loaded.toArray(new SeriesModel[0]));
            } catch (Exception e) {
                error.postValue(e.getMessage());
            }
            // Reached after both success and failure, and it reads whatever the cache holds by
            // then.
            series.postValue(getSeries(categoryId));
        });
    }

    public LiveData<List<SeriesCategoriesModel>> getCategories() {
        // Comes straight from the DAO rather than being posted by the worker, so it follows the
        // table whenever loadContent rewrites it.
        return dao.getSeriesCategoriesLive();
    }

    public LiveData<List<SeriesModel>> getSeries() {
        return series;
    }

    /** Messages of failed loads. */
    public LiveData<String> getError() {
        return error;
    }

    public void showCategory(String categoryId) {
        // Reads the cache only. No request is made, so it shows the state left by the last
        // loadContent or setFavorite.
        worker.execute(() -> series.postValue(getSeries(categoryId)));
    }

    private List<SeriesModel> getSeries(String categoryId) {
        // Any id other than "-1" becomes a plain category query. categoryId must not be null,
        // because equals is called on it.
        if (!categoryId.equals("-1")) {
            return dao.getSeriesByCategory(categoryId);
        }
        List<SeriesModel> favorites = new ArrayList<>();
        // Favourites span all categories, so they are picked from the whole table by favorite ==
        // 1.
        for (SeriesModel model : dao.getAllSeries()) {
            if (model.favorite == 1) {
                favorites.add(model);
            }
        }
        return favorites;
    }

    /** Blocking: call from a worker thread. */
    public List<SeriesModel> getAllSeries() {
        return dao.getAllSeries();
    }

    public void setFavorite(SeriesModel model, boolean favorite) {
        // The caller's object changes at once, on the caller's thread. The row is written later on
        // the worker, after any tasks already queued, and the next loadContent keeps the flag by
        // num.
        model.favorite = favorite ? 1 : 0;
        worker.execute(() -> dao.updateSeries(model));
    }

    /**
     * The info and the episodes come in one reply, and the player asks for both: the reply is
     * kept for the last series asked (on the worker thread only).
     */
    private SeriesDetails fetchDetails(String seriesId) throws Exception {
        // A new id replaces the held reply, and the same id reuses it without a request, so info
        // and episodes for one series cost one call. If the request throws, both fields stay as
        // they were, still matching each other.
        if (!seriesId.equals(detailsSeriesId)) {
            // The id is appended to the query string exactly as given.
            String url = ServerClient.contentUrl("get_series_info") + "&series_id=" + seriesId;
            details = ServerClient.get(url, SeriesDetails.class);
            detailsSeriesId = seriesId;
        }
        return details;
    }

    public LiveData<Resource<SeriesInfo>> getSeriesInfo() {
        return seriesInfo;
    }

    public void fetchSeriesInfo(String categoryId, String seriesId) {
        // Uses setValue, so this must be called on the main thread. The loading state shows at
        // once, before the worker picks up the task.
        seriesInfo.setValue(Resource.loading());
        worker.execute(() -> {
            try {
                seriesInfo.postValue(Resource.success(fetchDetails(seriesId)));
            } catch (Exception e) {
                seriesInfo.postValue(Resource.error(e.getMessage()));
            }
        });
    }

    public LiveData<List<EpisodeModel>> getEpisodes() {
        return episodes;
    }

    /** Replaces the cached episodes with those of seriesId. */
    public void fetchEpisodes(String seriesId) {
        worker.execute(() -> {
            try {
                List<EpisodeModel> loaded = fetchDetails(seriesId).episodes;
                for (EpisodeModel episode : loaded) {
                    // Each episode is tagged with its parent id. A non-numeric id makes
                    // Integer.valueOf throw NumberFormatException, which the catch posts as an
                    // error before the table is touched.
                    episode.seriesId = Integer.valueOf(seriesId);
                }
                // Clearing first leaves only this series' episodes in the table.
                dao.deleteAllEpisodes();
                dao.insertEpisodes(loaded.toArray(new EpisodeModel[0]));
                // The posted list is the one held in details, so these are the same objects a
                // later fetchDetails returns.
                episodes.postValue(loaded);
            } catch (Exception e) {
                error.postValue(e.getMessage());
            }
        });
    }

    public void setSelectedSeason(int season) {
        selectedSeason = season;
    }

    public LiveData<Resource<List<RecordedChannel>>> getRecordedChannels() {
        return recordedChannels;
    }

    /** Lists the recordings in the download folder, newest first. */
    public void fetchRecordedChannels() {
        worker.execute(() -> {
            File dir = DownloadStorage.getAppDownloadDir();
            // Only names ending in .ts are kept. A missing folder and a failed listing both leave
            // files null, which is handled like an empty folder.
            File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".ts"));
            if (files == null || files.length == 0) {
                recordedChannels.postValue(Resource.error("No recordings yet"));
                return;
            }
            // Compares b to a, so the newest file comes first. For example, lastModified 200 sorts
            // before 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            ArrayList<RecordedChannel> list = new ArrayList<>();
            for (File file : files) {
                // The display name drops a trailing underscore, digits and .ts, so news_123.ts
                // becomes news. A name without that suffix keeps its .ts. The file URI string is
                // kept as the playable address.
                list.add(new RecordedChannel(file.getName().replaceFirst("_\\d+\\.ts$", ""), null, file.toURI().toString()));
            }
            recordedChannels.postValue(Resource.success(list));
        });
    }
}
