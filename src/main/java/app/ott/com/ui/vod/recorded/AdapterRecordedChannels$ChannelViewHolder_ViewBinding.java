/*
 * Connects a ChannelViewHolder to the views inside its item view. The channel row layout is found
 * by id, cast to LinearLayout and given a click listener that calls play. The name, number, image
 * and star views are then looked up and stored. unbind does nothing, so the fields stay set.
 */
package app.ott.com.ui.vod.recorded;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterRecordedChannels$ChannelViewHolder_ViewBinding implements Unbinder {
    public AdapterRecordedChannels$ChannelViewHolder_ViewBinding(final AdapterRecordedChannels.ChannelViewHolder target, View source) {
        View view;
        // Throws if the layout has no linear_channel_item; the text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
        target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        // The debouncing listener ignores a click that comes before the previous one is handled,
        // so play is not called twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.play();
            }
        });
        // Each lookup throws if the view is missing or has another type.
        target.tv_channel_num_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
        target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
        target.img_channel_star_item = Utils.findRequiredViewAsType(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
        target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    }

    /**
     * Empty: the references and the click listener are kept after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
