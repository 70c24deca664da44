package app.ott.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ott.com.ZalApp;
import app.ott.com.data.db.ContentDao;
import app.ott.com.data.model.liveCategories.LiveCategoryModel;

/**
 * The main menu's state: the cached live categories, led by the favourites ("-1") and all
 * channels ("-2") entries as the live player lists them, and their locks.
 */
public class ChooseViewModel extends ViewModel {
    private final Executor worker = Executors.newSingleThreadExecutor();
    private final ContentDao dao = ZalApp.getDatabase().contentDao();
    /** Whether the live player was opened once already. */
    public boolean liveStarted;

    public LiveData<List<LiveCategoryModel>> getLiveCategories() {
        return Transformations.map(dao.getLiveCategoriesLive(), cached -> {
            List<LiveCategoryModel> categories = new ArrayList<>();
            categories.add(new LiveCategoryModel("-1", "Favorites", 0));
            categories.add(new LiveCategoryModel("-2", "All Channels", 0));
            categories.addAll(cached);
            return categories;
        });
    }

    public void lockCategory(LiveCategoryModel category) {
        category.isLocked = 1;
        worker.execute(() -> dao.updateLiveCategories(category));
    }

    public void unlockCategory(LiveCategoryModel category) {
        category.isLocked = 0;
        worker.execute(() -> dao.updateLiveCategories(category));
    }

    /** Empties the cache, for a sign-out. */
    public void clearData() {
        worker.execute(() -> ZalApp.getDatabase().clearAllTables());
    }
}
