/*
 * Binds a list of season numbers to card rows in the in-player season menu. It uses the same item
 * layouts and the same grow-on-focus animation as the episode rows. When a card takes focus it
 * reports its season to SeasonListener.onSeasonFocused, so moving through seasons can update the
 * host before any click; a click calls onSeasonClick. Whether cards can take focus, and which one
 * does on bind, depend on the menu type and selected position that the host sets.
 */
package app.ott.com.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Tvappnewcrs.app.R;

import java.util.List;

public class AdapterSeasonInPlayer extends RecyclerView.Adapter<AdapterSeasonInPlayer.seasonsViewHolder> {
    private List<Integer> seasons;
    private SeasonListener listener;
    private Context context;
    /**
     * Defaults to 0, so the first season is highlighted, and focused in the seasons menu, until
     * the host sets another index.
     */
    private int selectedPosition;
    /**
     * Empty by default, which leaves every card unable to take focus until the host sets
     * "menu_seas".
     */
    private String menuType = "";

    public AdapterSeasonInPlayer(Context context, List<Integer> seasons, SeasonListener listener) {
        this.context = context;
        this.seasons = seasons;
        this.listener = listener;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public interface SeasonListener {
        void onSeasonClick(Integer season, int position);

        void onSeasonFocused(Integer season, int position);
    }

    @NonNull
    @Override
    public seasonsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only device type 0 picks the phone layout; every other value falls through to the TV
        // layout.
        // Season rows reuse the episode item layouts.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_phone, viewGroup, false));

            case 1:
            case 2:
                return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, viewGroup, false));
            default:
                return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, viewGroup, false));
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull seasonsViewHolder holder, int position) {

        Integer season = seasons.get(position);
        // An alpha of 200 out of 255 keeps the card background partly transparent over the player.
        holder.itemSeason.getBackground().setAlpha(200);

        // Season 3 is labelled "season - 3".
        holder.name.setText("season - " + season);


        // Focused: elevation 20 and scale 1.2. Normal: elevation 0 and scale 1. Each set runs its
        // three animators together over 200 ms.
        ObjectAnimator cardViewElevationAnim = ObjectAnimator.ofFloat(holder.itemSeason, "cardElevation", 20);
        ObjectAnimator cardViewScaleXAnim = ObjectAnimator.ofFloat(holder.itemSeason, "scaleX", 1.2f);
        ObjectAnimator cardViewScaleYAnim = ObjectAnimator.ofFloat(holder.itemSeason, "scaleY", 1.2f);

        cardViewElevationAnim.setDuration(200);
        cardViewScaleXAnim.setDuration(200);
        cardViewScaleYAnim.setDuration(200);


        ObjectAnimator cardViewElevationAnimNormal = ObjectAnimator.ofFloat(holder.itemSeason, "cardElevation", 0);
        ObjectAnimator cardViewScaleXAnimNormal = ObjectAnimator.ofFloat(holder.itemSeason, "scaleX", 1f);
        ObjectAnimator cardViewScaleYAnimNormal = ObjectAnimator.ofFloat(holder.itemSeason, "scaleY", 1f);

        cardViewElevationAnimNormal.setDuration(200);
        cardViewScaleXAnimNormal.setDuration(200);
        cardViewScaleYAnimNormal.setDuration(200);

        AnimatorSet cardViewAnimatorSetFocused = new AnimatorSet();
        cardViewAnimatorSetFocused.play(cardViewElevationAnim).with(cardViewScaleXAnim).with(cardViewScaleYAnim);

        AnimatorSet cardViewAnimatorSetNormal = new AnimatorSet();
        cardViewAnimatorSetNormal.play(cardViewElevationAnimNormal).with(cardViewScaleXAnimNormal).with(cardViewScaleYAnimNormal);

        // The label is reset to white before the selected-row check below, so a recycled holder
        // drops a highlight it carried from another row.
        holder.name.setTextColor(Color.WHITE);
        // On focus, the card grows, the label turns the highlight colour, and the listener
        // receives the season and the position captured at this bind. On focus loss, the label
        // turns white and the card shrinks back.
        holder.itemSeason.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                cardViewAnimatorSetFocused.start();
                holder.name.setSelected(true);
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                listener.onSeasonFocused(season, position);

            } else {
                holder.name.setTextColor(Color.WHITE);
                holder.name.setSelected(false);
                cardViewAnimatorSetNormal.start();

            }
        });
        // Only the seasons menu makes these cards focusable.
        if (menuType.equals("menu_seas")) {
            holder.itemSeason.setFocusable(true);
        } else {
            holder.itemSeason.setFocusable(false);
        }
        // A successful focus request here runs onSeasonFocused for the selected row during
        // binding, not only when the user navigates.
        if (selectedPosition == position && menuType.equals("menu_seas")) {
            holder.itemSeason.requestFocus();

        }
        // The selected row keeps the highlight colour even in a menu where it cannot take focus.
        if (position == this.selectedPosition) {
            holder.name.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryDark));
        }
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    class seasonsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.itemSeason)
        CardView itemSeason;

        seasonsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void click() {

            // The index returned by getAdapterPosition() is used both to fetch the season and as the position
            // passed to the listener.
            listener.onSeasonClick(seasons.get(getAdapterPosition()), getAdapterPosition());

        }

    }

    /**
     * Only rows bound after this call use the new index. The host must rebind visible rows for the
     * change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
