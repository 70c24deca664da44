/*
 * Binds a list of EpisodeModel items to card rows in an in-player episode menu, labelling each row
 * with its season and name. A card grows when it takes focus and shrinks back when it loses focus.
 * Before binding, the host sets the selected position and the menu type. onBindViewHolder reads
 * both to decide whether cards can take focus, and which row requests focus and gets the highlight
 * colour. A click on a card goes through the view holder to EpisodeListener, along with the
 * episode at that holder's index.
 */
package app.ott.com.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import app.ott.com.data.model.series.Episodes.EpisodeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Tvappnewcrs.app.R;

import java.util.List;

public class AdapterEpisodesInPlayer extends RecyclerView.Adapter<AdapterEpisodesInPlayer.EpisodesViewHolder> {
    private List<EpisodeModel> episodes;
    private EpisodeListener listener;
    private Context context;
    /**
     * Index of the row that gets focus and the highlight colour on bind. It defaults to 0, so the
     * first row counts as selected until setSelectedPosition is called. Unlike the other fields it
     * is package-private.
     */
    int selectedPosition;
    /**
     * Defaults to "menu_epis", the only value that makes cards focusable. Any other string leaves
     * every card unable to take focus.
     */
    private String menuType = "menu_epis";

    public AdapterEpisodesInPlayer(Context context, List<EpisodeModel> episodes, EpisodeListener listener) {
        this.context = context;
        this.episodes = episodes;
        this.listener = listener;
    }

    public void setFocusable(Boolean focusable) {

    }

    /**
     * Only rows bound after this call see the new index, because nothing here asks the
     * RecyclerView to rebind. The caller must trigger a rebind for visible rows to change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Like the selected position, this is read only in onBindViewHolder, so visible rows keep
     * their old focusability until they are bound again.
     */
    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public interface EpisodeListener {
        void onEpisodeClick(EpisodeModel episode, int position);
    }

    @NonNull
    @Override
    public EpisodesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Device type 0 inflates the phone layout. Types 1 and 2, and any other value, inflate the
        // TV layout, so 0 is the only value that differs.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new EpisodesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_phone, viewGroup, false));

            case 1:
            case 2:
                return new EpisodesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, viewGroup, false));
            default:
                return new EpisodesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull EpisodesViewHolder holder, int position) {

        EpisodeModel episode = episodes.get(position);
        // An alpha of 200 out of 255 leaves the card background about 78% opaque, so the player
        // behind it stays partly visible.
        holder.itemSeason.getBackground().setAlpha(200);

        // An episode in season 2 named "Pilot" is labelled "2-Pilot".
        holder.name.setText(episode.getSeason() + "-" + episode.getName());


        // The focused set raises elevation to 20 and scales the card to 1.2 times its size over
        // 200 ms. The normal set returns it to elevation 0 and scale 1 over the same time. Both
        // sets are rebuilt on each bind because each one targets this holder's card.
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


        // The focus listener is replaced on each bind, so a recycled holder only animates its own
        // card. Selecting the label lets a marquee-ellipsized TextView scroll a long name while
        // the card has focus.
        holder.itemSeason.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                cardViewAnimatorSetFocused.start();
                holder.name.setSelected(true);
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));


            } else {
                cardViewAnimatorSetNormal.start();
                holder.name.setSelected(false);
                holder.name.setTextColor(Color.WHITE);
            }
        });
        // Cards can take focus only while the episode menu is active, so D-pad navigation passes
        // over this list in any other menu.
        if (menuType.equals("menu_epis")) {
            holder.itemSeason.setFocusable(true);
        } else {
            holder.itemSeason.setFocusable(false);
        }

        // Focus is requested only for the selected row, and only when cards are focusable. The
        // resulting focus change runs the listener above, which starts the grow animation.
        if (selectedPosition == position && menuType.equals("menu_epis")) {
            holder.itemSeason.requestFocus();
        }

        // The selected row is coloured even when its card cannot take focus, so the current
        // episode stays marked while another menu is active. Other rows are white, also when the
        // holder showed the selected one before.
        if (position == this.selectedPosition) {
            holder.name.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryDark));
        } else {
            holder.name.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Holds the label and the card. ButterKnife fills both fields and wires the card's click to
     * click().
     */
    class EpisodesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.itemSeason)
        CardView itemSeason;

        EpisodesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void click() {

            // The index returned by getAdapterPosition() is used both to pick the episode and as the position
            // argument, so the episode and position passed to the listener always agree.
            listener.onEpisodeClick(episodes.get(getAdapterPosition()), getAdapterPosition());

        }

    }
}
