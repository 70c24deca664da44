/*
 * Wraps ExoPlayer. play builds a new player and PlayerView in the given container and starts from
 * state.position; release saves the position, removes the view and frees the player. The two calls
 * must alternate: release uses the fields set by the last play and throws NullPointerException if
 * play never ran.
 */
package lib.player.base.module.primary;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import lib.player.base.SurfaceScale;
import lib.player.base.module.PlayerModule;

/** Plays through ExoPlayer. */
public class PrimaryPlayer implements PlayerModule.Player {
    private SimpleExoPlayer player;
    private PlayerView view;

    @Override
    public void play(ViewGroup container, String url, SurfaceScale scale, PlayerModule.PlayerViewModel state, Runnable onError) {
        player = new SimpleExoPlayer.Builder(container.getContext()).build();
        view = new PlayerView(container.getContext());
        // FILL stretches the video over the whole view; any other scale fits it inside while
        // keeping its aspect ratio.
        view.setResizeMode(scale == SurfaceScale.SURFACE_FILL
                ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        view.setPlayer(player);
        container.addView(view);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Every playback error runs onError, which BasePlayerActivity uses to move on to
                // the next module.
                onError.run();
            }
        });
        // The start position is in milliseconds, the same unit getCurrentPosition saves in
        // release.
        player.setMediaItem(MediaItem.fromUri(url), state.position);
        player.prepare();
        // Playback begins as soon as preparation finishes, with no further call needed.
        player.setPlayWhenReady(true);
    }

    @Override
    public void release(PlayerModule.PlayerViewModel state) {
        state.position = player.getCurrentPosition();
        ((ViewGroup) view.getParent()).removeView(view);
        player.release();
    }
}
