/*
 * ButterKnife binding for the season view holder. It looks up the required card, assigns it and
 * the name label to the holder, and sends card clicks to holder.click(). A layout without the card
 * fails at findRequiredView.
 */
package app.ott.com.ui.vod.series;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterSeasonInPlayer$seasonsViewHolder_ViewBinding implements Unbinder {

    public AdapterSeasonInPlayer$seasonsViewHolder_ViewBinding(final AdapterSeasonInPlayer.seasonsViewHolder holder, View source) {
        View view = Utils.findRequiredView(source, R.id.itemSeason, "field 'itemSeason' and method 'click'");
        holder.itemSeason = Utils.castView(view, R.id.itemSeason, "field 'itemSeason'", CardView.class);
        // The debounced listener ignores rapid repeat presses, so one press selects the season
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.click();
            }
        });
        holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
