package lib.player.base.module;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import lib.player.base.SurfaceScale;

/**
 * A playback engine paired with the view model that keeps its URL and position across
 * configuration changes.
 */
public class PlayerModule<P extends PlayerModule.Player, VM extends PlayerModule.PlayerViewModel> {

    /** A playback engine that shows its video in the given container. */
    public interface Player {
        /** Plays url from state.position; runs onError when the engine can't play it. */
        void play(ViewGroup container, String url, SurfaceScale scale, PlayerViewModel state, Runnable onError);

        /** Stops playing, keeping the position in state, and removes the video from its container. */
        void release(PlayerViewModel state);
    }

    /** What a player keeps across configuration changes. */
    public static class PlayerViewModel extends ViewModel {
        public String url;
        public long position;
    }

    public final P player;
    public final VM viewModel;

    public PlayerModule(P player, VM viewModel) {
        this.player = player;
        this.viewModel = viewModel;
    }
}
