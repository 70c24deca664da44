/*
 * ButterKnife binding for the category view holder. The name TextView is assigned first. Then the
 * required row layout is looked up, stored, and given a debounced click handler that calls
 * clicked(). If the row layout is missing, findRequiredView fails with a message naming the field
 * and the click method.
 */
package app.ott.com.ui.vod.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
    public AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding(final AdapterSeriesCategories.SeriesCategoriesViewHolder target, View source) {
        target.tv_series_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_series_category_name_item, "field 'tv_series_category_name_item'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.linear_series_category_item, "field 'linear_series_category_item' and method 'clicked'");
        target.linear_series_category_item = Utils.castView(view, R.id.linear_series_category_item, "field 'linear_series_category_item'", LinearLayout.class);
        // DebouncingOnClickListener ignores repeat clicks fired in quick succession, so one press
        // opens the category only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
