/*
 * Filters a fixed list of channels by name and shows the matches as ChannelRow items, with the
 * logo and star hidden. The Filter's performFiltering builds the match list on a background
 * thread, and publishResults swaps the list in and redraws. A tap on a row hands that row's
 * channel from the current results to the SearchListener.
 */
package app.ott.com.ui.live.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ott.com.data.model.liveChannels.ChannelModel;
import app.ott.com.ui.live.subMenu.ChannelRow;

/**
 * The channels whose name holds the search text, ignoring case; empty until a text is given.
 */
public class AdapterSearch extends RecyclerView.Adapter<ChannelRow> implements Filterable {
    /**
     * Every filter run searches this full list. The list is held as passed in, so changes made to
     * it later show up on the next search.
     */
    private final List<ChannelModel> channels;
    private final Context context;
    private final SearchListener listener;
    /**
     * Starts empty, so nothing shows until a filter has published its results.
     */
    private List<ChannelModel> results = new ArrayList<>();

    public interface SearchListener {
        void onSearchResultClicked(ChannelModel channel);
    }

    public AdapterSearch(List<ChannelModel> channels, Context context, SearchListener listener) {
        this.channels = channels;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChannelRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChannelRow row = new ChannelRow(context, parent);
        row.img_channel_image_item.setVisibility(View.GONE);
        row.img_channel_star_item.setVisibility(View.GONE);
        row.onFocus((v, hasFocus) -> { });
        // The position is read when the click happens, so it matches the results list as it stands
        // at that moment.
        row.linear_channel_item.setOnClickListener(v -> listener.onSearchResultClicked(results.get(row.getAdapterPosition())));
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelRow row, int position) {
        row.tv_channel_num_item.setText(String.valueOf(results.get(position).getNum()));
        row.tv_channel_name_item.setText(results.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<ChannelModel> found = new ArrayList<>();
                // Both sides are lowercased with the default locale, so "bbc" matches "BBC One".
                // An empty text matches every channel that has a name, since contains("") is true.
                String query = text.toString().toLowerCase();
                for (ChannelModel channel : channels) {
                    // Channels with a null name never match and are skipped.
                    if (channel.getName() != null && channel.getName().toLowerCase().contains(query)) {
                        found.add(channel);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults filterResults) {
                // Runs on the main thread. The whole results list is replaced and the adapter
                // redraws every row.
                results = (List<ChannelModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
