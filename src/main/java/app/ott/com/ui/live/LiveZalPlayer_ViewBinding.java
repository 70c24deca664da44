/*
 * Wires LiveZalPlayer to its layout. The constructor looks up each view by id under the given root
 * and stores it in the player's field, then attaches click listeners that call player methods.
 * Every lookup is required, so the layout passed as source must contain all these ids with the
 * stated types. A missing id or a wrong type stops construction at that line, and the fields after
 * it stay unset. Some views serve both as a field and as a click target, some only as a target,
 * and two different views lead to the same method.
 */
package app.ott.com.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;
import com.google.android.exoplayer2.ui.PlayerView;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * Implements ButterKnife's Unbinder, so it can be handed back wherever an Unbinder is expected.
 */
public class LiveZalPlayer_ViewBinding implements Unbinder {
    /**
     * target receives the views and handlers, and source is the root searched for each id. Because
     * fields are written directly, every field named here must be non-private in LiveZalPlayer,
     * which shares this package.
     */
    public LiveZalPlayer_ViewBinding(final LiveZalPlayer target, View source) {
        // findRequiredViewAsType finds the view by id, checks its class and throws
        // IllegalStateException when either check fails. The quoted field text only feeds that
        // message, so it should follow the field if it is renamed.
        target.playerActivity = Utils.findRequiredViewAsType(source, R.id.player_activity, "field 'playerActivity'", CoordinatorLayout.class);
        // Two video surfaces are bound: ExoPlayer's PlayerView here, and an IjkVideoView with its
        // wrapping layout below. Both ids must exist in the layout whichever one plays.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.epglayout = Utils.findRequiredViewAsType(source, R.id.epglayout, "field 'epglayout'", LinearLayout.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.tv_channel_num = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_CategoryName = Utils.findRequiredViewAsType(source, R.id.tv_CategoryName, "field 'tv_CategoryName'", TextView.class);
        // checkboxEPG is only stored here. Taps reach showEPG through the separate
        // handleCheckBoxEPG view, bound near the end.
        target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
        target.settingView = Utils.findRequiredViewAsType(source, R.id.setting_view, "field 'settingView'", RelativeLayout.class);
        target.tv_message_setting = Utils.findRequiredViewAsType(source, R.id.tv_message_setting, "field 'tv_message_setting'", TextView.class);
        // left and right are stored only; no click handler is set on them here.
        target.left = Utils.findRequiredViewAsType(source, R.id.left_image_btn, "field 'left'", ImageView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right_image_btn, "field 'right'", ImageView.class);
        target.channelNumView = Utils.findRequiredViewAsType(source, R.id.channelNumView, "field 'channelNumView'", FrameLayout.class);
        target.subMenu = Utils.findRequiredViewAsType(source, R.id.sub_menu_root, "field 'subMenu'", ConstraintLayout.class);
        // The field rv_categoryS is bound to the id rv_categories. The three RecyclerViews of the
        // sub menu are stored here, and their adapters are not set in this class.
        target.rv_categoryS = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rv_categoryS'", RecyclerView.class);
        target.rv_channels = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'rv_channels'", RecyclerView.class);
        target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.ijkVideoViewLayout = Utils.findRequiredViewAsType(source, R.id.ijkVideoViewLayout, "field 'ijkVideoViewLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // tvImage reads from cat_image_btn, while searchImage and settingImage use their own
        // *_image_btn ids. Field names and ids differ here, so look views up in the layout by id.
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.cat_image_btn, "field 'tvImage'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image_btn, "field 'searchImage'", ImageView.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
        target.settingImage = Utils.findRequiredViewAsType(source, R.id.setting_image_btn, "field 'settingImage'", ImageView.class);
        target.settingText = Utils.findRequiredViewAsType(source, R.id.settingText, "field 'settingText'", TextView.class);
        // customizeSettingsView is bound to the id customize_settings.
        target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customize_settings, "field 'customizeSettingsView'", ConstraintLayout.class);
        target.layout_search_btn = Utils.findRequiredViewAsType(source, R.id.layout_search_btn, "field 'layout_search_btn'", LinearLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        target.help_View = Utils.findRequiredViewAsType(source, R.id.help_view, "field 'help_View'", ConstraintLayout.class);
        // select_tracks is stored here and also receives the openTrackSelector handler further
        // down.
        target.select_tracks = Utils.findRequiredViewAsType(source, R.id.select_tracks, "field 'select_tracks'", ImageView.class);
        target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
        target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
        target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
        target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
        // Of these rows, linearAspectRatio, linearRestApp and linearClearDisk also get click
        // handlers below. linearReboot and linearShowEPG are only stored.
        target.linearAspectRatio = Utils.findRequiredViewAsType(source, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
        target.linearReboot = Utils.findRequiredViewAsType(source, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
        target.linearRestApp = Utils.findRequiredViewAsType(source, R.id.linearRestApp, "field 'linearRestApp'", LinearLayout.class);
        target.linearClearDisk = Utils.findRequiredViewAsType(source, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
        target.linearShowEPG = Utils.findRequiredViewAsType(source, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
        target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The field tv_VideoSize reads from the id tv_Speed. A change to either the field or the
        // layout id has to be matched on the other side.
        target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_Speed, "field 'tv_VideoSize'", TextView.class);
        target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        // The record state views are stored from record_root downward. record_button itself is
        // never stored and only receives the onRecordClicked handler at the end.
        target.recordRateRootView = Utils.findRequiredViewAsType(source, R.id.record_root, "field 'recordRateRootView'", ConstraintLayout.class);
        target.recordStateIcon = Utils.findRequiredViewAsType(source, R.id.record_state_icon, "field 'recordStateIcon'", ImageView.class);
        target.recordStateText = Utils.findRequiredViewAsType(source, R.id.record_state_text, "field 'recordStateText'", TextView.class);
        target.channel_info_root = Utils.findRequiredViewAsType(source, R.id.channel_info_root, "field 'channel_info_root'", ConstraintLayout.class);
        target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
        target.channel_info_logo = Utils.findRequiredViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
        target.info_now_title = Utils.findRequiredViewAsType(source, R.id.info_now_title, "field 'info_now_title'", TextView.class);
        target.info_next_title = Utils.findRequiredViewAsType(source, R.id.info_next_title, "field 'info_next_title'", TextView.class);
        target.info_next_time = Utils.findRequiredViewAsType(source, R.id.info_next_time, "field 'info_next_time'", TextView.class);
        target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
        // exitImage is stored here and is also the view whose click calls exitApp.
        target.exitImage = Utils.findRequiredViewAsType(source, R.id.exitImage, "field 'exitImage'", ImageView.class);
        target.exitText = Utils.findRequiredViewAsType(source, R.id.exitText, "field 'exitText'", TextView.class);
        target.smallDialog = Utils.findRequiredViewAsType(source, R.id.smallDialog, "field 'smallDialog'", FrameLayout.class);
        target.tv_smallDialog_ChannelName = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_ChannelName, "field 'tv_smallDialog_ChannelName'", TextView.class);
        // The tv_smallDialog_Channel_* fields use shorter ids (tv_smallDialog_Info,
        // tv_smallDialog_ViewMode, tv_smallDialog_Add), so the field name cannot be searched for
        // in the layout.
        target.tv_smallDialog_Channel_Info = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Info, "field 'tv_smallDialog_Channel_Info'", TextView.class);
        target.tv_smallDialog_Channel_ViewMode = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_ViewMode, "field 'tv_smallDialog_Channel_ViewMode'", TextView.class);
        target.img_smallDialog_ViewMode = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_ViewMode, "field 'img_smallDialog_ViewMode'", ImageView.class);
        target.tv_smallDialog_Channel_AddToFavorites = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Add, "field 'tv_smallDialog_Channel_AddToFavorites'", TextView.class);
        target.img_smallDialog_favorite = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_Add, "field 'img_smallDialog_favorite'", ImageView.class);
        // linear_smallDialog_ViewMode and linear_smallDialog_Favorite are click targets below.
        // linear_smallDialog_Info, bound two lines down, is only stored.
        target.linear_smallDialog_ViewMode = Utils.findRequiredViewAsType(source, R.id.linear_smallDialog_viewmode, "field 'linear_smallDialog_ViewMode'", LinearLayout.class);
        target.linear_smallDialog_Favorite = Utils.findRequiredViewAsType(source, R.id.linear_smallDialog_Favorite, "field 'linear_smallDialog_Favorite'", LinearLayout.class);
        target.linear_smallDialog_Info = Utils.findRequiredViewAsType(source, R.id.linear_smallDialog_info, "field 'linear_smallDialog_Info'", LinearLayout.class);
        target.zalPlayerLoadingView = Utils.findRequiredViewAsType(source, R.id.zalPlayerLoadingView, "field 'zalPlayerLoadingView'", FrameLayout.class);
        // This is the last field lookup; from here on only click handlers are attached.
        target.tv_help = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tv_help'", TextView.class);
        // Each handler view is looked up again with findRequiredView, which throws with the quoted
        // method name when the id is missing. The view need not be stored in a field.
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap calls the method once.
        Utils.findRequiredView(source, R.id.exitImage, "method 'exitApp'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitApp();
            }
        });
        // The EPG toggle is driven by the handleCheckBoxEPG view, not by the checkboxEPG field
        // bound above.
        Utils.findRequiredView(source, R.id.handleCheckBoxEPG, "method 'showEPG'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEPG();
            }
        });
        // A tap on linearRestApp calls reboot(). linearReboot, stored above, gets no handler in
        // this class.
        Utils.findRequiredView(source, R.id.linearRestApp, "method 'reboot'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reboot();
            }
        });
        // clearDisk is attached to the same linearClearDisk view stored as a field.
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
        // linearSignOut exists only as a click target and is not kept in a field.
        Utils.findRequiredView(source, R.id.linearSignOut, "method 'SignOut'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SignOut();
            }
        });
        // Both lineaSearch and search_image_btn, just below, call showAppSearch, so the search can
        // be opened from either view.
        Utils.findRequiredView(source, R.id.lineaSearch, "method 'showAppSearch'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAppSearch();
            }
        });
        Utils.findRequiredView(source, R.id.search_image_btn, "method 'showAppSearch'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAppSearch();
            }
        });
        // layoutHelp, layoutSetting and tvLayout, together with linearInfo further down, are
        // click-only views: each is found here just to attach its handler.
        Utils.findRequiredView(source, R.id.layoutHelp, "method 'showHelp'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHelp();
            }
        });
        // The view-mode row of the small dialog is both a stored field and the trigger for
        // switchViewMode.
        Utils.findRequiredView(source, R.id.linear_smallDialog_viewmode, "method 'switchViewMode'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchViewMode();
            }
        });
        Utils.findRequiredView(source, R.id.layoutSetting, "method 'showAppSetting'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAppSetting();
            }
        });
        Utils.findRequiredView(source, R.id.tvLayout, "method 'showTvGuide'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTvGuide();
            }
        });
        // linearInfo is a different id from linear_smallDialog_info, which gets no handler here.
        Utils.findRequiredView(source, R.id.linearInfo, "method 'showChannelInfo'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChannelInfo();
            }
        });
        // The favourite row of the small dialog calls updateFavoriteState, and the field bound to
        // the same id stays usable for layout changes.
        Utils.findRequiredView(source, R.id.linear_smallDialog_Favorite, "method 'updateFavoriteState'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateFavoriteState();
            }
        });
        // The track button calls openTrackSelector, which is the same view as the select_tracks
        // field.
        Utils.findRequiredView(source, R.id.select_tracks, "method 'openTrackSelector'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTrackSelector();
            }
        });
        // This is the last handler, for record_button, which has no field.
        Utils.findRequiredView(source, R.id.record_button, "method 'onRecordClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
