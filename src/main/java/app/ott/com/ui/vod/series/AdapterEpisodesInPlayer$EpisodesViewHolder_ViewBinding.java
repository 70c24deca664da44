/*
 * ButterKnife binding for the episode view holder. It looks up the required card view, stores it
 * and the name label in the holder's fields, and sends clicks on the card to holder.click(). If
 * the card is missing from the layout, findRequiredView fails with a message that names the field
 * and the click method.
 */
package app.ott.com.ui.vod.series;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterEpisodesInPlayer$EpisodesViewHolder_ViewBinding implements Unbinder {

    public AdapterEpisodesInPlayer$EpisodesViewHolder_ViewBinding(final AdapterEpisodesInPlayer.EpisodesViewHolder holder, View source) {
        View view = Utils.findRequiredView(source, R.id.itemSeason, "field 'itemSeason' and method 'click'");
        holder.itemSeason = Utils.castView(view, R.id.itemSeason, "field 'itemSeason'", CardView.class);
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double press selects the episode only once.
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
