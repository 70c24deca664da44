/*
 * Checks that PlayerActivity hands its "url" extra to the primary player's view model and shows a
 * PlayerView set to fill its frame. Only create() runs, so both are checked as they stand right
 * after onCreate.
 */
package app.ott.com.ui.vod;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.player.base.module.primary.PrimaryPlayerViewModel;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void playsTheUrlExtraFilledThroughThePrimaryPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("url", "http://localhost/movie.mp4");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).create().get();

        assertEquals("http://localhost/movie.mp4",
                new ViewModelProvider(activity).get(PrimaryPlayerViewModel.class).url);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The PlayerView is the first child of the content frame's first child.
        PlayerView view = (PlayerView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // RESIZE_MODE_FILL stretches the video to the view's size, ignoring the aspect ratio.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, view.getResizeMode());
    }
}
