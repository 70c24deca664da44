/*
 * Lists recorded channels, with one row per channel and a highlight that follows focus. A shared
 * selectedPosition links binding to focus. A focused row records its position, and when rows are
 * bound, the row at selectedPosition asks for focus and gets the primary-dark text colour. Number
 * and star views are always hidden. A click passes the channel and its position to
 * ChannelSelectListener.
 */
package app.ott.com.ui.vod.recorded;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;
import app.ott.com.data.model.recordedChannel.RecordedChannel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Tvappnewcrs.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterRecordedChannels extends RecyclerView.Adapter<AdapterRecordedChannels.ChannelViewHolder> {
    private Context context;
    private ArrayList<RecordedChannel> channels;
    private ChannelSelectListener listener;
    /**
     * Left at 0 unless set, so on first bind the first row asks for focus.
     */
    private int selectedPosition;

    public interface ChannelSelectListener {
        void onChannelSelected(RecordedChannel channel, int position);
    }

    public AdapterRecordedChannels(Context context, ArrayList<RecordedChannel> channels, ChannelSelectListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder viewHolder, int position) {
        RecordedChannel channel = channels.get(position);

        viewHolder.tv_channel_name_item.setText(channel.getName());
        // White is reset on every bind because a recycled row may still carry the highlight
        // colour.
        viewHolder.tv_channel_name_item.setTextColor(Color.WHITE);
        // Channel numbers are not shown for recorded channels.
        viewHolder.tv_channel_num_item.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide
                .with(context)
                .load(channel.getImg())
                .apply(options)
                .into(viewHolder.img_channel_image_item);
        // The favourite star is always hidden in this list.
        viewHolder.img_channel_star_item.setVisibility(View.GONE);
        // requestFocus fires the holder's focus listener, which applies the focused background and
        // sets selectedPosition again.
        if(selectedPosition==position){
            viewHolder.linear_channel_item.requestFocus();
            viewHolder.tv_channel_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }

    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Device type 0 gets the phone layout, every other type the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_channel_sub_menu_phone, viewGroup, false));

            // Type 1 falls through to case 2 and gets the TV layout.
            case 1:

            case 2:
                return new ChannelViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));

            default:
                return new ChannelViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));

        }
    }
    /**
     * No notify call follows, so the new position takes effect only when rows are next bound.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
    /**
     * Defers to the default, so every row has the same view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;

        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;

        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;

        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;

        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; the position is read when focus changes, so it stays right
            // after the holder is recycled.
            linear_channel_item.setOnFocusChangeListener((view, hasFocus) ->onChannelFocusChanged(view,hasFocus));
        }

        private void onChannelFocusChanged(View view, boolean hasFocus){
            if(hasFocus){
                // Only the field changes; other rows are not rebound, so their text colour updates
                // only on a later bind.
                selectedPosition=getAdapterPosition();
                linear_channel_item.setBackground(ContextCompat.getDrawable(context,R.drawable.item_small_dialog_focused));
            }else{
                linear_channel_item.setBackground(ContextCompat.getDrawable(context,R.drawable.item_channel_style_normal));
            }
        }

        @OnClick({R.id.linear_channel_item})
        void play() {
            // The channel comes from channels at the holder's current position, matching the row
            // that was clicked.
            listener.onChannelSelected(channels.get(getAdapterPosition()),getAdapterPosition());
        }
    }
}
