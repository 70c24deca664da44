/*
 * Connects SeriesViewModel to the screen built by BrowseActivity. It observes categories, series
 * and errors, and refills the lists its adapters share rather than replacing them. Each categories
 * load puts a "Favorites" entry with id "-1" in front. While nothing else is chosen, the first
 * real category is requested. A category click asks the view model for that category's series,
 * which return through the series observer. A series click opens VodZalPlayer with the ids and the
 * cover the player needs.
 */
package app.ott.com.ui.vod.series;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ott.com.data.model.series.SeriesModel;
import app.ott.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.ott.com.ui.SeriesViewModel;
import app.ott.com.ui.vod.BrowseActivity;
import app.ott.com.ui.vod.VodZalPlayer;
import app.ott.com.ui.vod.series.search.AdapterSeriesSearch;

/**
 * Series: the categories (favourites first) beside the series of the chosen one, and a search
 * field that lists the series whose name holds its text. A click opens the series' seasons and
 * episodes in VodZalPlayer, a long press toggles it as favourite.
 */
public class SeriesActivity extends BrowseActivity implements AdapterSeriesCategories.CategoryListener,
        AdapterSeries.SeriesListener, AdapterSeriesSearch.SeriesActionListener {
    /**
     * Shared with the category adapter, so it is only cleared and refilled.
     */
    private final List<SeriesCategoriesModel> categories = new ArrayList<>();
    /**
     * Shared with seriesAdapter, so notifying after a refill is enough to redraw the grid.
     */
    private final List<SeriesModel> series = new ArrayList<>();
    private SeriesViewModel viewModel;
    private AdapterSeries seriesAdapter;
    RecyclerView rvSeries;
    /**
     * Id of the category whose series are requested. "-1" is both the Favorites entry's id and the
     * starting value that lets a categories load choose the first real category.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seriesAdapter = new AdapterSeries(series, this, this);
        AdapterSeriesCategories categoryAdapter = new AdapterSeriesCategories(this, categories, this);
        rvSeries = setUpScreen(categoryAdapter, seriesAdapter);

        viewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
        // Delivery waits until the activity is started, so categoryId already holds "-1" when this
        // first runs.
        viewModel.getCategories().observe(this, loaded -> {
            categories.clear();
            SeriesCategoriesModel favorites = new SeriesCategoriesModel();
            favorites.categoryId = "-1";
            favorites.categoryName = "Favorites";
            categories.add(favorites);
            categories.addAll(loaded);
            categoryAdapter.notifyDataSetChanged();
            // Example: categories [Drama, Comedy] arrive. The list becomes [Favorites, Drama,
            // Comedy], and because categoryId is still "-1", Drama's series are requested.
            if (categoryId.equals("-1") && loaded.size() > 0) {
                showCategory(loaded.get(0).categoryId);
            }
        });
        viewModel.getSeries().observe(this, loaded -> {
            series.clear();
            series.addAll(loaded);
            seriesAdapter.notifyDataSetChanged();
        });
        viewModel.getError().observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
        // Set before loadContent, so the first result can pick the first real category.
        categoryId = "-1";
        viewModel.loadContent(categoryId);
    }

    private void showCategory(String id) {
        categoryId = id;
        viewModel.showCategory(id);
    }

    @Override
    protected RecyclerView.Adapter<?> searchAdapter() {
        // Built from getAllSeries, so a search matches against every series, not only those of the
        // chosen category.
        return new AdapterSeriesSearch(viewModel.getAllSeries(), this, this);
    }

    @Override
    public void onCategoryClick(SeriesCategoriesModel category) {
        showCategory(category.categoryId);
    }

    @Override
    public void onCategoryFocused(int position) {
    }

    @Override
    public void onSeriesClick(SeriesModel model) {
        // "type" set to "series" selects the series flow. The player also gets model.seriesId
        // narrowed to an int, the series' categoryId and its cover.
        startActivity(new Intent(this, VodZalPlayer.class)
                .putExtra("type", "series")
                .putExtra("seriesId", (int) model.seriesId)
                .putExtra("categoryId", model.categoryId)
                .putExtra("seriesImg", model.getCover()));
    }

    @Override
    public void onSeriesFocusChanged(SeriesModel model, Boolean hasFocus, int position) {
    }

    @Override
    public void onSeriesLongClick(SeriesModel model, int position) {
        onSetFavorite(model, position);
    }

    @Override
    public void onSetFavorite(SeriesModel model, int position) {
        // The requested state is the opposite of getFavorite() == 1. The toast reads getFavorite()
        // again afterwards, so it shows the state setFavorite left on the model.
        viewModel.setFavorite(model, model.getFavorite() != 1);
        showFavoriteChanged(model.getFavorite() == 1, position);
    }
}
