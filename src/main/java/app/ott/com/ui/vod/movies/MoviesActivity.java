package app.ott.com.ui.vod.movies;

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
import app.ott.com.data.model.movies.MoviesModel;
import app.ott.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.ott.com.ui.MovieViewModel;
import app.ott.com.ui.vod.VodZalPlayer;
import app.ott.com.ui.vod.movies.search.AdapterMoviesSearch;

/**
 * Movies: the categories (favourites first) beside the movies of the chosen one, and a search
 * field that lists the movies whose name holds its text. A click plays a movie in VodZalPlayer,
 * a long press toggles it as favourite.
 */
public class MoviesActivity extends AppCompatActivity implements AdapterMoviesCategories.OnCategoryActionListener,
        AdapterMovies.OnMovieActionListener, AdapterMoviesSearch.MovieActionListener {
    private final List<MoviesCategoriesModel> categories = new ArrayList<>();
    private final List<MoviesModel> movies = new ArrayList<>();
    private MovieViewModel viewModel;
    private AdapterMovies moviesAdapter;
    RecyclerView rvMovies;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        RecyclerView rvCategories = new RecyclerView(this);
        rvCategories.setLayoutManager(new LinearLayoutManager(this));
        rvCategories.setAdapter(new AdapterMoviesCategories(this, categories, this));
        root.addView(rvCategories, new LinearLayout.LayoutParams(0, -1, 1));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine();
        content.addView(search);
        rvMovies = new RecyclerView(this);
        rvMovies.setLayoutManager(new GridLayoutManager(this, ZalApp.getDeviceType(this) == 0 ? 3 : 5));
        moviesAdapter = new AdapterMovies(movies, this, this);
        rvMovies.setAdapter(moviesAdapter);
        content.addView(rvMovies);
        root.addView(content, new LinearLayout.LayoutParams(0, -1, 3));
        setContentView(root);

        viewModel = ViewModelProviders.of(this).get(MovieViewModel.class);
        viewModel.getCategories().observe(this, loaded -> {
            categories.clear();
            MoviesCategoriesModel favorites = new MoviesCategoriesModel();
            favorites.categoryId = "-1";
            favorites.categoryName = "Favorites";
            categories.add(favorites);
            categories.addAll(loaded);
            rvCategories.getAdapter().notifyDataSetChanged();
            if (categoryId.equals("-1") && loaded.size() > 0) {
                showCategory(loaded.get(0).categoryId);
            }
        });
        viewModel.getMovies().observe(this, loaded -> {
            movies.clear();
            movies.addAll(loaded);
            moviesAdapter.notifyDataSetChanged();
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
            rvMovies.setAdapter(moviesAdapter);
            return;
        }
        new Thread(() -> {
            List<MoviesModel> all = viewModel.getAllMovies();
            runOnUiThread(() -> {
                AdapterMoviesSearch searchAdapter = new AdapterMoviesSearch(all, this, this);
                rvMovies.setAdapter(searchAdapter);
                searchAdapter.getFilter().filter(text);
            });
        }).start();
    }

    @Override
    public void onCategoryClicked(MoviesCategoriesModel category) {
        showCategory(category.categoryId);
    }

    @Override
    public void onCategorySelected(int position) {
    }

    @Override
    public void onMovieClicked(MoviesModel movie) {
        openPlayer(movie);
    }

    @Override
    public void openPlayer(MoviesModel movie) {
        startActivity(new Intent(this, VodZalPlayer.class).putExtra("type", "movies").putExtra("movieId", (int) movie.num));
    }

    @Override
    public void onMovieFavoriteToggled(MoviesModel movie, Boolean isFocused, int focusedItem) {
    }

    @Override
    public void onMovieLongPressed(MoviesModel movie, int itemPosition) {
        toggleFavorite(movie, itemPosition);
    }

    @Override
    public void toggleFavorite(MoviesModel movie, int position) {
        viewModel.setFavorite(movie, movie.getFavorite() != 1);
        Toast.makeText(this, movie.getFavorite() == 1 ? "Added to favorites" : "Removed from favorites", Toast.LENGTH_SHORT).show();
        rvMovies.getAdapter().notifyItemChanged(position);
    }
}
