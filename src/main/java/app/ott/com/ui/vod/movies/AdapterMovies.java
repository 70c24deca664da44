/*
 * Shows movies with a poster, a name and a favorite marker, and turns user actions into calls on
 * an OnMovieActionListener supplied by the owner. Each bind loads the poster with Glide and builds
 * two animator sets: one enlarges and raises the card on focus, the other shrinks it back when
 * focus leaves. Each focus change is reported to the listener together with the item's position.
 * Clicks and long presses are wired by the generated holder binding and resolved back to a
 * MoviesModel from the movies list.
 */
package app.ott.com.ui.vod.movies;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;
import app.ott.com.data.model.movies.MoviesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.Tvappnewcrs.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AdapterMovies extends RecyclerView.Adapter<AdapterMovies.MoviesViewHolder> {
    private Context context;
    /**
     * The list is held by reference from the constructor, and its indices are the positions passed
     * to the listener.
     */
    private List<MoviesModel> movies;
    private OnMovieActionListener listener;

    AdapterMovies(List<MoviesModel> movies, Context context, OnMovieActionListener listener) {
        this.movies = movies;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs on every focus change of a card. On gain it reports true with the position, marks the
     * name selected and plays the grow set. On loss it reports false and plays the shrink set.
     */
    private void onMovieFocusChanged(MoviesModel model, int itemPosition, MoviesViewHolder holder, AnimatorSet focusIn, AnimatorSet focusOut, View v, boolean hasFocus) {
        if (hasFocus) {
            listener.onMovieFocusChanged(model, true, itemPosition);
            holder.movieVodName.setSelected(true);
            focusIn.start();
        } else {
            listener.onMovieFocusChanged(model, false, itemPosition);
            holder.movieVodName.setSelected(false);
            focusOut.start();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesViewHolder holder, int position) {
        MoviesModel model = movies.get(position);
        holder.movieVodName.setText(model.getName());

        // The request options reference default_icon and set high priority, and they are rebuilt
        // on every bind.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH);
        // Glide ties the load to the adapter's context, and a recycled holder's earlier request on
        // this image view is replaced by this one.
        Glide
                .with(context)
                .load(model.getStreamIcon())
                .apply(requestOptions)
                .into(holder.movieVodImage);
        // A single-value ObjectAnimator starts from the property's current value, so if focus
        // flips mid-animation the opposite set starts from wherever the card is. Focus goes to
        // elevation 20 and scale 1.2 in 200 ms, so a 100 px wide card is drawn 120 px wide;
        // unfocus returns to 0 and 1.0.
        ObjectAnimator Focus_Elevation = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 20f);
        ObjectAnimator Focus_ScaleX = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.2f);
        ObjectAnimator Focus_ScaleY = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.2f);
        Focus_Elevation.setDuration(200);
        Focus_ScaleX.setDuration(200);
        Focus_ScaleY.setDuration(200);
        ObjectAnimator UnFocus_Elevation = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 0f);
        ObjectAnimator UnFocus_ScaleX = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.0f);
        ObjectAnimator UnFocus_ScaleY = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.0f);
        UnFocus_Elevation.setDuration(200);
        UnFocus_ScaleX.setDuration(200);
        UnFocus_ScaleY.setDuration(200);
        AnimatorSet focusIn = new AnimatorSet();
        focusIn.play(Focus_Elevation).with(Focus_ScaleX).with(Focus_ScaleY);
        AnimatorSet focusOut = new AnimatorSet();
        focusOut.play(UnFocus_Elevation).with(UnFocus_ScaleX).with(UnFocus_ScaleY);
        // The focus listener is replaced on every bind, so a recycled holder reports the newly
        // bound model and the position captured here.
        holder.itemMovieCard.setOnFocusChangeListener((v, hasFocus) -> onMovieFocusChanged(model, position, holder, focusIn, focusOut, v, hasFocus));

        // Visibility is set in both branches because holders are reused. Only a favorite value of
        // exactly 1 shows the marker, and any other value hides it.
        if (model.getFavorite() == 1) {
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        } else {
            holder.imgVodMovieFav.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MoviesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Device types 1 and 2, and any unlisted value, use the TV item layout; only 0 gets the
        // phone layout.
        switch (ZalApp.getDeviceType(context)) {
            case 1:
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_movie_tv, parent, false);
                return new MoviesViewHolder(view);

            case 0: //Phone
                view = LayoutInflater.from(context).inflate(R.layout.item_movie_phone, parent, false);
                return new MoviesViewHolder(view);

            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_movie_tv, parent, false);
                return new MoviesViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields and hooks the click and long-click
     * handlers below to the card.
     */
    class MoviesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;
        @BindView(R.id.movieImage)
        ImageView movieVodImage;
        @BindView(R.id.movieName)
        TextView movieVodName;
        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;
        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;


        MoviesViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void openPlayerActivity() {
            // The movie is looked up in the list when the click happens, not captured at bind
            // time.
            MoviesModel movie = movies.get(getAdapterPosition());
            listener.onMovieClicked(movie);
        }

        @OnLongClick
        boolean SetFavorites() {
            MoviesModel movie = movies.get(getAdapterPosition());
            listener.onMovieLongPressed(movie,getAdapterPosition());
            // Returning true consumes the long press, so the same touch does not also run
            // openPlayerActivity.
            return true;
        }

    }

    /**
     * Implemented by the screen that owns the list. onMovieFocusChanged receives the cards'
     * focus changes, with true on gain and false on loss.
     */
    public interface OnMovieActionListener {
        void onMovieClicked(MoviesModel movies);

        void onMovieFocusChanged(MoviesModel movies, Boolean isFocused, int focusedItem);

        void onMovieLongPressed(MoviesModel movies, int itemPosition);
    }
}
