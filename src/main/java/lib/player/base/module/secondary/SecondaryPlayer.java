/*
 * Wraps libVLC. play creates a LibVLC instance, a media player and a VLCVideoLayout in the
 * container, then starts the URL from the saved position. release stops playback, saves the time,
 * detaches and removes the view, and frees the player and LibVLC. release depends on fields set by
 * the preceding play.
 */
package lib.player.base.module.secondary;

import android.net.Uri;
import android.view.ViewGroup;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import lib.player.base.SurfaceScale;
import lib.player.base.module.PlayerModule;

/** Plays through libVLC. */
public class SecondaryPlayer implements PlayerModule.Player {
    private LibVLC libVLC;
    private MediaPlayer player;
    private VLCVideoLayout view;

    @Override
    public void play(ViewGroup container, String url, SurfaceScale scale, PlayerModule.PlayerViewModel state, Runnable onError) {
        libVLC = new LibVLC(container.getContext());
        player = new MediaPlayer(libVLC);
        view = new VLCVideoLayout(container.getContext());
        container.addView(view);
        // Attaches the layout without a subtitles view and without a texture view, before any
        // media is set.
        player.attachViews(view, null, false, false);
        player.setVideoScale(scale == SurfaceScale.SURFACE_FILL
                ? MediaPlayer.ScaleType.SURFACE_FILL : MediaPlayer.ScaleType.SURFACE_BEST_FIT);
        player.setEventListener(event -> {
            if (event.type == MediaPlayer.Event.EncounteredError) {
                onError.run();
            }
        });
        Media media = new Media(libVLC, Uri.parse(url));
        // libVLC takes the start time in seconds, so the millisecond position is cut by integer
        // division. For example, 65432 ms starts at 65 s.
        media.addOption(":start-time=" + state.position / 1000);
        player.setMedia(media);
        // The player holds its own reference to the media, so the local reference is released
        // straight after setMedia.
        media.release();
        player.play();
    }

    @Override
    public void release(PlayerModule.PlayerViewModel state) {
        // getTime is in milliseconds, matching the positions the other players save.
        state.position = player.getTime();
        player.stop();
        player.detachViews();
        ((ViewGroup) view.getParent()).removeView(view);
        player.release();
        // LibVLC is released last, after the player created from it.
        libVLC.release();
    }
}
