/*
 * Connects a SeriesViewHolder to its inflated item view: it finds each view by id and stores it in
 * the holder's field. It also attaches click and long-click listeners to the card that call the
 * holder's openPlayerActivity and SetFavorites.
 */
package app.ott.com.ui.vod.series.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterSeriesSearch$SeriesViewHolder_ViewBinding implements Unbinder {
  public AdapterSeriesSearch$SeriesViewHolder_ViewBinding(AdapterSeriesSearch.SeriesViewHolder target, View source) {
    View view;
    // The card view is required; the message names the field and both methods, so a missing id
    // points to all three uses.
    target.itemSeriesCard = Utils.castView(view = Utils.findRequiredView(source, R.id.itemSeriesCard, "field 'itemSeriesCard', method 'openPlayerActivity', and method 'SetFavorites'"), R.id.itemSeriesCard, "field 'itemSeriesCard'", CardView.class);
    // Clicks go through ButterKnife's debouncing listener, which drops repeat clicks that arrive
    // before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPlayerActivity();
      }
    });
    // The long-click result is passed straight back, so SetFavorites returning true consumes the
    // press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.SetFavorites();
      }
    });
    target.seriesImage = Utils.findRequiredViewAsType(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
    target.seriesName = Utils.findRequiredViewAsType(source, R.id.seriesName, "field 'seriesName'", TextView.class);
    target.imgSeriesFav = Utils.findRequiredViewAsType(source, R.id.imgseriesFav, "field 'imgSeriesFav'", ImageView.class);
    target.seriesLinear = Utils.findRequiredViewAsType(source, R.id.seriesLinear, "field 'seriesLinear'", LinearLayout.class);
  }

    @Override
    public void unbind() {
    }
}
