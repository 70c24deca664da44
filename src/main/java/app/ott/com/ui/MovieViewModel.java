/*
 * Loads movie categories and movies from the account's server into the Room cache and posts the
 * movies of one category. The category list is observed straight from Room. All background work
 * runs on one worker thread, and cached favourite flags are copied onto each fresh movie list by
 * number.
 */
package app.ott.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ott.com.ZalApp;
import app.ott.com.data.db.ContentDao;
import app.ott.com.data.model.movies.MoviesModel;
import app.ott.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.ott.com.data.remote.ServerClient;

/**
 * Movies: categories and movies from the account's server, cached in ZalDB, which keeps the
 * favourites. Category "-1" stands for the favourites.
 */
public class MovieViewModel extends ViewModel {
    private final Executor worker = Executors.newSingleThreadExecutor();
    private final ContentDao dao = ZalApp.getDatabase().contentDao();
    private final MutableLiveData<List<MoviesModel>> movies = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();

    /** Refreshes the cache from the server, then shows the movies of categoryId. */
    public void loadContent(String categoryId) {
        worker.execute(() -> {
            try {
                // Both requests run before any write, so a failure in either one leaves the whole
                // cache as it was.
                List<MoviesCategoriesModel> categories = ServerClient.get(ServerClient.contentUrl("get_vod_categories"),
                        new TypeToken<List<MoviesCategoriesModel>>() { }.getType());
                List<MoviesModel> loaded = ServerClient.get(ServerClient.contentUrl("get_vod_streams"),
                        new TypeToken<List<MoviesModel>>() { }.getType());
                // Each cached favourite marks the fresh movie with the same number. Movies with no
                // match keep whatever favorite value was parsed from the reply.
                for (MoviesModel favorite : dao.getFavoriteMovies()) {
                    for (MoviesModel movie : loaded) {
                        if (movie.num.equals(favorite.num)) {
                            movie.favorite = 1;
                        }
                    }
                }
                // Each table is emptied before its insert, so entries the server no longer sends
                // disappear.
                dao.deleteAllMoviesCategories();
                dao.insertMoviesCategories(categories.toArray(new MoviesCategoriesModel[0]));
                dao.deleteAllMovies();
                dao.insertMovies(loaded.toArray(new MoviesModel[0]));
            } catch (Exception e) {
                // The error is posted, yet the cached movies are still shown below.
                error.postValue(e.getMessage());
            }
            movies.postValue(getMovies(categoryId));
        });
    }

    public LiveData<List<MoviesCategoriesModel>> getCategories() {
        return dao.getMoviesCategoriesLive();
    }

    public LiveData<List<MoviesModel>> getMovies() {
        return movies;
    }

    /** Messages of failed loads. */
    public LiveData<String> getError() {
        return error;
    }

    public void showCategory(String categoryId) {
        // Only reads the cache; loadContent is what refreshes from the server.
        worker.execute(() -> movies.postValue(getMovies(categoryId)));
    }

    private List<MoviesModel> getMovies(String categoryId) {
        // -1 picks the favourites from every category; any other id filters by that category.
        return categoryId.equals("-1") ? dao.getFavoriteMovies() : dao.getMoviesByCategory(categoryId);
    }

    /** Blocking: call from a worker thread. */
    public List<MoviesModel> getAllMovies() {
        return dao.getAllMovies();
    }

    /** Blocking: call from a worker thread. */
    public MoviesModel getMovieById(int movieId) {
        return dao.getMovieByNum(movieId);
    }

    public void setFavorite(MoviesModel movie, boolean favorite) {
        // The flag changes on the caller's object immediately; the row is written later on the
        // worker.
        movie.favorite = favorite ? 1 : 0;
        worker.execute(() -> dao.updateMovies(movie));
    }
}
