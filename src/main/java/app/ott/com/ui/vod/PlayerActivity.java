/*
 * Plays the "url" extra from the launching intent using the library's base player activity, which
 * is given three player modules, each paired with a view model scoped to this activity. onCreate
 * reads the URL, sets fill scaling on the base class, then calls play.
 */
package app.ott.com.ui.vod;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import lib.player.base.BasePlayerActivity;
import lib.player.base.SurfaceScale;
import lib.player.base.module.PlayerModule;
import lib.player.base.module.primary.PrimaryPlayer;
import lib.player.base.module.primary.PrimaryPlayerViewModel;
import lib.player.base.module.secondary.SecondaryPlayer;
import lib.player.base.module.secondary.SecondaryPlayerViewModel;
import lib.player.base.module.tertiary.TertiaryPlayer;
import lib.player.base.module.tertiary.TertiaryPlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends BasePlayerActivity {

    private String videoUrl;

    @Override
    public List<PlayerModule> getPlayerModules() {
        List<PlayerModule> modules = new ArrayList<>();
        // The returned list is in primary, secondary, tertiary order.
        modules.add(new PlayerModule<>(new PrimaryPlayer() , ViewModelProviders.of(this).get(PrimaryPlayerViewModel.class)));
        modules.add(new PlayerModule<>(new SecondaryPlayer() , ViewModelProviders.of(this).get(SecondaryPlayerViewModel.class)));
        modules.add(new PlayerModule<>(new TertiaryPlayer() , ViewModelProviders.of(this).get(TertiaryPlayerViewModel.class)));
        return modules;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            getIntent().getStringExtra("type");
            getIntent().getIntExtra("movieId", -1);
           // If there is no intent or no "url" extra, videoUrl stays null, and that null is what
           // play receives.
           videoUrl = getIntent().getStringExtra("url");}

        // This is a static call on the base class. It runs before play(videoUrl), so the fill
        // scale is already set when playback starts.
        BasePlayerActivity.setSurfaceScale(SurfaceScale.SURFACE_FILL);

       play(videoUrl);
    }
}
