/*
 * Plays through the platform MediaPlayer onto a SurfaceView centred in the container. Loading is
 * asynchronous: prepareAsync starts it, the prepared callback seeks to the saved position and
 * starts playback, and the surface callback gives the player its display once the surface exists.
 * With best fit, the view is resized to the video's aspect ratio when the size is reported; with
 * fill, it keeps the full container size.
 */
package lib.player.base.module.tertiary;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;

import lib.player.base.SurfaceScale;
import lib.player.base.module.PlayerModule;

/** Plays through the platform's MediaPlayer. */
public class TertiaryPlayer implements PlayerModule.Player {
    private MediaPlayer player;
    private SurfaceView view;

    @Override
    public void play(ViewGroup container, String url, SurfaceScale scale, PlayerModule.PlayerViewModel state, Runnable onError) {
        player = new MediaPlayer();
        view = new SurfaceView(container.getContext());
        // The view starts by filling the container; the size listener may shrink it later.
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.setOnErrorListener((mp, what, extra) -> {
            onError.run();
            // Returning true marks the error as handled, so MediaPlayer does not also call a
            // completion listener.
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Sizes of 0 are reported when the size is unknown or there is no video. Skipping them
            // avoids an infinite ratio.
            if (scale == SurfaceScale.SURFACE_BEST_FIT && width > 0 && height > 0) {
                // Example: a 1920x1080 container and a 640x480 video give ratios 3.0 and 2.25. The
                // smaller one wins, so the view becomes 1440x1080, centred.
                float ratio = Math.min(container.getWidth() / (float) width, container.getHeight() / (float) height);
                view.setLayoutParams(new FrameLayout.LayoutParams((int) (width * ratio), (int) (height * ratio), Gravity.CENTER));
            }
        });
        player.setOnPreparedListener(mp -> {
            // seekTo takes int milliseconds, so the long position is narrowed.
            mp.seekTo((int) state.position);
            mp.start();
        });
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The display can be set only once the surface exists, which may happen before or
                // after preparation ends.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        try {
            player.setDataSource(container.getContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (IOException e) {
            // A data source that cannot be opened reports through the same error callback, so the
            // activity moves on to the next module.
            onError.run();
        }
    }

    @Override
    public void release(PlayerModule.PlayerViewModel state) {
        // The position is saved in milliseconds, like the other players, before the view is
        // removed and the player freed.
        state.position = player.getCurrentPosition();
        ((ViewGroup) view.getParent()).removeView(view);
        player.release();
    }
}
