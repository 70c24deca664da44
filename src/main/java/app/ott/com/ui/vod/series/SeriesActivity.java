package app.ott.com.ui.vod.series;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ott.com.ZalApp;
import app.ott.com.data.model.series.SeriesModel;
import app.ott.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.ott.com.ui.SeriesViewModel;
import app.ott.com.ui.vod.VodZalPlayer;
import app.ott.com.ui.vod.series.search.AdapterSeriesSearch;

/**
 * Series: the categories (favourites first) beside the series of the chosen one, and a search
 * field that lists the series whose name holds its text. A click opens the series' seasons and
 * episodes in VodZalPlayer, a long press toggles it as favourite.
 */
public class SeriesActivity extends AppCompatActivity implements AdapterSeriesCategories.CategoryListener,
        AdapterSeries.SeriesListener, AdapterSeriesSearch.SeriesActionListener {
    private final List<SeriesCategoriesModel> categories = new ArrayList<>();
    private final List<SeriesModel> series = new ArrayList<>();
    private SeriesViewModel viewModel;
    private AdapterSeries seriesAdapter;
    RecyclerView rvSeries;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        RecyclerView rvCategories = new RecyclerView(this);
        rvCategories.setLayoutManager(new LinearLayoutManager(this));
        rvCategories.setAdapter(new AdapterSeriesCategories(this, categories, this));
        root.addView(rvCategories, new LinearLayout.LayoutParams(0, -1, 1));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine();
        content.addView(search);
        rvSeries = new RecyclerView(this);
        rvSeries.setLayoutManager(new GridLayoutManager(this, ZalApp.getDeviceType(this) == 0 ? 3 : 5));
        seriesAdapter = new AdapterSeries(series, this, this);
        rvSeries.setAdapter(seriesAdapter);
        content.addView(rvSeries);
        root.addView(content, new LinearLayout.LayoutParams(0, -1, 3));
        setContentView(root);

        viewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
        viewModel.getCategories().observe(this, loaded -> {
            categories.clear();
            SeriesCategoriesModel favorites = new SeriesCategoriesModel();
            favorites.categoryId = "-1";
            favorites.categoryName = "Favorites";
            categories.add(favorites);
            categories.addAll(loaded);
            rvCategories.getAdapter().notifyDataSetChanged();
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
        categoryId = "-1";
        viewModel.loadContent(categoryId);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                search(text.toString());
            }
        });
    }

    private void showCategory(String id) {
        categoryId = id;
        viewModel.showCategory(id);
    }

    private void search(String text) {
        if (TextUtils.isEmpty(text)) {
            rvSeries.setAdapter(seriesAdapter);
            return;
        }
        new Thread(() -> {
            List<SeriesModel> all = viewModel.getAllSeries();
            runOnUiThread(() -> {
                AdapterSeriesSearch searchAdapter = new AdapterSeriesSearch(all, this, this);
                rvSeries.setAdapter(searchAdapter);
                searchAdapter.getFilter().filter(text);
            });
        }).start();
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
        startActivity(new Intent(this, VodZalPlayer.class)
                .putExtra("type", "series")
                .putExtra("seriesId", (int) model.seriesId)
                .putExtra("categoryId", model.categoryId)
                .putExtra("seriesImg", model.getCover()));
    }

    @Override
    public void onFavoriteToggled(SeriesModel model, Boolean action, int position) {
    }

    @Override
    public void onSeriesLongClick(SeriesModel model, int position) {
        onSetFavorite(model, position);
    }

    @Override
    public void onSetFavorite(SeriesModel model, int position) {
        viewModel.setFavorite(model, model.getFavorite() != 1);
        Toast.makeText(this, model.getFavorite() == 1 ? "Added to favorites" : "Removed from favorites", Toast.LENGTH_SHORT).show();
        rvSeries.getAdapter().notifyItemChanged(position);
    }
}
