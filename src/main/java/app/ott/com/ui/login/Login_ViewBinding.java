/*
 * ButterKnife binder that Login's ButterKnife.bind uses to fill the annotated fields from the
 * inflated layout and to wire the login and retry click handlers. Each required lookup throws when
 * its id is absent, so the phone layout and the TV layout must each contain every bound view, the
 * player view included.
 */
package app.ott.com.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class Login_ViewBinding implements Unbinder {
    public Login_ViewBinding(final Login target, View view) {
        target.loginUserLayout = Utils.findRequiredViewAsType(view, R.id.loginUserLayout, "field 'loginUserLayout'", LinearLayout.class);
        target.ed_userName = Utils.findRequiredViewAsType(view, R.id.ed_userName, "field 'ed_userName'", TextView.class);
        View loginView = Utils.findRequiredView(view, R.id.tv_Login_user, "field 'tv_Login_user' and method 'loginClickedUser'");
        target.tv_Login_user = Utils.castView(loginView, R.id.tv_Login_user, "field 'tv_Login_user'", TextView.class);
        // The debouncing listener drops repeat clicks that come in quick succession, so a double
        // tap starts one login request.
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClickedUser();
            }
        });
        target.loginLoadingView = Utils.findRequiredViewAsType(view, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
        View retryView = Utils.findRequiredView(view, R.id.tv_reTray, "field 'tv_reTray' and method 'CheckUpdate'");
        target.tv_reTray = Utils.castView(retryView, R.id.tv_reTray, "field 'tv_reTray'", TextView.class);
        // The retry text doubles as the trigger for CheckUpdate.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CheckUpdate();
            }
        });
        target.progressText = Utils.findRequiredViewAsType(view, R.id.progressText, "field 'progressText'", TextView.class);
        target.playerView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'playerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
    }
}
