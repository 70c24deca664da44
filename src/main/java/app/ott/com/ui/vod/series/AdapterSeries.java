/*
 * Shows series as poster cards, each with a name, a cover loaded through Glide, and a favourite
 * marker. A card grows on focus and shrinks back when focus leaves. Both changes are reported to
 * SeriesListener through onSeriesFocusChanged, with true or false and the position captured at
 * bind. Taps go to onSeriesClick and long presses to onSeriesLongClick, using the series at the
 * holder's index. Unlike the player menus, this adapter keeps no selection or focus state of its
 * own.
 */
package app.ott.com.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.util.List;

public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.SeriesViewHolder> {
    private List<SeriesModel> seriesList;
    private SeriesListener listener;
    private Context context;

    public interface SeriesListener {
        void onSeriesClick(SeriesModel series);

        void onSeriesLongClick(SeriesModel series, int position);

        void onSeriesFocusChanged(SeriesModel series, Boolean hasFocus, int position);

    }


    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    AdapterSeries(List<SeriesModel> series, Context context, SeriesListener listener) {
        this.seriesList = series;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Device type 0 inflates the phone item layout. Any other value, including 1 and 2,
        // inflates the TV layout.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_phone, viewGroup, false));
            case 1:
            case 2:
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_tv, viewGroup, false));
            default:
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_tv, viewGroup, false));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {

        SeriesModel series = seriesList.get(position);
        holder.seriesName.setText((series.getName()));
        // Covers are centre-cropped and show default_icon until they load. DiskCacheStrategy.ALL
        // keeps both the source and the transformed image on disk, and the requests load at high
        // priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Loading into the same ImageView cancels any Glide request still running for the row this
        // holder showed before.
        Glide.with(this.context).load(series.getCover()).apply(options).into(holder.seriesImage);



        // Focused: elevation 20 and scale 1.2 over 200 ms. Normal: back to elevation 0 and scale 1
        // over 200 ms.
        ObjectAnimator cardViewElevationAnim = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 20);
        ObjectAnimator cardViewScaleXAnim = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1.2f);
        ObjectAnimator cardViewScaleYAnim = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1.2f);

        cardViewElevationAnim.setDuration(200);
        cardViewScaleXAnim.setDuration(200);
        cardViewScaleYAnim.setDuration(200);


        ObjectAnimator cardViewElevationAnimNormal = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 0);
        ObjectAnimator cardViewScaleXAnimNormal = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1f);
        ObjectAnimator cardViewScaleYAnimNormal = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1f);

        cardViewElevationAnimNormal.setDuration(200);
        cardViewScaleXAnimNormal.setDuration(200);
        cardViewScaleYAnimNormal.setDuration(200);

        AnimatorSet cardViewAnimatorSetFocused = new AnimatorSet();
        cardViewAnimatorSetFocused.play(cardViewElevationAnim).with(cardViewScaleXAnim).with(cardViewScaleYAnim);

        AnimatorSet cardViewAnimatorSetNormal = new AnimatorSet();
        cardViewAnimatorSetNormal.play(cardViewElevationAnimNormal).with(cardViewScaleXAnimNormal).with(cardViewScaleYAnimNormal);

        // Each focus change first reports to onSeriesFocusChanged (true when gained, false when
        // lost) and then starts the matching animation. Selecting the name lets a marquee label
        // scroll while the card has focus.
        holder.itemSeriesCard.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                listener.onSeriesFocusChanged(series, true, position);
                cardViewAnimatorSetFocused.start();
                holder.seriesName.setSelected(true);


            } else {
                listener.onSeriesFocusChanged(series, false, position);
                cardViewAnimatorSetNormal.start();
                holder.seriesName.setSelected(false);
            }
        });

        // The marker shows only when the favourite value is exactly 1. Any other value hides it
        // with GONE, which also removes its space from the layout. Setting it on every bind keeps
        // a recycled holder from showing a marker left over from another series.
        holder.imgSeriesFav.setVisibility(series.getFavorite() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    /**
     * Holds the five views that ButterKnife binds. Tap and long press on the card go to the two
     * methods below.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.seriesName)
        TextView seriesName;

        @BindView(R.id.seriesImage)
        ImageView seriesImage;

        @BindView(R.id.seriesLinear)
        LinearLayout seriesLinear;

        @BindView(R.id.imgseriesFav)
        ImageView imgSeriesFav;

        @BindView(R.id.itemSeriesCard)
        CardView itemSeriesCard;

        SeriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returning true consumes the long press, so releasing it does not also count as a tap.
         */
        @OnLongClick
        boolean SetFavorites() {

            listener.onSeriesLongClick(seriesList.get(getAdapterPosition()), getAdapterPosition());

            return true;
        }

        @OnClick
        void openPlayerActivity() {

            // Only the series is passed, not its index.
            listener.onSeriesClick(seriesList.get(getAdapterPosition()));

        }

    }
}
