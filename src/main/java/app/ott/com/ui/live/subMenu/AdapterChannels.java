/*
 * Binds channels to the shared row layout: number, name, a logo loaded by Glide, and a star for
 * favourites. Focus changes, clicks and long clicks on a row go to ChannelListener. Focus gains
 * update selectedPosition, and binding uses it together with viewState to refocus the remembered
 * row while viewState is "sub_menu_cha". The channel list is held by reference, so the owner edits
 * it in place and then notifies the adapter.
 */
package app.ott.com.ui.live.subMenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Tvappnewcrs.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.ott.com.data.model.liveChannels.ChannelModel;

/**
 * The channels of a category in the live player's menu: number, logo, name and a star for a
 * favourite. A click plays the channel, a long click toggles it as favourite. The row at the
 * selected position takes focus while the channels are the shown menu ("sub_menu_cha").
 */
public class AdapterChannels extends RecyclerView.Adapter<ChannelRow> {
    private final Context context;
    private final ArrayList<ChannelModel> channels;
    private final ChannelListener listener;
    /**
     * Only "sub_menu_cha" makes binding request focus. setViewState changes it when another menu
     * takes over.
     */
    private String viewState;
    /**
     * Index of the last row to gain focus. A focus loss leaves it unchanged.
     */
    private int selectedPosition;

    public interface ChannelListener {
        void onChannelClicked(ChannelModel channel, int position);

        void onFavoriteClicked(ChannelModel channel, int position);

        void onFavoriteChanged(boolean isFavorite);

        void onListFocusChanged(boolean hasFocus);
    }

    public AdapterChannels(Context context, ArrayList<ChannelModel> channels, String viewState, int selectedPosition, ChannelListener listener) {
        this.context = context;
        this.channels = channels;
        this.viewState = viewState;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    public void setViewState(String viewState) {
        this.viewState = viewState;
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
        // The listener hears both gains and losses, so the owner can tell whether the channel list
        // still holds focus.
        row.onFocus((v, hasFocus) -> {
            if (hasFocus) {
                // This can become NO_POSITION (-1) while a row is being removed; no row matches -1
                // on the next bind.
                selectedPosition = row.getAdapterPosition();
            }
            listener.onListFocusChanged(hasFocus);
        });
        // The position is read when the click happens because the holder is reused for other
        // channels.
        row.linear_channel_item.setOnClickListener(v ->
                listener.onChannelClicked(channels.get(row.getAdapterPosition()), row.getAdapterPosition()));
        row.linear_channel_item.setOnLongClickListener(v -> {
            ChannelModel channel = channels.get(row.getAdapterPosition());
            // onFavoriteChanged reads getFavorite() only after onFavoriteClicked returns, so it
            // reports whatever state the listener left on the model.
            listener.onFavoriteClicked(channel, row.getAdapterPosition());
            listener.onFavoriteChanged(channel.getFavorite() == 1);
            // Returning true consumes the long press, so the click listener does not fire as well.
            return true;
        });
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelRow row, int position) {
        ChannelModel channel = channels.get(position);
        row.tv_channel_num_item.setText(String.valueOf(channel.getNum()));
        row.tv_channel_name_item.setText(channel.getName());
        // The star is shown only when getFavorite() is 1.
        row.img_channel_star_item.setVisibility(channel.getFavorite() == 1 ? View.VISIBLE : View.GONE);
        // The placeholder icon shows while the logo loads; fitCenter keeps the logo's aspect ratio
        // inside the view.
        Glide.with(context).load(channel.getStreamIcon())
                .apply(new RequestOptions().fitCenter().placeholder(R.drawable.icon))
                .into(row.img_channel_image_item);
        // Rebinding returns focus to the remembered channel only while the channel list is the
        // shown menu.
        if (position == selectedPosition && "sub_menu_cha".equals(viewState)) {
            row.linear_channel_item.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
