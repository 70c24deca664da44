/*
 * Shows the series that match a typed search as cards in a RecyclerView, and passes taps and long
 * presses on them to a listener. The full list passed in is never shown directly. getFilter builds
 * the visible list from it, publishResults stores that list and refreshes, and onBindViewHolder,
 * getItemCount and the holder's click handlers all read the visible list. The visible list starts
 * empty, so no card appears until a filter has run with a non-empty query. The card layout depends
 * on ZalApp.getDeviceType, and each bound card animates when it gains or loses focus.
 */
package app.ott.com.ui.vod.series.search;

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
import app.ott.com.data.model.series.SeriesModel;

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

public class AdapterSeriesSearch extends RecyclerView.Adapter<AdapterSeriesSearch.SeriesViewHolder> implements Filterable {

    /**
     * Full list to search, taken from the constructor; only the filter reads it.
     */
    private List<SeriesModel> seriesList;
    /**
     * Rows actually displayed; positions in onBindViewHolder and in the holder's click handlers
     * index this list, not seriesList.
     */
    private List<SeriesModel> filteredList;
    private Context context;
    private SeriesActionListener listener;

    /**
     * Receives taps on a card, and long presses together with the row position.
     */
    public interface SeriesActionListener {
        void onSeriesClick(SeriesModel seriesModel);

        void onSetFavorite(SeriesModel seriesModel, int position);
    }

    public AdapterSeriesSearch(List<SeriesModel> list, Context context, SeriesActionListener listener) {
        this.seriesList = list;
        this.context = context;
        this.listener = listener;
        this.filteredList = new ArrayList<>();
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A uiType of 0 uses the phone layout; 1, 2 and any other value use the TV layout, so only
        // 0 differs.
        int uiType = ZalApp.getDeviceType(context);
        switch (uiType) {
            case 0:
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_phone, parent, false));
            case 1:
            case 2:
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_tv, parent, false));
            default:
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        SeriesModel seriesModel = filteredList.get(position);

        // Drawable alpha runs from 0 to 255, so 200 leaves the row background about 78 percent
        // opaque.
        holder.seriesLinear.getBackground().setAlpha(200);
        holder.seriesName.setText(seriesModel.getName());

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(context).load(seriesModel.getCover())
                .apply(requestOptions)
                .into(holder.seriesImage);

        // On focus the card grows by 20 percent and lifts to elevation 20 over 200 ms, so a card
        // 100 px wide becomes 120 px; the lose-focus animators below return scale to 1 and
        // elevation to 0 over the same time.
        ObjectAnimator elevationAnimFocus = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 20);
        ObjectAnimator scaleAnimXFocus = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1.2f);
        ObjectAnimator scaleAnimYFocus = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1.2f);
        elevationAnimFocus.setDuration(200);
        scaleAnimXFocus.setDuration(200);
        scaleAnimYFocus.setDuration(200);

        ObjectAnimator elevationAnimLoseFocus = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 0);
        ObjectAnimator scaleAnimXLoseFocus = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1f);
        ObjectAnimator scaleAnimYLoseFocus = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1f);
        elevationAnimLoseFocus.setDuration(200);
        scaleAnimXLoseFocus.setDuration(200);
        scaleAnimYLoseFocus.setDuration(200);

        // Each set plays its three animators together; both sets are built on every bind so they
        // target this holder's card.
        AnimatorSet animSetFocus = new AnimatorSet();
        animSetFocus.play(elevationAnimFocus).with(scaleAnimXFocus).with(scaleAnimYFocus);
        AnimatorSet animSetLoseFocus = new AnimatorSet();
        animSetLoseFocus.play(elevationAnimLoseFocus).with(scaleAnimXLoseFocus).with(scaleAnimYLoseFocus);
        // Setting the listener replaces the one from an earlier bind of this recycled holder; the
        // name is marked selected on both gain and loss of focus.
        holder.itemSeriesCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animSetFocus.start();
            } else {
                animSetLoseFocus.start();
            }
            holder.seriesName.setSelected(true);
        });

        // Only a favorite value of exactly 1 shows the marker; both branches are needed because a
        // recycled holder keeps the visibility from its previous row.
        if (seriesModel.getFavorite() == 1) {
            holder.imgSeriesFav.setVisibility(View.VISIBLE);
        } else {
            holder.imgSeriesFav.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Holds the card views bound by ButterKnife.bind; the click handlers look up their row in
     * filteredList at press time, so they follow the current list.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSeriesCard)
        CardView itemSeriesCard;
        @BindView(R.id.seriesImage)
        ImageView seriesImage;
        @BindView(R.id.imgseriesFav)
        ImageView imgSeriesFav;
        @BindView(R.id.seriesName)
        TextView seriesName;
        @BindView(R.id.seriesLinear)
        LinearLayout seriesLinear;

        SeriesViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void openPlayerActivity() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onSeriesClick(filteredList.get(getAdapterPosition()));
        }

        /**
         * Returns true so the long press is consumed and no click is delivered after it.
         */
        @OnLongClick
        boolean SetFavorites() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return true;
            }
            listener.onSetFavorite(filteredList.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Matches by case-insensitive substring over seriesList, so the key "bre" keeps
            // "Breaking Bad" but not "Lost"; an empty key gives an empty list, so clearing the
            // search shows nothing rather than everything.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String key = constraint.toString();
                // The rows keep filteredList until publishResults swaps in this list.
                List<SeriesModel> found;
                if (key.isEmpty()) {
                    found = new ArrayList<>();
                } else {
                    found = new ArrayList<>();
                    for (SeriesModel seriesModel : seriesList) {
                        if (seriesModel.getName().toLowerCase().contains(key.toLowerCase())) {
                            found.add(seriesModel);
                        }
                    }
                }
                FilterResults filteredResults = new FilterResults();
                filteredResults.values = found;
                return filteredResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On UI Filtered
                filteredList = (List<SeriesModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
