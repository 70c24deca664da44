/*
 * Runs the movies screen against the stub server with a signed-in session. The first test follows
 * one path from the category list through a favourite to playback, and the second types into the
 * search field. RecyclerViews are measured and laid out by hand before rows are read, since they
 * create no children otherwise.
 */
package app.ott.com.ui.vod.movies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Tvappnewcrs.app.R;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ott.com.SignedIn;
import app.ott.com.Waiting;
import app.ott.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.ott.com.ui.vod.VodZalPlayer;
import app.ott.com.ui.vod.movies.search.AdapterMoviesSearch;

/** Movies against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class MoviesActivityTest {

    @Before
    public void setUp() {
        SignedIn.session();
    }

    @Test
    public void listsACategoryKeepsFavouritesAndPlaysAMovie() {
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        Waiting.until(() -> movies.rvMovies.getAdapter().getItemCount() == 2);
        movies.rvMovies.measure(0, 0);
        movies.rvMovies.layout(0, 0, 1000, 1000);

        // A long press toggles the first movie into favourites; the list still holds both movies.
        movies.rvMovies.getChildAt(0).findViewById(R.id.itemMovieCard).performLongClick();
        Waiting.until(() -> movies.rvMovies.getAdapter().getItemCount() == 2);
        // Shows favourites through the category "-1" built below; only the one marked movie
        // remains.
        movies.onCategoryClicked(favorites());
        Waiting.until(() -> movies.rvMovies.getAdapter().getItemCount() == 1);

        Waiting.click(movies.rvMovies.getChildAt(0).findViewById(R.id.itemMovieCard));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VodZalPlayer.class.getName(), play.getComponent().getClassName());
        // The click passes the movie's id, 1, in the intent.
        assertEquals(1, play.getIntExtra("movieId", -1));

        VodZalPlayer player = Robolectric.buildActivity(VodZalPlayer.class, play).setup().get();
        PlayerView view = player.findViewById(R.id.video_view);
        Waiting.until(() -> view.getPlayer() != null);
        // The URL joins the session's server URL, username 123456 and password p123456 under
        // /movie/ with the file 1001.mp4.
        assertEquals("http://127.0.0.1:8099/movie/123456/p123456/1001.mp4",
                view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aSearchListsTheMoviesWhoseNameHoldsIt() {
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        Waiting.until(() -> movies.rvMovies.getAdapter().getItemCount() == 2);
        ((EditText) ((ViewGroup) movies.rvMovies.getParent()).getChildAt(0)).setText("road");
        // Typing swaps the list to the search adapter; only "The Long Road" holds "road", so one
        // row is left.
        Waiting.until(() -> movies.rvMovies.getAdapter() instanceof AdapterMoviesSearch
                && movies.rvMovies.getAdapter().getItemCount() == 1);
        movies.rvMovies.measure(0, 0);
        movies.rvMovies.layout(0, 0, 1000, 1000);
        assertEquals("The Long Road", ((TextView) movies.rvMovies.getChildAt(0).findViewById(R.id.movieName)).getText().toString());
    }

    /**
     * A category with id "-1", which onCategoryClicked treats as the favourites list, as the count
     * of one in the first test shows.
     */
    private static MoviesCategoriesModel favorites() {
        MoviesCategoriesModel favorites = new MoviesCategoriesModel();
        favorites.categoryId = "-1";
        return favorites;
    }
}
