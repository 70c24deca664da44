/*
 * Binds live categories to reusable rows, hiding the number and logo and using the star image as a
 * lock marker. Row focus and clicks go back through CategoryListener. A focus gain also moves
 * selectedPosition, which the owner can read or set. onBindViewHolder uses that index together
 * with menuType to give focus back to the remembered row when the list is rebound. The list is
 * held by reference, not copied, so the owner edits it and then notifies the adapter.
 */
package app.ott.com.ui.live.subMenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Tvappnewcrs.app.R;

import java.util.ArrayList;

import app.ott.com.data.model.liveCategories.LiveCategoryModel;

/**
 * The live categories, in the main menu's lock screen and in the live player's menu. The row at
 * the selected position takes focus while the categories are the shown menu ("sub_menu_cat");
 * with showLock each locked category shows a lock.
 */
public class AdapterCategories extends RecyclerView.Adapter<ChannelRow> {
    private final Context context;
    private final ArrayList<LiveCategoryModel> categories;
    private final CategoryListener listener;
    /**
     * Index of the last row to gain focus. It keeps the constructor's value until a row is
     * focused.
     */
    private int selectedPosition;
    /**
     * Only the value "sub_menu_cat" lets binding request focus. Any other value given to
     * setMenuType leaves focus where it is.
     */
    private String menuType = "sub_menu_cat";
    /**
     * False by default, so locks stay hidden until setShowLock(true) is called.
     */
    private boolean showLock;

    public interface CategoryListener {
        void onCategoryClicked(LiveCategoryModel category, int position);

        void onCategoryFocused(LiveCategoryModel category, int position);

        void onCategorySelected(LiveCategoryModel category);
    }

    public AdapterCategories(Context context, ArrayList<LiveCategoryModel> categories, int selectedPosition, CategoryListener listener) {
        this.context = context;
        this.categories = categories;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setShowLock(boolean showLock) {
        this.showLock = showLock;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ChannelRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChannelRow row = new ChannelRow(context, parent);
        row.tv_channel_num_item.setVisibility(View.GONE);
        row.img_channel_image_item.setVisibility(View.GONE);
        // The star view doubles as the lock icon; whether it is visible is decided per row in
        // onBindViewHolder.
        row.img_channel_star_item.setImageResource(R.drawable.ic_lock);
        row.onFocus((v, hasFocus) -> {
            int position = row.getAdapterPosition();
            // NO_POSITION (-1) is reported while a row is being removed or is not yet laid out.
            // Skipping it keeps categories.get from being called with -1.
            if (hasFocus && position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
                // Every focus gain fires both calls: first focused, with the index, then selected,
                // with only the category.
                listener.onCategoryFocused(categories.get(position), position);
                listener.onCategorySelected(categories.get(position));
            }
        });
        row.linear_channel_item.setOnClickListener(v -> {
            // The position is read at click time because the holder is reused for other
            // categories.
            int position = row.getAdapterPosition();
            listener.onCategoryClicked(categories.get(position), position);
        });
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelRow row, int position) {
        LiveCategoryModel category = categories.get(position);
        row.tv_channel_name_item.setText(category.getCategoryName());
        // The lock shows only when showLock is on and getIsLocked() is exactly 1. For example,
        // with showLock false every lock is hidden, whatever the data says.
        row.img_channel_star_item.setVisibility(showLock && category.getIsLocked() == 1 ? View.VISIBLE : View.GONE);
        // Rebinding, for example after notifyDataSetChanged, puts focus back on the remembered
        // row, but only while categories are the shown menu.
        if (position == selectedPosition && "sub_menu_cat".equals(menuType)) {
            row.linear_channel_item.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
