/*
 * Stand-in for ijkplayer's IjkVideoView (ijkplayer is not served): a VideoView that plays through
 * the platform's MediaPlayer, with the members LiveZalPlayer calls. It never plays in the
 * background.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class IjkVideoView extends VideoView {
    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    public void stopBackgroundPlay() {
    }

    public void enterBackground() {
        pause();
    }
}
