/*
 * Connects a MoviesViewHolder to the views inside its item view. Each required view is found by
 * id, cast and stored in the holder's fields. The card's click calls openPlayerActivity and its
 * long-click calls SetFavorites. unbind leaves the fields and listeners in place.
 */
package app.ott.com.ui.vod.movies.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterMoviesSearch$MoviesViewHolder_ViewBinding implements Unbinder {
    public AdapterMoviesSearch$MoviesViewHolder_ViewBinding(final AdapterMoviesSearch.MoviesViewHolder target, View source) {
        View view;
        // findRequiredView throws if the id is missing from the layout; the text names the field
        // and methods in that error.
        view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
        target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", CardView.class);
        // The debouncing listener ignores a second click that comes before the first one has been
        // handled, so one tap cannot open the player twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openPlayerActivity();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                // Passes SetFavorites' true back, which marks the long press as handled.
                return target.SetFavorites();
            }
        });
        // Each lookup throws if the view is missing or has a different type.
        target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
        target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
        target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
        target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
    }

    /**
     * Empty body: the views and listeners stay set after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
