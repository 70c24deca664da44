/*
 * Connects a Choose screen to its layout with ButterKnife. The constructor looks up each view the
 * screen keeps as a field, then attaches click listeners that call the screen's handler methods.
 * All lookups run against one source view, and all field assignments finish before the first
 * listener is attached. Four rows (change password, change player, sign-out and intro) are looked
 * up only to attach a listener and are not stored.
 */
package app.ott.com.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

/**
 * Implements ButterKnife's Unbinder, so the screen can hold the binding as that type.
 */
public class Choose_ViewBinding implements Unbinder {
    /**
     * Runs only once the layout is in place. Each required lookup throws, quoting its description
     * string, when source has no view with that id.
     */
    public Choose_ViewBinding(final Choose target, View source) {
        // These three menu rows are stored here and also get click listeners below, so each one is
        // looked up twice.
        target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", LinearLayout.class);
        target.movies = Utils.findRequiredViewAsType(source, R.id.movies, "field 'movies'", LinearLayout.class);
        target.series = Utils.findRequiredViewAsType(source, R.id.series, "field 'series'", LinearLayout.class);
        target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
        target.tv_expireDate = Utils.findRequiredViewAsType(source, R.id.tv_expireDate, "field 'tv_expireDate'", TextView.class);
        target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
        target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
        target.tv_help = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tv_help'", TextView.class);
        target.first_layout_help = Utils.findRequiredViewAsType(source, R.id.first_layout_help, "field 'first_layout_help'", LinearLayout.class);
        // A typed lookup casts the view to the stated class. If the layout declares a different
        // type for that id, the lookup fails rather than storing a wrong view.
        target.chooseFr = Utils.findRequiredViewAsType(source, R.id.chooseFr, "field 'chooseFr'", FrameLayout.class);
        target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
        target.current_date = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'current_date'", TextView.class);
        target.linearShowEPG = Utils.findRequiredViewAsType(source, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
        // The two checkboxes get no listeners of their own; clicks are bound only on the rows
        // linearShowEPG and linearReboot.
        target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
        target.linearClearDisk = Utils.findRequiredViewAsType(source, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
        target.linearAspectRatio = Utils.findRequiredViewAsType(source, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
        target.linearReboot = Utils.findRequiredViewAsType(source, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
        target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
        target.tv_lock_category = Utils.findRequiredViewAsType(source, R.id.tv_lock_category, "field 'tv_lock_category'", TextView.class);
        target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
        target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linearInfo, "field 'linearInfo'", LinearLayout.class);
        // Stored as ConstraintLayout, so the layout must declare these three ids with that type.
        target.help_View = Utils.findRequiredViewAsType(source, R.id.help_View, "field 'help_View'", ConstraintLayout.class);
        target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", ConstraintLayout.class);
        target.categoryLayoutMenu = Utils.findRequiredViewAsType(source, R.id.categoryLayoutMenu, "field 'categoryLayoutMenu'", ConstraintLayout.class);
        target.rv_categoryS = Utils.findRequiredViewAsType(source, R.id.rv_categoryS, "field 'rv_categoryS'", RecyclerView.class);
        // ButterKnife's debouncing listener drops a press that arrives before the main thread
        // re-enables clicks. That enabled flag is shared by every listener of this kind.
        Utils.findRequiredView(source, R.id.live, "method 'GoLive'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through target, the same Choose instance that was passed in, so the
                // handlers see the fields assigned above.
                target.GoLive();
            }
        });
        Utils.findRequiredView(source, R.id.movies, "method 'GoMovies'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GoMovies();
            }
        });
        Utils.findRequiredView(source, R.id.series, "method 'GoSeries'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GoSeries();
            }
        });
        Utils.findRequiredView(source, R.id.linearShowEPG, "method 'showEPG'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEPG();
            }
        });
        Utils.findRequiredView(source, R.id.linearClearDisk, "method 'clearDisk'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearDisk();
            }
        });
        Utils.findRequiredView(source, R.id.linearAspectRatio, "method 'showAspectRatio'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAspectRatio();
            }
        });
        Utils.findRequiredView(source, R.id.linearReboot, "method 'reboot'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reboot();
            }
        });
        // tv_lock_category is both a stored TextView and the click target for categoryLock.
        Utils.findRequiredView(source, R.id.tv_lock_category, "method 'categoryLock'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.categoryLock();
            }
        });
        Utils.findRequiredView(source, R.id.tv_help, "method 'showHelp'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHelp();
            }
        });
        Utils.findRequiredView(source, R.id.linearInfo, "method 'showCustomizeSettings'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCustomizeSettings();
            }
        });
        // From here on, rows are looked up only to attach listeners; the screen keeps no field for
        // them.
        Utils.findRequiredView(source, R.id.linearChangePassword, "method 'ChangePassword'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangePassword();
            }
        });
        Utils.findRequiredView(source, R.id.linearChangePlayer, "method 'ChangePlayer'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangePlayer();
            }
        });
        // Sign-out is bound like any other row; what it clears is left to target.SignOut.
        Utils.findRequiredView(source, R.id.linearSignOut, "method 'SignOut'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SignOut();
            }
        });
        Utils.findRequiredView(source, R.id.linearIntro, "method 'ViewIntro'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewIntro();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
