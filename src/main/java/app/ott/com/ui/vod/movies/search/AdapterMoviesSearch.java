/*
 * Shows movie search results in a grid. The full list passed to the constructor is kept apart from
 * filteredMovies, the list the rows show. The Filter from getFilter builds a new list by a
 * case-insensitive match on movie names, then swaps it in and refreshes the grid. Each bound row
 * gets its name, an icon loaded by Glide, a zoom animation while focused and a favourite badge.
 * Click and long-click on a card look the movie up in filteredMovies and pass it to
 * MovieActionListener, so they act on what the row shows.
 */
package app.ott.com.ui.vod.movies.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AdapterMoviesSearch extends RecyclerView.Adapter<AdapterMoviesSearch.MoviesViewHolder> implements Filterable {
    private Context context;
    private MovieActionListener listener;
    /**
     * Full source list; only the filter reads it, and no code here changes it.
     */
    private List<MoviesModel> movies;
    /**
     * Rows on screen; getItemCount, onBindViewHolder and both click handlers all index into this
     * list, never into movies.
     */
    private List<MoviesModel> filteredMovies;


    /**
     * Callbacks for row actions; toggleFavorite also gets the adapter position of the row that was
     * long-clicked.
     */
    public interface MovieActionListener {
        void openPlayer(MoviesModel movie);
        void toggleFavorite(MoviesModel movie, int position);

    }


    public AdapterMoviesSearch(List<MoviesModel> movies, Context context, MovieActionListener listener) {
        this.movies = movies;
        this.context = context;
        this.listener = listener;
        // Starts empty, so the grid shows no rows until a non-empty query has been filtered.
        this.filteredMovies=new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(MoviesViewHolder holder, int i) {

        MoviesModel movie = filteredMovies.get(i);
        // Alpha 200 of 255 leaves the row background about 78% opaque.
        holder.movieLinear.getBackground().setAlpha(200);

        holder.movieVodName.setText(movie.getName());

        // Icon request options, with default_icon as the placeholder and HIGH priority.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide
                .with(context)
                .load(movie.getStreamIcon())
                .apply(requestOptions)
                .into(holder.movieVodImage);

        // Focus-gained animators: elevation rises to 20 and the card scales to 1.2 on both axes,
        // each over 200 ms.
        ObjectAnimator elevationPvr = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 20);
        ObjectAnimator scaleXPvr = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.2f);
        ObjectAnimator scaleYPvr = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.2f);
        elevationPvr.setDuration(200);
        scaleXPvr.setDuration(200);
        scaleYPvr.setDuration(200);

        // Animations for when the card loses focus
        ObjectAnimator elevationNoPvr = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 0);
        ObjectAnimator scaleXNoPvr = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.0f);
        ObjectAnimator scaleYNoPvr = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.0f);
        elevationNoPvr.setDuration(200);
        scaleXNoPvr.setDuration(200);
        scaleYNoPvr.setDuration(200);

        // Animation sets
        AnimatorSet animSetPvr = new AnimatorSet();
        // play().with() makes elevation and both scale animators start together as one set.
        animSetPvr.play(elevationPvr).with(scaleXPvr).with(scaleYPvr);

        AnimatorSet animSetNoPvr = new AnimatorSet();
        animSetNoPvr.play(elevationNoPvr).with(scaleXNoPvr).with(scaleYNoPvr);

        // Focus change listener
         holder.itemMovieCard.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        animSetPvr.start();
                        holder.movieVodName.setSelected(true);
                    } else {
                        animSetNoPvr.start();
                        holder.movieVodName.setSelected(false);
                    }
                }
        );

        // Only a favorite flag of 1 shows the badge; both branches are needed because a recycled
        // row keeps the visibility of the movie it showed before.
        if(movie.getFavorite()==1){
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        }else {
            holder.imgVodMovieFav.setVisibility(View.GONE);
        }
    }

    @Override
    public MoviesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Device type 0 gets the phone layout, every other type the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new MoviesViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_movie_phone, viewGroup, false));

            // Type 1 has no body and falls through to case 2, so it gets the TV layout too.
            case 1:

            case 2:
                return new MoviesViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_movie_tv, viewGroup, false));

            default:
                return new MoviesViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_movie_tv, viewGroup, false));

        }
    }


    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                // The rows keep filteredMovies until publishResults swaps in this list.
                List<MoviesModel> found;
                // An empty query clears the results instead of showing every movie, so "" gives 0
                // rows.
                if (query.isEmpty()) {
                    found = new ArrayList<>();
                } else {
                    found = new ArrayList<>();
                    for (MoviesModel row : movies) {
                        // Both sides are lowercased, so the query "bat" matches a movie named "The
                        // Batman" anywhere in its name.
                        if (row.getName().toLowerCase().contains(query.toLowerCase())) {
                            found.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked; values is the ArrayList built in performFiltering, and
                // notifyDataSetChanged rebinds every visible row.
                filteredMovies = (List<MoviesModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {

        return filteredMovies.size();
    }

    /**
     * Holds one row's views; the binding class fills the fields and wires the card's click and
     * long-click.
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

        /**
         * Returning true consumes the long press, so openPlayerActivity does not also fire for it.
         */
        @OnLongClick({R.id.itemMovieCard})
        boolean SetFavorites() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return true;
            }
            listener.toggleFavorite(filteredMovies.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }

        @OnClick({R.id.itemMovieCard})
        void openPlayerActivity() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.openPlayer(filteredMovies.get(getAdapterPosition()));
        }

    }
}
