/*
 * ButterKnife binding for the series view holder. The required card gets two handlers: a debounced
 * click that calls openPlayerActivity, and a long click that calls SetFavorites. After that, the
 * cover image, name, favourite icon and linear layout are assigned to the holder from the item
 * view. If any of these views is missing from the inflated layout, binding fails when the holder
 * is created.
 */
package app.ott.com.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterSeries$SeriesViewHolder_ViewBinding implements Unbinder {

    public AdapterSeries$SeriesViewHolder_ViewBinding(final AdapterSeries.SeriesViewHolder holder, View source) {
        // The error text names the field and both methods, so a layout without the card shows
        // everything that depends on it.
        View view = Utils.findRequiredView(source, R.id.itemSeriesCard, "field 'itemSeriesCard', method 'openPlayerActivity', and method 'SetFavorites'");
        holder.itemSeriesCard = Utils.castView(view, R.id.itemSeriesCard, "field 'itemSeriesCard'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.openPlayerActivity();
            }
        });
        // The long-click result is returned unchanged, so SetFavorites returning true consumes the
        // press.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return holder.SetFavorites();
            }
        });
        holder.seriesImage = Utils.findRequiredViewAsType(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
        holder.seriesName = Utils.findRequiredViewAsType(source, R.id.seriesName, "field 'seriesName'", TextView.class);
        // The layout id is spelled imgseriesFav with a lower-case s, while the field is
        // imgSeriesFav. Renaming either one means keeping the other in step.
        holder.imgSeriesFav = Utils.findRequiredViewAsType(source, R.id.imgseriesFav, "field 'imgSeriesFav'", ImageView.class);
        holder.seriesLinear = Utils.findRequiredViewAsType(source, R.id.seriesLinear, "field 'seriesLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
