/*
 * Lists series categories as text rows whose background switches between a focused and a normal
 * drawable. Focusing a row stores it as selectedPosition and tells CategoryListener its position.
 * Clicking a row passes the category to onCategoryClick. On each bind, the focusable flag and the
 * selected position decide whether rows can take focus and which row requests it. Because of this,
 * rebinding returns focus to the last focused category.
 */
package app.ott.com.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;
import app.ott.com.data.model.seriesCategory.SeriesCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Tvappnewcrs.app.R;

import java.util.List;

public class AdapterSeriesCategories extends RecyclerView.Adapter<AdapterSeriesCategories.SeriesCategoriesViewHolder> {

    private List<SeriesCategoriesModel> categories;
    private CategoryListener listener;
    private Context context;
    /**
     * Defaults to true, so rows take focus until the host turns this off. It is unboxed in
     * onBindViewHolder, so it must not be set to null.
     */
    private Boolean focusable = true;
    /**
     * Both the host and the focus listener write this field, so it holds whichever of them set it
     * last; by default that is the last row to take focus.
     */
    private int selectedPosition;

    AdapterSeriesCategories(Context context, List<SeriesCategoriesModel> categories, CategoryListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    public interface CategoryListener {
        void onCategoryClick(SeriesCategoriesModel category);

        void onCategoryFocused(int position);
    }

    @NonNull
    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_categories_phone, viewGroup, false));

            case 1:
            case 2:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_categories_tv, viewGroup, false));
            default:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_categories_tv, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesCategoriesViewHolder holder, int position) {
        // Set at the start of every bind, so a recycled row follows the current flag.
        holder.linear_series_category_item.setFocusable(focusable);
        SeriesCategoriesModel category = categories.get(position);

        holder.tv_series_category_name_item.setText(category.getCategoryName());
        // Gaining focus swaps in the focused background, reports the position, and stores it in
        // selectedPosition. The check below then uses that value on later binds. Losing focus
        // restores the normal background.
        holder.linear_series_category_item.setOnFocusChangeListener((view, hasFocus) -> {

            if (hasFocus) {
                holder.linear_series_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                listener.onCategoryFocused(position);
                selectedPosition = position;
            } else {
                holder.linear_series_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }

        });
        // When rows are rebound, the last focused row asks for focus again. That runs the listener
        // above, which calls onCategoryFocused once more.
        if (selectedPosition == position && focusable) {
            holder.linear_series_category_item.requestFocus();

        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_series_category_name_item)
        TextView tv_series_category_name_item;

        @BindView(R.id.linear_series_category_item)
        LinearLayout linear_series_category_item;

        SeriesCategoriesViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick
        void clicked() {

            // The category is chosen using the index returned by getAdapterPosition().
            listener.onCategoryClick(categories.get(getAdapterPosition()));

        }

    }

    /**
     * Read only during binding, so visible rows change only after they are bound again.
     */
    public void setFocusable(Boolean focusable) {
        this.focusable = focusable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
