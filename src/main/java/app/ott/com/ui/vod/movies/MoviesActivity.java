/*
 * Connects MovieViewModel to the screen built by BrowseActivity. It observes categories, movies
 * and errors, and refills its own lists in place, so the adapters holding those lists only need
 * notifying. Each categories load puts a "Favorites" entry with id "-1" first. While categoryId is
 * still "-1", that load also shows the first real category. Picking a category asks the view model
 * for its movies, which arrive through the movies observer. Picking a movie starts VodZalPlayer.
 */
package app.ott.com.ui.vod.movies;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ott.com.data.model.movies.MoviesModel;
import app.ott.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.ott.com.ui.MovieViewModel;
import app.ott.com.ui.vod.BrowseActivity;
import app.ott.com.ui.vod.VodZalPlayer;
import app.ott.com.ui.vod.movies.search.AdapterMoviesSearch;

/**
 * Movies: the categories (favourites first) beside the movies of the chosen one, and a search
 * field that lists the movies whose name holds its text. A click plays a movie in VodZalPlayer,
 * a long press toggles it as favourite.
 */
public class MoviesActivity extends BrowseActivity implements AdapterMoviesCategories.OnCategoryActionListener,
        AdapterMovies.OnMovieActionListener, AdapterMoviesSearch.MovieActionListener {
    /**
     * Shared with the category adapter, so it is cleared and refilled, never replaced.
     */
    private final List<MoviesCategoriesModel> categories = new ArrayList<>();
    /**
     * Shared with moviesAdapter in the same way, so notifying is enough after a refill.
     */
    private final List<MoviesModel> movies = new ArrayList<>();
    private MovieViewModel viewModel;
    private AdapterMovies moviesAdapter;
    RecyclerView rvMovies;
    /**
     * Id of the category whose movies are requested. "-1" matches the Favorites entry; while it
     * holds, a categories load jumps to the first loaded category.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moviesAdapter = new AdapterMovies(movies, this, this);
        AdapterMoviesCategories categoryAdapter = new AdapterMoviesCategories(this, categories, this);
        rvMovies = setUpScreen(categoryAdapter, moviesAdapter);

        viewModel = ViewModelProviders.of(this).get(MovieViewModel.class);
        // LiveData delivers only once the activity is started, which is after onCreate returns. By
        // then categoryId below has been set to "-1".
        viewModel.getCategories().observe(this, loaded -> {
            categories.clear();
            MoviesCategoriesModel favorites = new MoviesCategoriesModel();
            favorites.categoryId = "-1";
            favorites.categoryName = "Favorites";
            categories.add(favorites);
            categories.addAll(loaded);
            categoryAdapter.notifyDataSetChanged();
            // Example: categories [A, B] arrive. The list becomes [Favorites, A, B], and because
            // categoryId is still "-1", A's movies are requested.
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
        // Set before loadContent, so the first categories result selects the first real category.
        categoryId = "-1";
        viewModel.loadContent(categoryId);
    }

    private void showCategory(String id) {
        categoryId = id;
        viewModel.showCategory(id);
    }

    @Override
    protected RecyclerView.Adapter<?> searchAdapter() {
        // Built from getAllMovies rather than the shown category, so a search covers every movie
        // the view model returns.
        return new AdapterMoviesSearch(viewModel.getAllMovies(), this, this);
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
        // movie.num is narrowed to an int under "movieId". "type" set to "movies" tells the player
        // which kind of item to load.
        startActivity(new Intent(this, VodZalPlayer.class).putExtra("type", "movies").putExtra("movieId", (int) movie.num));
    }

    @Override
    public void onMovieFocusChanged(MoviesModel movie, Boolean isFocused, int focusedItem) {
    }

    @Override
    public void onMovieLongPressed(MoviesModel movie, int itemPosition) {
        toggleFavorite(movie, itemPosition);
    }

    @Override
    public void toggleFavorite(MoviesModel movie, int position) {
        // The new state is the opposite of getFavorite() == 1. The toast then reads getFavorite()
        // again, so it reports whatever setFavorite left on the model.
        viewModel.setFavorite(movie, movie.getFavorite() != 1);
        showFavoriteChanged(movie.getFavorite() == 1, position);
    }
}
