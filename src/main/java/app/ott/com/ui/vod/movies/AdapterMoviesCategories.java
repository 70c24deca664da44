/*
 * Lists movie categories and tells an OnCategoryActionListener when one is clicked or gains focus.
 * On focus gain the row switches to the focused background, reports its position and records it as
 * selectedPosition. The row at selectedPosition asks for focus again whenever it is bound, which
 * restores focus after a rebind. The owner can turn item focusability off or choose the selected
 * row, and both settings apply at the next bind.
 */
package app.ott.com.ui.vod.movies;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;
import app.ott.com.data.model.moviesCategories.MoviesCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Tvappnewcrs.app.R;

import java.util.List;

public class AdapterMoviesCategories extends RecyclerView.Adapter<AdapterMoviesCategories.MoviesCategoriesViewHolder> {

    private Context context;
    private List<MoviesCategoriesModel> categories;
    private OnCategoryActionListener listener;
    /**
     * Defaults to 0, so the first category requests focus on its first bind while focusable is
     * true.
     */
    private int selectedPosition;
    /**
     * This boxed flag is read on every bind, so a null passed through setFocusable would throw
     * when it is unboxed there.
     */
    private Boolean focusable = true;


    AdapterMoviesCategories(Context context, List<MoviesCategoriesModel> categories, OnCategoryActionListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Only the gain path updates selectedPosition and notifies the listener; losing focus just
     * restores the normal background.
     */
    private void onCategoryFocusChanged(MoviesCategoriesViewHolder holder, int itemPosition, View v, boolean hasFocus){
        if(hasFocus) {
            holder.linear_movie_category_item.setBackground(context.getDrawable(R.drawable.item_channel_style_focused));
            listener.onCategorySelected(itemPosition);
            selectedPosition=itemPosition;

        } else {
            holder.linear_movie_category_item.setBackground(context.getDrawable(R.drawable.item_channel_style_normal));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesCategoriesViewHolder holder, int position) {
        // Focusability is set in both directions because recycled holders may keep the value from
        // an earlier bind.
        if (focusable) {
            holder.linear_movie_category_item.setFocusable(true);
        } else {
            holder.linear_movie_category_item.setFocusable(false);
        }
        MoviesCategoriesModel category = categories.get(position);

        holder.tv_movie_category_name_item.setText(category.getCategoryName());

        holder.linear_movie_category_item.setOnFocusChangeListener((v, hasFocus) -> onCategoryFocusChanged(holder,position,v,hasFocus));
        // Both conditions are needed: with selectedPosition 3 and focusable false, row 3 binds
        // without taking focus.
        if (selectedPosition == position) {
            Log.e("devT", String.valueOf(position));
            if(focusable) {
                holder.linear_movie_category_item.requestFocus();
            }
        }



    }

    @NonNull
    @Override
    public MoviesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (ZalApp.getDeviceType(context)) {
            case 1:
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                return new MoviesCategoriesViewHolder(view);

            case 0: //Phone
                view = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_phone, parent, false);
                return new MoviesCategoriesViewHolder(view);

            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                return new MoviesCategoriesViewHolder(view);
        }
    }

    /**
     * Does not rebind by itself, so rows already on screen keep their old focusability until they
     * are bound again.
     */
    public void setFocusable(Boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * Takes effect only at that row's next bind, where it requests focus if focusable is true.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_movie_category_item) LinearLayout linear_movie_category_item;
        @BindView(R.id.tv_movie_category_name_item) TextView tv_movie_category_name_item;

        MoviesCategoriesViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }

        @OnClick
        void clicked(){
            // The category is read from the list when the click happens, so the row reports the
            // model it currently shows.
            MoviesCategoriesModel category = categories.get(getAdapterPosition());
            listener.onCategoryClicked(category);
        }
    }

    public interface OnCategoryActionListener {
        void onCategoryClicked(MoviesCategoriesModel category);
        void onCategorySelected(int position);
    }


}
