/*
 * Hosts one player module at a time in a full-screen FrameLayout. getPlayerModules is read once in
 * onCreate, so play must not run before that. Each play first releases the current module. A
 * module's error callback then retries the same URL on the next module until the list runs out.
 */
package lib.player.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import lib.player.base.module.PlayerModule;

/**
 * A full-screen player. The subclass gives its player modules in order of preference: play starts
 * the first, and each one that can't play the URL hands it on to the next.
 */
public abstract class BasePlayerActivity extends AppCompatActivity {

    /**
     * Static, so a scale chosen with setSurfaceScale applies to every later play in any instance;
     * each module reads it when play starts.
     */
    private static SurfaceScale surfaceScale = SurfaceScale.SURFACE_BEST_FIT;

    private FrameLayout container;
    private List<PlayerModule> modules;
    private PlayerModule current;

    public abstract List<PlayerModule> getPlayerModules();

    public static void setSurfaceScale(SurfaceScale scale) {
        surfaceScale = scale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        modules = getPlayerModules();
    }

    public void play(String url) {
        play(0, url);
    }

    private void play(int index, String url) {
        release();
        // A null url, or running past the last module, leaves nothing playing. For example, with
        // three modules an error on index 2 calls play(3, url), which releases the module and
        // stops.
        if (url == null || index >= modules.size()) {
            return;
        }
        current = modules.get(index);
        // Each module's view model remembers its own URL. A different URL resets the position to
        // 0; the same URL resumes from the saved position.
        if (!url.equals(current.viewModel.url)) {
            current.viewModel.url = url;
            current.viewModel.position = 0;
        }
        current.player.play(container, url, surfaceScale, current.viewModel, () -> play(index + 1, url));
    }

    private void release() {
        if (current != null) {
            current.player.release(current.viewModel);
            current = null;
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
