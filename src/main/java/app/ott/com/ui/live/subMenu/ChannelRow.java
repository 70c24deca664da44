/*
 * Holds the views of one live-menu row. It inflates the phone layout when ZalApp.getDeviceType
 * returns 0 and the TV layout otherwise, so both layouts must define the same five view ids.
 * onFocus installs a focus listener on linear_channel_item that swaps its background and then
 * passes every change on to the adapter's own listener. Calling onFocus again replaces the earlier
 * listener, because a view keeps only one focus listener.
 */
package app.ott.com.ui.live.subMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Tvappnewcrs.app.R;

import app.ott.com.ZalApp;

/**
 * A row of the live menus (categories, channels, search results), in the phone or the TV form of
 * item_channel_sub_menu; its background shows focus.
 */
public class ChannelRow extends RecyclerView.ViewHolder {
    public final LinearLayout linear_channel_item;
    public final TextView tv_channel_num_item;
    public final TextView tv_channel_name_item;
    public final ImageView img_channel_image_item;
    public final ImageView img_channel_star_item;

    public ChannelRow(Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        super(LayoutInflater.from(context).inflate(ZalApp.getDeviceType(context) == 0
                ? R.layout.item_channel_sub_menu_phone : R.layout.item_channel_sub_menu_tv, parent, false));
        // The view ids are looked up once here, so binding can reuse the fields without searching
        // again.
        linear_channel_item = itemView.findViewById(R.id.linear_channel_item);
        tv_channel_num_item = itemView.findViewById(R.id.tv_channel_num_item);
        tv_channel_name_item = itemView.findViewById(R.id.tv_channel_name_item);
        img_channel_image_item = itemView.findViewById(R.id.img_channel_image_item);
        img_channel_star_item = itemView.findViewById(R.id.img_channel_star_item);
    }

    /** Shows focus; tells onFocus of a gain with the row's position. */
    public void onFocus(View.OnFocusChangeListener also) {
        // The background is switched first. Both gains and losses are then passed on, and each
        // adapter decides which of them to act on.
        linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> {
            linear_channel_item.setBackground(ContextCompat.getDrawable(v.getContext(), hasFocus
                    ? R.drawable.item_channel_style_focused : R.drawable.item_channel_style_normal));
            also.onFocusChange(v, hasFocus);
        });
    }
}
