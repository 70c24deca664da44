/*
 * Connects an AdapterMovies item holder to its views. The card is looked up once and used both as
 * the field value and as the target of the click and long-click listeners. The remaining image and
 * text fields are then filled from the same item view.
 */
package app.ott.com.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterMovies$MoviesViewHolder_ViewBinding implements Unbinder {

    public AdapterMovies$MoviesViewHolder_ViewBinding(AdapterMovies.MoviesViewHolder target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
        target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", CardView.class);
        // Clicks pass through ButterKnife's debouncing listener before openPlayerActivity runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openPlayerActivity();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The holder's return value is passed straight back, so a true from SetFavorites
                // marks the long press as handled.
                return target.SetFavorites();
            }
        });
        target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
        target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
        target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
        target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
