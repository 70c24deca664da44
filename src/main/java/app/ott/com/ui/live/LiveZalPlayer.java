/*
 * Runs the full-screen live TV player. Categories and channels arrive through LoginViewModel
 * LiveData, a starting channel is chosen, and its stream URL is played by one of three engines
 * picked by the stored player type: LibVLC, ExoPlayer or IjkVideoView. The viewState string
 * records which overlay is open (banner, EPG, channel menu, search, settings, help, recording),
 * and onKeyDown, onKeyUp and onKeyLongPress route remote keys by that string. The channels and
 * categories lists, channelIndex and currentChannel are shared by the menu, up/down zapping,
 * number entry and search; background threads refill them and post the UI work back with
 * runOnUiThread. Recording goes through a storage permission, an optional USB permission and a
 * record-server request, then an optional download when it stops, while the VLC layout code sizes
 * the video surface and its cropping frame for the current scale mode.
 */
package app.ott.com.ui.live;

import android.Manifest;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Tvappnewcrs.app.R;
import lib.toast.styled.core.StyledToast;

import app.ott.com.ZalApp;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.data.model.Resource;
import app.ott.com.data.model.guide.Epg;
import app.ott.com.data.model.liveCategories.LiveCategoryModel;
import app.ott.com.data.model.liveChannels.ChannelModel;
import app.ott.com.data.model.liveChannels.RecordResponse;
import app.ott.com.ui.LoginViewModel;
import app.ott.com.ui.exo.TrackSelectionDialog;
import app.ott.com.ui.guide.GuideActivity;
import app.ott.com.ui.live.search.AdapterSearch;
import app.ott.com.ui.live.subMenu.AdapterCategories;
import app.ott.com.ui.live.subMenu.AdapterChannels;
import app.ott.com.ui.login.Login;
import app.ott.com.ui.vod.VodZalPlayer;
import app.ott.com.ui.vod.movies.MoviesActivity;
import app.ott.com.ui.vod.series.SeriesActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * Implements the ExoPlayer and VLC event interfaces, so player callbacks land in this activity. It
 * also implements the three adapter listener interfaces, so taps in the category, channel and
 * search lists call back into it.
 */
public class LiveZalPlayer extends AppCompatActivity implements Player.EventListener, VideoListener,
        AdapterChannels.ChannelListener, AdapterCategories.CategoryListener,
        AdapterSearch.SearchListener, IVLCVout.OnNewVideoLayoutListener,
        MediaPlayer.EventListener
{

    @BindView(R.id.player_activity)
    CoordinatorLayout playerActivity;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.epglayout)
    LinearLayout epglayout;

    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_num)
    TextView tv_channel_num;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_CategoryName)
    TextView tv_CategoryName;
    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.setting_view)
    RelativeLayout settingView;
    @BindView(R.id.tv_message_setting)
    TextView tv_message_setting;
    @BindView(R.id.left_image_btn)
    ImageView left;
    @BindView(R.id.right_image_btn)
    ImageView right;

    @BindView(R.id.channelNumView)
    FrameLayout channelNumView;
    @BindView(R.id.sub_menu_root)
    ConstraintLayout subMenu;
    @BindView(R.id.rv_categories)
    RecyclerView rv_categoryS;
    @BindView(R.id.rv_channels)
    RecyclerView rv_channels;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.ijkVideoViewLayout)
    LinearLayout ijkVideoViewLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cat_image_btn)
    ImageView tvImage;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.search_image_btn)
    ImageView searchImage;
    @BindView(R.id.searchText)
    TextView searchText;
    @BindView(R.id.setting_image_btn)
    ImageView settingImage;
    @BindView(R.id.settingText)
    TextView settingText;
    @BindView(R.id.customize_settings)
    ConstraintLayout customizeSettingsView;
    @BindView(R.id.layout_search_btn)
    LinearLayout layout_search_btn;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.help_view)
    ConstraintLayout help_View;
    @BindView(R.id.select_tracks)
    ImageView select_tracks;

    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;
    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.linearRestApp)
    LinearLayout linearRestApp;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_Speed)
    TextView tv_VideoSize;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    @BindView(R.id.chronometer)
    Chronometer chronometer;

    @BindView(R.id.record_root)
    ConstraintLayout recordRateRootView;

    @BindView(R.id.record_state_icon)
    ImageView recordStateIcon;
    @BindView(R.id.record_state_text)
    TextView recordStateText;

    @BindView(R.id.channel_info_root)
    ConstraintLayout channel_info_root;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.channel_info_logo)
    ImageView channel_info_logo;
    @BindView(R.id.info_now_title)
    TextView info_now_title;
    @BindView(R.id.info_next_title)
    TextView info_next_title;
    @BindView(R.id.info_next_time)
    TextView info_next_time;
    @BindView(R.id.epgLoading)
    ProgressBar epgLoading;
    @BindView(R.id.exitImage)
    ImageView exitImage;
    @BindView(R.id.exitText)
    TextView exitText;

    @BindView(R.id.smallDialog)
    FrameLayout smallDialog;

    @BindView(R.id.tv_smallDialog_ChannelName)
    TextView tv_smallDialog_ChannelName;
    @BindView(R.id.tv_smallDialog_Info)
    TextView tv_smallDialog_Channel_Info;
    @BindView(R.id.tv_smallDialog_ViewMode)
    TextView tv_smallDialog_Channel_ViewMode;
    @BindView(R.id.img_smallDialog_ViewMode)
    ImageView img_smallDialog_ViewMode;

    @BindView(R.id.tv_smallDialog_Add)
    TextView tv_smallDialog_Channel_AddToFavorites;
    @BindView(R.id.img_smallDialog_Add)
    ImageView img_smallDialog_favorite;

    @BindView(R.id.linear_smallDialog_viewmode)
    LinearLayout linear_smallDialog_ViewMode;
    @BindView(R.id.linear_smallDialog_Favorite)
    LinearLayout linear_smallDialog_Favorite;
    @BindView(R.id.linear_smallDialog_info)
    LinearLayout linear_smallDialog_Info;


    /**
     * channelNumberTimer fires the lookup for a typed channel number, and channelBannerTimer hides
     * the banner. Each one is cancelled and replaced on every new digit or banner, so only the
     * latest countdown finishes.
     */
    CountDownTimer channelNumberTimer, channelBannerTimer;
    @BindView(R.id.zalPlayerLoadingView)
    FrameLayout zalPlayerLoadingView;

    private AdapterSearch searchAdapter;
    /**
     * Rebuilt in each playWithExo call. openTrackSelector and onPlayerStateChanged read it, so it
     * belongs to the ExoPlayer that is current at that moment.
     */
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer exoPlayer;

    private SessionStore preferences;

    /**
     * Channel now playing. playChannelUrl, onEvent and requestRecordUrl dereference it without a
     * null check, so a channel must be picked before any of them runs.
     */
    private ChannelModel currentChannel;
    /**
     * Can hold the synthetic "-2" All Channels model made in setCategories, which is never added
     * to categories. showSubMenu, hideSubMenu, onChannelClicked and showChannelBanner dereference
     * it without a null check.
     */
    private LiveCategoryModel currentCategory;
    /**
     * "list" selects setupListLayout. Any other stored value falls to the grid layout, both in
     * onCreate and in switchViewMode.
     */
    private String layoutMode;

    private ArrayList<LiveCategoryModel> categories = new ArrayList<>();
    /**
     * Channels of the category being zapped or browsed; channelIndex points into this list.
     * onCategoryClicked and the restore thread in setChannels assign a new list object and rebuild
     * the channel adapter on it. The other paths clear and refill the same object in place and
     * only notify the adapter.
     */
    private ArrayList<ChannelModel> channels = new ArrayList<>();
    /**
     * Written by the channel-number lookup, alongside currentCategory.
     */
    private int categoryIndex;
    /**
     * Position of currentChannel in channels. Up/down zapping steps it within
     * 0..channels.size()-1, and the menu scrolls to it when opened.
     */
    private int channelIndex;
    /**
     * Names the overlay in front, and every key handler switches on it. The values used are
     * "player", "sub_menu_cat", "sub_menu_cha", "search_btn", "track_selector", "search", "help5",
     * "customize_settings", "setting" and "small_dialog". Any other value falls to the default
     * branches.
     */
    private String viewState = "player";
    /**
     * Text shown as the video size on the banner. onVideoSizeChanged and onNewVideoLayout reset it
     * to "" after use, so later banners built from it hide the size label.
     */
    private String videoResolution;
    private String userName;
    private String password;
    private String baseUrl;
    /**
     * Set once a saved channel has been restored in setChannels. After that, later channel
     * emissions only refresh the adapter instead of choosing and playing a channel again.
     */
    private boolean hasAutoSelectedChannel = false;
    private ProgressDialog progressDialog;
    private LoginViewModel channelViewModel;
    /**
     * Index into the full list from getAllChannels, not into channels. It is persisted through
     * preferences, and -1 means no saved channel, so startup plays the first channel.
     */
    private int lastPlayedChannelIndex = -1;

    private androidx.recyclerview.widget.GridLayoutManager categoryLayoutManager;
    private androidx.recyclerview.widget.GridLayoutManager channelLayoutManager;

    private AdapterChannels channelAdapter;
    private AdapterCategories categoryAdapter;

    /**
     * "mobile" for device type 0 and "tv" for types 1 and 2. It chooses the layouts, the dialog
     * width and the tv-only list switching in onCategoryClicked.
     */
    public String deviceType;
    /**
     * 1 plays with VLC, 2 with ExoPlayer, and any other value with IjkVideoView. onCreate
     * overwrites this default from SessionStore.
     */
    private int playerType = 1;

    /**
     * Twelve-hour clock with an English AM/PM marker, for example "09:05 PM". It is used by the
     * on-screen clock and the time-tick receiver.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));

    private FrameLayout videoFrame = null;
    private SurfaceView videoSurface = null;
    private SurfaceView subtitleSurface = null;
    private TextureView videoTextureView = null;
    /**
     * Points at videoSurface. updateVideoLayout sizes this container to the scaled video, and
     * videoFrame to the visible area, so any overflow is cropped.
     */
    private View videoContainer = null;
    /**
     * Created with the activity on the main thread, so the layout runnable it posts runs there.
     */
    private final Handler uiHandler = new Handler();
    private View.OnLayoutChangeListener layoutChangeListener = null;
    /**
     * Static, so the choice is shared by every instance of this activity. updateVideoLayout and
     * applyAspectRatio both switch on it.
     */
    private static  ScaleMode scaleMode = ScaleMode.SURFACE_FILL;
    private LibVLC libVlc = null;
    private MediaPlayer vlcPlayer = null;
    /**
     * These six values are copied from onNewVideoLayout. They stay 0 until VLC first reports a
     * layout, which sends updateVideoLayout down its MATCH_PARENT branch.
     */
    private int videoHeight = 0;
    private int videoWidth = 0;
    private int visibleHeight = 0;
    private int visibleWidth = 0;
    private int sarNum = 0;
    private int sarDen = 0;

    /**
     * Deletes a directory depth-first, removing each child before the directory itself, or deletes
     * a single file. It returns false for null or a path that is neither file nor directory, and
     * it stops at the first child that cannot be deleted, which leaves the rest in place.
     */
    public static boolean deleteRecursively(File file) {

        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            // Succeeds only once every child is gone, because a non-empty directory cannot be
            // deleted.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Shared exit from any menu overlay, used by taps, long presses and the track dialog's dismiss
     * callback.
     */
    private void onSubMenuBack()
    {
        hideSubMenu();
    }

    /**
     * Fills the help panel with account and device details and sets viewState to "help5". In that
     * state the Back key returns to customize settings, and left/right keys pass to the default
     * handling.
     */
    private void showHelpView()
    {
        help_View.setVisibility(View.VISIBLE);
        help_View.requestFocus();
        viewState = "help5";
        tv_App_Version.setText("1.0.2");
        tv_userName.setText(userName);
        tv_password.setText(password);
        // The stored expiry is read as a count of seconds, so it must be a numeric string.
        // Long.parseLong throws on anything else, and a null value leaves the date field
        // unchanged.
        String getActiveDate = preferences.getExpireDate();
        if(getActiveDate != null) {
            tv_Date.setText(formatTimestamp(Long.parseLong(getActiveDate)));
        }
        tv_OS_Version.setText(Build.MODEL +" - "+ Build.VERSION.RELEASE);
        tv_device.setText(Build.MANUFACTURER);
    }

    /**
     * Turns a Unix time in seconds into "yyyy-MM-dd HH:mm" showing the device's local wall time.
     * For example, 0 seconds in a zone at UTC+2 becomes 0 ms plus 7,200,000 ms, which formats in
     * UTC as "1970-01-01 02:00".
     */
    private String formatTimestamp(long timestamp)
    {
        Calendar calendarTime = Calendar.getInstance();

        TimeZone tz = TimeZone.getDefault();
        calendarTime.setTimeInMillis(timestamp* 1000L);
        // The default zone's offset is added to the instant, which is then formatted in UTC.
        calendarTime.add(Calendar.MILLISECOND, tz.getOffset(calendarTime.getTimeInMillis()));

        SimpleDateFormat sdfDefaultLocaleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdfDefaultLocaleFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdfDefaultLocaleFormat.format(calendarTime.getTime());
    }

    /**
     * Returns 0 when no category is set, otherwise indexOf in categories. That gives -1 for the
     * synthetic "-2" All Channels model, because setCategories never adds it to the list.
     */
    private int selectedCategoryIndex() {
        int index = 0;

        if (currentCategory != null) {
            index = categories.indexOf(currentCategory);
        }

        return index;
    }
    /**
     * Opens the channel menu in "sub_menu_cha". When a channel is playing and no recording runs,
     * it re-selects the channel's category, scrolls both lists to the current category and
     * channel, and shows the search and record buttons. During a recording only the menu root
     * becomes visible.
     */
    private void showSubMenu()
    {
        subMenu.setVisibility(View.VISIBLE);
        viewState = "sub_menu_cha";

        if(currentChannel != null && !isRecording)
        {
            String catId = currentChannel.getCategoryId();
            // When the "-1" category is current, it stays selected instead of switching to the
            // channel's own category. The loop keeps the last category whose id matches.
            if(!currentCategory.getCategoryId().equals("-1"))
            {
                for (LiveCategoryModel c : categories) {
                    if (c.getCategoryId().equals(catId)) {
                        currentCategory = c;
                    }
                }
            }

            if(channelAdapter != null) {
                categoryLayoutManager.scrollToPosition(this.selectedCategoryIndex());
                categoryAdapter.setSelectedPosition(this.selectedCategoryIndex());

                categoryAdapter.notifyDataSetChanged();

                // Puts the playing channel at the top of the list, not merely in view.
                channelLayoutManager.scrollToPositionWithOffset(channelIndex,0);
                channelAdapter.setViewState(viewState);
                channelAdapter.setSelectedPosition(this.channelIndex);
                Log.e("medoAA", "n " +this.channelIndex);

                channelAdapter.notifyDataSetChanged();
            }

            layout_search_btn.setVisibility(View.VISIBLE);
            recordRateRootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rounds dp times the screen density to the nearest pixel. For example, 350 dp at density 1.5
     * gives 525 + 0.5 = 525.5, which truncates to 525 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    /**
     * Grid layout: two channel columns on phones (type 0) and four on types 1 and 2, with a
     * one-column category list. Any other device type leaves channelLayoutManager as it was. The
     * adapters must already exist, because they are attached here.
     */
    private void setupGridLayout()
    {
        switch (ZalApp.getDeviceType(this)) {
            case 0: // phone
                channelLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(this, 2);
                break;
            case 1: // tv
            case 2:
                channelLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(this, 4);
                break;
        }

        rv_channels.setLayoutManager(channelLayoutManager);
        rv_channels.setHasFixedSize(true);
        rv_channels.setAdapter(channelAdapter);

        categoryLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(this, 1);
        rv_categoryS.setLayoutManager(categoryLayoutManager);
        rv_categoryS.setHasFixedSize(true);
        rv_categoryS.setAdapter(categoryAdapter);
    }

    /**
     * Clearing the search text leaves the adapter's last filter in place, because the watcher only
     * filters non-empty text.
     */
    private void hideSearch() {
        searchView.setVisibility(View.GONE);
        viewState = "player";
        ed_search.setText("");
    }

    /**
     * Goes back to customize settings and puts focus on the help entry, so the remote continues
     * from where the help panel was opened.
     */
    private void hideHelpView()
    {
        help_View.setVisibility(View.GONE);
        viewState = "customize_settings";
        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    /**
     * Closes the small dialog and returns to the channel list. It drops favoriteCandidate and
     * resets the channel selection to the first row.
     */
    private void hideSubMenuCategory() {
        viewState = "sub_menu_cha";
        favoriteCandidate = null;
        smallDialog.setVisibility(View.GONE);
        channelAdapter.setSelectedPosition(0);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the menu and returns to "player". During a recording the record controls and search
     * button stay visible. When the current category is not "-1", the current channel's category
     * is reloaded so up/down zapping walks that category again, even if the menu had browsed
     * another one.
     */
    private void hideSubMenu() {
        subMenu.setVisibility(View.GONE);
        if(!isRecording) {
            recordRateRootView.setVisibility(View.GONE);
            layout_search_btn.setVisibility(View.GONE);
        }
        viewState = "player";

        if(!currentCategory.getCategoryId().equals("-1") && currentChannel != null) {
            // The database query runs off the main thread. The list is only replaced on the UI
            // thread, and only when the query returned rows, so an empty result keeps the old
            // list.
            new Thread() {
                public void run() {
                    List cc = channelViewModel.getChannelsByCategory(currentChannel.getCategoryId());
                    runOnUiThread(() -> {
                        if (cc.size() > 0) {
                            channels.clear();
                            channels.addAll(cc);
                            channelAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }.start();
        }

    }
    UsbManager usbManager;

    BroadcastReceiver timeTickReceiver;
    /**
     * Immersive sticky fullscreen: status and navigation bars are hidden and come back only
     * briefly on a swipe.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * List layout: one column for both channels and categories on every device type.
     */
    private void setupListLayout()
    {

        channelLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(this, 1);
        rv_channels.setLayoutManager(channelLayoutManager);
        rv_channels.setHasFixedSize(true);
        rv_channels.setAdapter(channelAdapter);

        categoryLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(this, 1);
        rv_categoryS.setLayoutManager(categoryLayoutManager);
        rv_categoryS.setHasFixedSize(true);
        rv_categoryS.setAdapter(categoryAdapter);
    }

    /**
     * Replaces the settings panel with customize settings, focuses the reboot row, and mirrors the
     * stored reboot flag (1 means checked) in the checkbox.
     */
    private void showCustomizeSettings() {
        hideSettings();

        viewState = "customize_settings";
        customizeSettingsView.setVisibility(View.VISIBLE);
        linearReboot.requestFocus();
        if (preferences.getReboot()==1)
        {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }
    }

    private void hideCustomizeSettings() {
        viewState = "player";
        customizeSettingsView.setVisibility(View.GONE);
    }

    private void hideSettings() {
        settingView.setVisibility(View.GONE);
        viewState = "player";
    }

    /**
     * Closes the menu and opens search. The full channel list loads on a worker thread, and the
     * search adapter and text watcher are set up on the UI thread once the list has arrived.
     */
    private void showSearch() {
        hideSubMenu();
        viewState = "search";
        searchView.setVisibility(View.VISIBLE);

        new Thread() {
            public void run() {
                allChannels = channelViewModel.getAllChannels();

                LiveZalPlayer.this.runOnUiThread(() -> {
                    searchAdapter = new AdapterSearch(allChannels,LiveZalPlayer.this,LiveZalPlayer.this);
                    rv_search.requestFocus();
                    rv_channels.setHasFixedSize(true);
                    rv_search.setLayoutManager(new LinearLayoutManager(LiveZalPlayer.this));
                    rv_search.setAdapter(searchAdapter);
                    ed_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Empty text is skipped, so deleting the query leaves the previous
                            // filter results on screen.
                            if(!TextUtils.isEmpty(s)) {
                                searchAdapter.getFilter().filter(s);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if(!TextUtils.isEmpty(editable)) {
                                searchAdapter.getFilter().filter(editable.toString());
                            }
                        }
                    });
                    ed_search.requestFocus();
                });
            }
        }.start();
    }

    /**
     * Runs from the dialog's OnShowListener, after the window exists, so the width set here takes
     * effect: 350 dp on mobile and 450 dp otherwise. Each entry starts its screen and dismisses
     * the dialog.
     */
    private void setupMenuDialog(View view, final AlertDialog dialog, DialogInterface d) {

        LinearLayout buttonMovies = view.findViewById(R.id.linearMovies);
        LinearLayout buttonSeries = view.findViewById(R.id.linearSeries);
        LinearLayout buttonGuide = view.findViewById(R.id.linearGuide);
        LinearLayout buttonRecord = view.findViewById(R.id.linearRecord);

        buttonGuide.requestFocus();
        switch (deviceType) {
            case "mobile":
                dialog.getWindow().setLayout(dpToPx(350), ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                dialog.getWindow().setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
        buttonMovies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moviesIntent = new Intent(LiveZalPlayer.this, MoviesActivity.class);
                startActivity(moviesIntent);
                dialog.dismiss();
            }
        });
        buttonSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seriesIntent = new Intent(LiveZalPlayer.this, SeriesActivity.class);
                startActivity(seriesIntent);
                dialog.dismiss();
            }
        });
        buttonGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The guide opens on the current category and stream only when a channel is
                // playing. The dialog closes either way.
                if(currentChannel != null) {
                    GuideActivity.start(LiveZalPlayer.this, currentCategory.getCategoryId(), currentChannel.getStreamId());
                }
                dialog.dismiss();
            }
        });
        buttonRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent recordingsIntent = new Intent(LiveZalPlayer.this, VodZalPlayer.class);
                // The "recorded" type extra tells VodZalPlayer to open the recordings.
                recordingsIntent.putExtra("type", "recorded");
                startActivity(recordingsIntent);
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the Movies/Series/Guide/Recordings menu in the phone or TV layout. It has a
     * transparent window background, so only the inflated layout's own background shows.
     */
    private void showMenuDialog() {

        int layoutId = R.layout.dialog_menu_tv;
        switch (deviceType) {
            case "mobile":
                layoutId = R.layout.dialog_menu_phone;
                break;
            default:
                break;
        }
        LayoutInflater li = LayoutInflater.from(LiveZalPlayer.this);
        View confirmDialog = li.inflate(layoutId, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LiveZalPlayer.this);
        alertDialogBuilder.setView(confirmDialog);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setOnShowListener(d -> setupMenuDialog(confirmDialog, dialog, d));
        dialog.show();

    }

    private void showLoadingIndicator() {
        zalPlayerLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Calls dismiss on progressDialog, which is built in onCreate, so this must not run before
     * onCreate.
     */
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Shows a non-cancelable "loading.." dialog. The remote cannot close it, so a matching
     * dismissProgress is needed, from onRecordResource, onEpgResource or onDownloadComplete.
     */
    public void showProgress() {
        progressDialog.setIcon(R.drawable.icon);
        progressDialog.setMessage("loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Channel that the small dialog's favorite action toggles. hideSubMenuCategory clears it.
     */
    ChannelModel favoriteCandidate;

    /**
     * Set for three seconds after a center/enter long press, so the key-up that ends the press
     * does not also open the channel menu.
     */
    boolean ignoreLongPressClick = false;

    /**
     * Filled by showSearch on a worker thread and handed to the search adapter.
     */
    List<ChannelModel> allChannels = new ArrayList<>();

    /**
     * Picks the phone or TV layout, binds views, and reads the session values. It wires the five
     * LiveData observers, builds the adapters and list layouts, creates the LibVLC player and its
     * surfaces, and sets the fullscreen window flags. Channel playback starts later, from the
     * observers and from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        switch (ZalApp.getDeviceType(this)) {
            case 0: // phone
                deviceType = "mobile";
                setContentView(R.layout.activity_zal_player_phone);
                break;
            case 1: // tv
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_zal_player_tv);
                break;
        }

        ButterKnife.bind(this);

        // The phone layout shows "RECORD" and the TV layout "Record" until a recording swaps the
        // label for the chronometer.
        recordStateText.setText(deviceType.equals("mobile") ? "RECORD" : "Record");
        setLocaleEnglish();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        preferences = ZalApp.getSessionStore();
        userName  = preferences.getUsername();
        password = preferences.getPassword();
        baseUrl = preferences.getBaseUrl();
        playerType = SessionStore.getPlayerType();
        progressDialog = new ProgressDialog(this);
        channelViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        // Categories, channels, record results, download bodies and EPG all arrive through these
        // observers. They stop delivering once the activity's lifecycle is destroyed.
        channelViewModel
                .getCategories()
                .observe(this, this::onCategoriesLoaded);

        channelViewModel
                .getChannels()
                .observe(this, this::onChannelsLoaded);
        channelViewModel
                .getRecordResult()
                .observe(this, this::onRecordResource);
        channelViewModel
                .getDownloadResult()
                .observe(this, this::onDownloadComplete);

        channelViewModel
                .getEpg()
                .observe(this, this::onEpgResource);

        layoutMode = preferences.getLayoutMode();

        // The adapters are created before setupListLayout and setupGridLayout, because both attach
        // them to their RecyclerViews.
        channelAdapter = new AdapterChannels(this, channels,viewState,0,  this);

        categoryAdapter = new AdapterCategories(this, categories, 0, this);
        if(layoutMode.equals("list")) {
            setupListLayout();
        } else {
            setupGridLayout();
        }

        // A long press in "player" opens the menu dialog unless a recording runs. In any other
        // state it closes the overlay. Returning false lets the click listener also run after the
        // long press.
        playerActivity.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(viewState.equals("player")) {
                    if (!isRecording) {
                        showMenuDialog();
                    }
                } else {
                    onSubMenuBack();
                }

                return false;
            }
        });

        // A tap in "player" opens the channel menu unless a recording runs. In any other state it
        // closes the overlay.
        playerActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewState.equals("player")) {
                    if (!isRecording) {
                        showSubMenu();
                    }
                } else {
                    onSubMenuBack();
                }
            }
        });


        // "-vvv" turns on LibVLC's most verbose logging.
        ArrayList<String> options = new ArrayList<>();
        options.add("-vvv");
        libVlc = new LibVLC(this, options);
        vlcPlayer = new MediaPlayer(libVlc);

        videoFrame = findViewById(R.id.video_surface_frame);

        /* Create and initialize the surface view for video output. */
        ViewStub stub = findViewById(R.id.surface_stub);
        // The stubs are inflated once, here. The subtitle surface is layered above the video
        // surface and made translucent, so only subtitle pixels cover the picture.
        videoSurface = (SurfaceView) stub.inflate();

        /* Create and initialize the surface view for subtitles output */
        stub = findViewById(R.id.subtitles_surface_stub);
        subtitleSurface = (SurfaceView) stub.inflate();
        subtitleSurface.setZOrderMediaOverlay(true);
        subtitleSurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        videoContainer = videoSurface;

        // VLC events come to onEvent, which replays the channel when a stream ends.
        vlcPlayer.setEventListener(this);

        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        searchImage.setOnFocusChangeListener(this::onSearchFocusChanged);
        select_tracks.setOnFocusChangeListener(this::onTracksFocusChanged);
        // Shows the time at once. The time-tick receiver registered in onStart then updates it
        // each minute.
        current_time.setText(timeFormat.format(new Date()));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Highlights the search button while it has focus and puts its hint in the settings message
     * line.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            searchImage.setImageDrawable(getResources().getDrawable(R.drawable.search_light));
            searchText.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_message_setting.setText("Search Through available channels");
        } else {
            searchImage.setImageDrawable(getResources().getDrawable(R.drawable.search_gray));
            searchText.setTextColor(getResources().getColor(R.color.colorGray));
        }
    }

    /**
     * Tints the track button with the primary color while focused and gray otherwise. API 29 and
     * newer use BlendModeColorFilter, and older releases use the PorterDuff overload.
     */
    private void onTracksFocusChanged(View v, boolean hasFocus) {
        int color = R.color.colorGray;
        if (hasFocus) {
            color = R.color.colorPrimary;
        }
        color = ContextCompat.getColor(this, color);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            select_tracks.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
        } else {
            select_tracks.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Plays a channel picked from search. It selects the result's category, loads that category's
     * channels on a worker thread, then on the UI thread finds the channel by number, scrolls the
     * list to it, closes search, plays it and shows the banner.
     */
    @Override
    public void onSearchResultClicked(ChannelModel model) {
        for (LiveCategoryModel c: categories) {
            if(c.getCategoryId().equals(model.getCategoryId())) {
                currentCategory = c;
            }
        }

        new Thread() {
            public void run() {
                List cc = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());

                LiveZalPlayer.this.runOnUiThread(() -> {
                    if(cc.size() > 0) {
                        channels.clear();
                        channels.addAll(cc);
                        for (ChannelModel c : channels) {
                            // Channels are matched by number, and null numbers are skipped. With
                            // no match, currentChannel and channelIndex keep their old values and
                            // the old channel plays again.
                            if (c.getNum() != null && c.getNum().equals(model.getNum())) {
                                currentChannel = c;
                                channelIndex = channels.indexOf(currentChannel);
                            }
                        }
                    }
                    if(channelAdapter != null) {
                        channelLayoutManager.scrollToPosition(channelIndex);
                        channelAdapter.setSelectedPosition(channelIndex);
                        channelAdapter.notifyDataSetChanged();
                        hideSearch();
                        playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
                        saveLastPlayedChannel(currentChannel);
                        if(currentChannel != null && currentCategory != null) {
                            showChannelBanner(currentChannel,videoResolution);
                        }
                    }
                });
            }
        }.start();
    }
    /**
     * Common entry for playback. It hides the track button until ExoPlayer reports tracks, starts
     * the EPG load for the channel's stream id, and hands the URL to the engine chosen by
     * playerType.
     */
    public void playChannelUrl(String url)
    {
        select_tracks.setVisibility(View.GONE);
        channelViewModel.loadEpg(String.valueOf(currentChannel.getStreamId()));

        if(playerType == 1) {
            playWithVlc(url);
        } else if (playerType == 2) {
            playWithExo(url);
        } else {
            playWithIjk(url);
        }
    }

    /**
     * Points IjkVideoView at the URL, starts it and shows its layout. Stopping and release happen
     * in onStop.
     */
    private void playWithIjk(String url) {
        Log.e("MedoP","IJK");

        ijkVideoView.setVideoPath(url);
        ijkVideoView.start();

        ijkVideoViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any previous ExoPlayer with a new one for this URL. The URL is treated as a single
     * progressive stream, a default track selector is kept in trackSelector for the track dialog,
     * and extension renderers are preferred over built-in ones.
     */
    private void playWithExo(String videoUrl) {
        releaseExoPlayer();

        playerView.setVisibility(View.VISIBLE);

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "yourApplicationName"));

// This is the MediaSource representing the media to be played.
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(videoUrl));

        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

// Create a new instance of DefaultTrackSelector using the trackSelectionFactory
        DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);

// Apply the existing set of parameters to this instance of DefaultTrackSelector
        trackSelector.setParameters(trackSelectorParameters);

// Create a RenderersFactory
        RenderersFactory renderersFactory = new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

// Create a new ExoPlayer instance
        exoPlayer = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();

        playerView.setPlayer(exoPlayer);

        exoPlayer.prepare(videoSource);

        exoPlayer.setPlayWhenReady(true);

        exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));

        playerView.setUseController(false);

        exoPlayer.addListener(this);
        exoPlayer.addVideoListener(this);

        // "stretch" fills the view and crops to fit. Any other stored value keeps the view's
        // default resize mode.
        if(preferences.getAspectRatio().equals("stretch")) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
    }

    /**
     * Persists the channel's index in the full channel list on a worker thread. indexOf relies on
     * ChannelModel equality; when nothing matches, -1 is stored, and the next start falls back to
     * the first channel.
     */
    private void saveLastPlayedChannel(ChannelModel model) {
        new Thread() {
            public void run() {
                List cc = channelViewModel.getAllChannels();
                lastPlayedChannelIndex  = cc.indexOf(model);
                preferences.setLastChannelIndex(lastPlayedChannelIndex);
            }
        }.start();
    }

    /**
     * True from the server's "recording started" reply until stopRecordTimer runs. While it is
     * set, menus stay closed and center/enter toggles the recording instead.
     */
    private  boolean isRecording = false;
    @Override
    public void onCategoryClicked(LiveCategoryModel model,int position) {
        Log.e("medoTest",model.getCategoryName());
        currentCategory = model;
        new Thread() {
            public void run() {
                // Assigns a new list object to channels, so the old adapter no longer matches it
                // and is replaced below.
                channels = (ArrayList<ChannelModel>) channelViewModel.getChannelsByCategory(model.getCategoryId());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        channelAdapter = new AdapterChannels(LiveZalPlayer.this,channels, viewState,0,LiveZalPlayer.this);
                        rv_channels.setAdapter(channelAdapter);

                        // Only TV swaps the two lists. The phone layout keeps both lists visible
                        // and viewState unchanged.
                        if(deviceType.equals("tv")) {
                            viewState = "sub_menu_cha";
                            rv_channels.setVisibility(View.VISIBLE);
                            rv_categoryS.setVisibility(View.GONE);
                            categoryAdapter.setMenuType(viewState);
                            categoryAdapter.setSelectedPosition(selectedCategoryIndex());
                            categoryLayoutManager.scrollToPosition(selectedCategoryIndex());
                            categoryAdapter.notifyDataSetChanged();
                            channelAdapter.setViewState(viewState);
                            channelAdapter.notifyDataSetChanged();
                        }
                    }
                });
            };
        }.start();

    }

    @Override
    public void onCategoryFocused(LiveCategoryModel model, int position) {

    }
    @Override
    public void onChannelClicked(ChannelModel model,int position) {
        Log.e("medoAA1", currentCategory.getCategoryName());
        hideSubMenu();
        if(!currentCategory.getCategoryId().equals("-1")) {
            for (LiveCategoryModel c : categories) {
                if (c.getCategoryId().equals(model.getCategoryId())) {
                    currentCategory = c;
                }
            }
        }

        Log.e("medoAA2", currentCategory.getCategoryName());

        currentChannel = model;
        // Gives -1 if the clicked channel is not in channels, and up/down zapping then starts from
        // there.
        channelIndex = channels.indexOf(model);
        playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
        saveLastPlayedChannel(currentChannel);

        if(currentChannel != null && currentCategory != null) {
            showChannelBanner(currentChannel,videoResolution);
        }
    }

    @Override
    public void onFavoriteClicked(ChannelModel model,int position) {
        if (model.getFavorite() == 1) {
            StyledToast.make(LiveZalPlayer.this, "Channel remove from favorite", Toast.LENGTH_LONG, 3).show();
            channelViewModel.removeFavorite(model);
            if(currentCategory.getCategoryId().equals("-1")) {
                channels.remove(position);
            }
        } else {
            StyledToast.make(LiveZalPlayer.this, "Channel added to favorite", Toast.LENGTH_LONG, 3).show();
            channelViewModel.addFavorite(model);
        }

        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoriteChanged(boolean isFavorite) {

    }

    @Override
    public void onListFocusChanged(boolean hasFocus) {

    }

    /**
     * A null category list keeps the loading view up. A non-empty list then starts the channel
     * load.
     */
    private void onCategoriesLoaded(List<LiveCategoryModel> categories) {
        if (categories != null) {
            setCategories(categories);
        } else {
            showLoadingSpinner();
        }
    }

    /**
     * Copies the categories into the shared list, then requests the channels of a synthetic "-2"
     * All Channels category that is made current but never added to categories. An empty result
     * keeps the loading view visible.
     */
    private void setCategories(List<LiveCategoryModel> categories) {

        this.categories.clear();
        this.categories.addAll(categories);
        categoryAdapter.notifyDataSetChanged();

        if (this.categories.size() > 0)
        {
            LiveCategoryModel model = new LiveCategoryModel("-2", "All Channels", 0);
            currentCategory = model;
            channelViewModel.loadChannels(model.getCategoryId());
            zalPlayerLoadingView.setVisibility(View.GONE);
        }
        else
        {
            showLoadingIndicator();
        }
    }

    private void showLoadingSpinner() {
        zalPlayerLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCategorySelected(LiveCategoryModel model) {
        currentCategory = model;
    }

    /**
     * Dismisses the progress dialog on every update. LOADING shows the EPG spinner and makes the
     * EPG block invisible while keeping its space, ERROR hides only the spinner, and SUCCESS with
     * data fills now/next.
     */
    public void onEpgResource(Resource<Epg> resource)
    {
        if(resource != null) {
                dismissProgress();
                switch (resource.status) {
                    case ERROR:
                        epgLoading.setVisibility(View.GONE);
                        break;
                    case LOADING:
                        epgLoading.setVisibility(View.VISIBLE);
                        epglayout.setVisibility(View.INVISIBLE);
                        break;
                    case SUCCESS:
                        if (resource.data != null) {
                            handleEpg(resource.data);
                        }
                        break;
                }
        }
    }
    public void handleEpg(Epg epg)
    {
        // The first listing is shown as now and the second as next. With one listing the next
        // fields are cleared.
        if(epg.getEpgListings() != null && epg.getEpgListings().size() > 0) {
            epgLoading.setVisibility(View.GONE);
            epglayout.setVisibility(View.VISIBLE);
            info_now_title.setText(epg.getEpgListings().get(0).getTitle());
            if(epg.getEpgListings().size() > 1) {
                info_next_title.setText(epg.getEpgListings().get(1).getTitle());
                info_next_time.setText(epg.getEpgListings().get(1).getStart());
            } else {
                info_next_title.setText("");
                info_next_time.setText("");
            }
        }
        else {
            epgLoading.setVisibility(View.GONE);
        }
    }
    /**
     * A null channel list keeps the loading view up. Anything else goes to setChannels.
     */
    private void onChannelsLoaded(List<ChannelModel> channels) {
        if (channels != null) {
            setChannels(channels);
        } else {
            showLoadingIndicator();
        }
    }

    /**
     * The first non-empty list picks the start channel. A saved index is looked up in this list,
     * which at that point is the All Channels result. Then the channel's category, play, and a
     * background reload of that category so zapping stays inside it. With no saved index the first
     * channel plays. Only the saved-index branch sets hasAutoSelectedChannel; once it is set,
     * later lists only refresh the adapter.
     */
    private void setChannels(List<ChannelModel> channels)
    {
        zalPlayerLoadingView.setVisibility(View.GONE);

        if (channels.size() > 0)
        {
            if(!hasAutoSelectedChannel) {
                this.channels.clear();
                this.channels.addAll(channels);
                lastPlayedChannelIndex = preferences.getLastChannelIndex();
                if (lastPlayedChannelIndex != -1) {
                    Log.i("ZalHdApp", "Last Played Channel " + lastPlayedChannelIndex);

                    // The saved index came from getAllChannels, so it must point into this list as
                    // well. If the stored index is past the end, get throws.
                    currentChannel = this.channels.get(lastPlayedChannelIndex);
                    channelIndex = lastPlayedChannelIndex;
                    saveLastPlayedChannel(currentChannel);
                    hasAutoSelectedChannel = true;
                    if(categories.size() > 0) {
                        for (LiveCategoryModel c: categories) {
                            if(c.getCategoryId().equals(currentChannel.getCategoryId())) {
                                currentCategory = c;
                            }
                        }
                    }

                    playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));

                    new Thread() {
                        public void run() {
                            List cc = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());

                            LiveZalPlayer.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LiveZalPlayer.this.channels = (ArrayList<ChannelModel>) cc;

                                    // channelIndex is recomputed because the channel's position in
                                    // its own category differs from its position in the full list.
                                    channelIndex = LiveZalPlayer.this.channels.indexOf(currentChannel);
                                    channelAdapter = new AdapterChannels(LiveZalPlayer.this,(ArrayList<ChannelModel>) cc, viewState,channelIndex,LiveZalPlayer.this);
                                    rv_channels.setAdapter(channelAdapter);
                                }
                            });
                        };
                    }.start();

                }
                else {
                    Log.i("ZalHdApp", "First Channel ");

                    currentChannel = this.channels.get(0);
                    channelIndex = 0;
                    playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
                    saveLastPlayedChannel(currentChannel);
                }

                if(currentChannel != null && currentCategory != null) {
                    showChannelBanner(currentChannel,videoResolution);
                }
            }
            else
            {
                if (channelAdapter == null) {
                    return;
                }
                channelAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty list clears the pooled item views before the adapter is notified.
            rv_channels.getRecycledViewPool().clear();
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the record button for a stop icon and starts the chronometer from the current elapsed
     * realtime, so it counts up from 00:00.
     */
    public void startRecordTimer()
    {
        recordStateIcon.setImageResource(R.drawable.ic_stop_white_24dp);
        chronometer.setVisibility(View.VISIBLE);
        recordStateText.setVisibility(View.GONE);

        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    /**
     * Restores the record icon and label and clears isRecording.
     */
    public void stopRecordTimer()
    {
        recordStateIcon.setImageResource(R.drawable.ic_fiber_manual_record);
        chronometer.setVisibility(View.GONE);
        recordStateText.setVisibility(View.VISIBLE);
        chronometer.stop();
        isRecording = false;
    }

    /**
     * Hands the downloaded body to ZalApp.saveRecord under the current channel's name, then closes
     * the record controls and the progress dialog.
     */
    private void onDownloadComplete(ResponseBody body)
    {
        Log.e("down","Ok");
        ZalApp.saveRecord(body,currentChannel.getName(),this);
        Toast.makeText(LiveZalPlayer.this, "video saved successfully", Toast.LENGTH_SHORT).show();

        recordRateRootView.setVisibility(View.GONE);
        dismissProgress();
    }

    /**
     * Dismisses any progress dialog first. LOADING shows it again, SUCCESS with data goes to
     * handleRecordStatus, and ERROR leaves it closed.
     */
    private void onRecordResource(Resource<RecordResponse> resource)
    {
        if(resource != null) {
                dismissProgress();
                switch (resource.status) {
                    case LOADING:
                        showProgress();
                        break;
                    case SUCCESS:
                        if (resource.data != null) {
                            handleRecordStatus(resource.data);
                        }
                        break;
                }
        }
    }

    /**
     * A reply with no URL means the server began recording, so the timer starts. A reply with a
     * URL means the recording ended, so the file offer is made and the timer stops.
     */
    private void handleRecordStatus(RecordResponse recordResponse)
    {
        if(recordResponse.getUrl() == null) {
            Toast.makeText(LiveZalPlayer.this, "Recording started", Toast.LENGTH_SHORT).show();
            isRecording = true;
            recordRateRootView.setVisibility(View.VISIBLE);
            startRecordTimer();
        } else {
            handleRecordResponse(recordResponse);
            stopRecordTimer();
        }
    }

    /**
     * Shows the typed digits and restarts a three-second countdown on every key, so the lookup
     * runs three seconds after the last digit. At five digits the overlay hides and the buffer
     * clears, but the label keeps the text, and the countdown still looks it up. For example, keys
     * 1 then 2 look up 12.
     */
    private void handleChannelNumberInput(String channelNumber)
    {
        if(channelNumber.length() < 5) {
            channelNumView.setVisibility(View.VISIBLE);
            tv_channel_number.setText(channelNumber);
        }
        else {
            channelNumView.setVisibility(View.GONE);
            tv_channel_number.setText(channelNumber);
            channelNumberInput = "";
        }
        if (channelNumberTimer != null)
        {
            channelNumberTimer.cancel();
        }

        channelNumberTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                new Thread() {
                    public void run() {
                        // Parses the label text, not channelNumberInput, which may already have
                        // been cleared at five digits.
                        int number = Integer.parseInt(tv_channel_number.getText().toString());
                        ChannelModel c = channelViewModel.findChannelByNumber(number);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                channelNumView.setVisibility(View.GONE);
                                channelNumberInput = "";
                                // A number of 0 is ignored. A number with no matching channel
                                // gives the "Channel Not Found" toast.
                                if (number > 0) {
                                    if (c != null) {
                                        new Thread() {
                                            public void run() {

                                                List cc = channelViewModel.getChannelsByCategory(c.getCategoryId());

                                                LiveZalPlayer.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(cc.size() > 0) {
                                                            channels.clear();
                                                            channels.addAll(cc);
                                                            for (ChannelModel model : channels) {
                                                                if (model.getNum() != null && model.getNum().equals(c.getNum())) {
                                                                    currentChannel = model;
                                                                    channelIndex = channels.indexOf(currentChannel);
                                                                }
                                                            }

                                                            for (LiveCategoryModel model : categories) {
                                                                if (model.getCategoryId().equals(c.getCategoryId())) {
                                                                    currentCategory = model;
                                                                    categoryIndex = categories.indexOf(currentCategory);
                                                                }
                                                            }
                                                        }
                                                        if(channelAdapter != null) {
                                                            channelLayoutManager.scrollToPosition(channelIndex);
                                                            channelAdapter.setSelectedPosition(channelIndex);
                                                            channelAdapter.notifyDataSetChanged();
                                                            hideSearch();
                                                            playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
                                                            saveLastPlayedChannel(currentChannel);
                                                            if(currentChannel != null && currentCategory != null) {
                                                                showChannelBanner(currentChannel,videoResolution);
                                                            }
                                                        }
                                                    }
                                                });
                                            };
                                        }.start();

                                    } else {
                                        StyledToast.makeWithStyle(LiveZalPlayer.this, "Channel Not Found", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                    };
                }.start();

            }
        }.start();

    }

    /**
     * Offers original or stretch, preselecting stretch for any stored value other than "original".
     * The choice is only saved; playWithExo applies it on the next ExoPlayer start.
     */
    public void showAspectRatioDialog() {
        CharSequence[] items = {
                " Original - Keep original aspect ratio ",
                " Stretch - stretch video to fit display"
        };

        int selectedIndex = preferences.getAspectRatio().equals("original") ? 0 : 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Aspect Ratio.");
        builder.setSingleChoiceItems(items, selectedIndex, (dialogInterface, i) -> {
            switch (i) {
                case 0:
                    preferences.setAspectRatio("original");
                    break;
                case 1:
                    preferences.setAspectRatio("stretch");
                    break;
            }

            aspectRatioDialog.dismiss();
        });

        aspectRatioDialog=builder.create();
        aspectRatioDialog.show();
    }
    AlertDialog aspectRatioDialog;

    /**
     * A yes starts downloadRecord and a progress dialog, and onDownloadComplete finishes the save.
     * A no only hides the record controls.
     */
    private void showSaveRecordDialog(String url) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Save Record");
        builder.setMessage("Are you want to save recorded video ?");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                channelViewModel.downloadRecord(url);
                showProgress();
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                recordRateRootView.setVisibility(View.GONE);
            }
        });
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();

    }

    /**
     * Offers the save dialog only for a "success" reply that carries both a URL and a file size
     * small enough for free space. Every other case shows a toast and returns without the dialog.
     */
    private void handleRecordResponse(RecordResponse response)
    {
        Toast toast;
        if(response.getStatus().equals("success"))
        {
            String fileUrl = response.getUrl();
            Long fileSize = response.getFilesize();
            if(fileUrl != null && fileSize != null)
            {
                String fileFreeSize = String.valueOf(ZalApp.getAvailableSpace().longValue());
                Log.i("Info","available size: " + fileFreeSize);
                if(ZalApp.hasSpaceFor(fileSize))
                {
                    showSaveRecordDialog(fileUrl);
                    Log.i("fileUrl",fileUrl);

                    return;
                }
                else {
                    toast = Toast.makeText(LiveZalPlayer.this, "No available space to save record.", Toast.LENGTH_SHORT);
                }
            } else {
                toast = Toast.makeText(LiveZalPlayer.this, "Something went wrong.", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(LiveZalPlayer.this, "Something went wrong.", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Digits typed so far. It is cleared when the number lookup starts, or at five digits.
     */
    String channelNumberInput = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                // A first 0 does not start a number. It is tracked so that a long hold reaches
                // onKeyLongPress and starts recording, and a short press only shows the hint
                // toast.
                if(channelNumberInput.equals("")) {
                    event.startTracking();
                    if(!isRecording) {
                        Toast.makeText(LiveZalPlayer.this, "long press to record", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    channelNumberInput += "0";
                    handleChannelNumberInput(channelNumberInput);
                }
                return true;
            case KeyEvent.KEYCODE_1:
                channelNumberInput += "1";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_2:
                channelNumberInput += "2";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_3:
                channelNumberInput += "3";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_4:
                channelNumberInput += "4";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_5:
                channelNumberInput += "5";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_6:
                channelNumberInput += "6";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_7:
                channelNumberInput += "7";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_8:
                channelNumberInput += "8";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_9:
                channelNumberInput += "9";
                handleChannelNumberInput(channelNumberInput);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            // Alt-left and Alt-right are handled like left and right.
            case KeyEvent.KEYCODE_ALT_LEFT:
                switch (viewState)
                {
                    // From the search button, left goes to the track button when it is shown.
                    // Otherwise it falls through to reopening the current category below.
                    case "search_btn":
                        if(select_tracks.getVisibility() != View.GONE) {
                            viewState = "track_selector";
                            select_tracks.setFocusable(true);
                            select_tracks.requestFocus();
                            return true;
                        }
                        break;
                    // From the channel list, left switches to the category list and highlights the
                    // current category.
                    case "sub_menu_cha":
                        viewState = "sub_menu_cat";
                        rv_channels.setVisibility(View.GONE);
                        rv_categoryS.setVisibility(View.VISIBLE);
                        categoryAdapter.setMenuType(viewState);
                        categoryAdapter.setSelectedPosition(selectedCategoryIndex());

                        categoryLayoutManager.scrollToPosition(selectedCategoryIndex());
                        categoryAdapter.notifyDataSetChanged();
                        channelAdapter.setViewState(viewState);
                        channelAdapter.notifyDataSetChanged();
                        return true;
                    case "help5":
                        return super.onKeyDown(keyCode, event);
                    case "track_selector":
                        break;
                    case "setting":
                        return super.onKeyDown(keyCode, event);
                    default:
                        return true;
                }
                // Reached from "search_btn" without a track button and from "track_selector". It
                // reloads the current category's channels and drops focus from the right-hand
                // buttons.
                onCategoryClicked(currentCategory,0);
                searchImage.setFocusable(false);
                select_tracks.setFocusable(false);
                recordRateRootView.setFocusable(false);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                switch (viewState)
                {
                    // From the category list, right loads the highlighted category. On TV this
                    // also switches back to the channel list.
                    case "sub_menu_cat":
                        onCategoryClicked(currentCategory,0);
                        break;
                    case "sub_menu_cha":
                        // From the channel list, right goes to the track button when ExoPlayer has
                        // shown it, and to the search button otherwise.
                        if(select_tracks.getVisibility() == View.GONE) {
                            viewState = "search_btn";
                            searchImage.setFocusable(true);
                            recordRateRootView.setFocusable(true);
                            searchImage.requestFocus();
                            channelAdapter.setViewState(viewState);
                            channelAdapter.notifyDataSetChanged();
                        } else {
                            viewState = "track_selector";
                            select_tracks.setFocusable(true);
                            select_tracks.requestFocus();
                        }
                        break;
                    case "track_selector":
                        viewState = "search_btn";
                        searchImage.setFocusable(true);
                        recordRateRootView.setFocusable(true);
                        searchImage.requestFocus();
                        channelAdapter.setViewState(viewState);
                        channelAdapter.notifyDataSetChanged();
                        select_tracks.setFocusable(false);
                        break;
                    case "setting":
                        return super.onKeyDown(keyCode, event);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                switch (viewState)
                {
                    case "player":
                        // In the player, up moves to the next index in channels and down to the
                        // previous one. At either end a toast is shown and the channel stays. For
                        // example, with 10 channels at index 9, up only shows "Last Channels in
                        // Category".
                        if(channelIndex < channels.size() - 1) {
                            channelIndex++;
                            currentChannel = channels.get(channelIndex);
                            playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
                            saveLastPlayedChannel(currentChannel);
                            showChannelBanner(currentChannel,"");
                        }
                        else {
                            StyledToast.make(LiveZalPlayer.this, "Last Channels in Category", Toast.LENGTH_LONG, 0).show();
                        }
                        return true;
                    case "sub_menu_cat":
                        Log.e("categories s", String.valueOf(categories.size()));
                        Log.e("categories index", String.valueOf(categoryAdapter.getSelectedPosition()));

                        // Up on the first category wraps to the last one. Elsewhere in the list
                        // the default focus movement handles it.
                        if(categoryAdapter.getSelectedPosition() == 0) {
                            categoryAdapter.setSelectedPosition(categories.size() - 1);
                            categoryLayoutManager.scrollToPosition(categories.size() - 1);
                            categoryAdapter.notifyDataSetChanged();
                            return true;
                        } else {
                            return super.onKeyDown(keyCode, event);
                        }
                    case "sub_menu_cha":
                        // Up on the first channel wraps to the last one, the same way the category
                        // list does.
                        if(channelAdapter.getSelectedPosition() == 0) {
                            channelAdapter.setSelectedPosition(channels.size() - 1);
                            channelLayoutManager.scrollToPosition(channels.size() - 1);
                            channelAdapter.notifyDataSetChanged();
                            return true;
                        } else {
                            return super.onKeyDown(keyCode, event);
                        }
                    // In the small dialog, up is swallowed on the info row and passed on for the
                    // view-mode and favorite rows.
                    case "small_dialog":
                        if(linear_smallDialog_Info.hasFocus()) {
                            return true;
                        }
                        if(linear_smallDialog_ViewMode.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        }
                        if(linear_smallDialog_Favorite.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        }
                        return true;
                    default:
                        return super.onKeyDown(keyCode, event);
                }
            case KeyEvent.KEYCODE_DPAD_DOWN:
                Log.e("channels s", String.valueOf(channels.size()));
                switch (viewState)
                {
                    case "player":
                        if(channelIndex > 0) {
                            channelIndex--;
                            currentChannel = channels.get(channelIndex);
                            playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
                            saveLastPlayedChannel(currentChannel);
                            showChannelBanner(currentChannel,"");
                        }
                        else {
                            StyledToast.make(LiveZalPlayer.this, "First Channels in Category", Toast.LENGTH_LONG, 0).show();
                        }
                        return true;
                    case "sub_menu_cat":
                        // Down on the last category wraps to the first one.
                        if(categoryAdapter.getSelectedPosition() == categories.size() - 1) {
                            categoryAdapter.setSelectedPosition(0);
                            categoryLayoutManager.scrollToPosition(0);
                            categoryAdapter.notifyDataSetChanged();
                            return true;
                        } else {
                            return super.onKeyDown(keyCode, event);
                        }
                    case "sub_menu_cha":
                        // Down on the last channel wraps to the first one.
                        if(channelAdapter.getSelectedPosition() == channels.size() - 1) {
                            channelAdapter.setSelectedPosition(0);
                            channelLayoutManager.scrollToPosition(0);
                            channelAdapter.notifyDataSetChanged();
                            return true;
                        } else {
                            return super.onKeyDown(keyCode, event);
                        }
                    // In the small dialog, down passes on for the info and favorite rows and is
                    // swallowed otherwise.
                    case "small_dialog":
                        if(linear_smallDialog_Info.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        }
                        if(linear_smallDialog_Favorite.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        }
                        linear_smallDialog_ViewMode.hasFocus();
                        return true;
                    default:
                        return super.onKeyDown(keyCode, event);
                }
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // In the player, press tracks for a long press. onKeyUp then opens the menu, or,
                // while recording, goes to the record toggle instead.
                if (viewState.equals("player")) {
                    if(!isRecording) {
                        event.startTracking();
                    }
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                // Back closes the overlay named by viewState. Only in "player" or an unnamed state
                // does it fall through to onBackPressed.
                switch (viewState) {
                    case "customize_settings":
                        hideCustomizeSettings();
                        break;
                    case "help5":
                        hideHelpView();
                        break;
                    case "search_btn":
                    case "track_selector":
                    case "sub_menu_cat":
                    case "sub_menu_cha":
                        viewState = "player";
                        hideSubMenu();
                        break;
                    case "small_dialog":
                        hideSubMenuCategory();
                        break;
                    case "setting":
                        hideSettings();
                        break;
                    case "search":
                        hideSearch();
                        break;
                    default:
                        onBackPressed();
                        break;
                }
                return true;
            default:
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (viewState.equals("player")) {
                    if(!isRecording) {
                        if(!ignoreLongPressClick) {
                            showSubMenu();
                        }
                    } else {
                        requestStoragePermissions();
                    }
                    return true;
                }
                return super.onKeyUp(keyCode, event);
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @BindView(R.id.tv_help)
    TextView tv_help;
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                showMenuDialog();
                ignoreLongPressClick = true;
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                            ignoreLongPressClick = false;
                    }
                }.start();

                return true;
            case KeyEvent.KEYCODE_0:
                requestStoragePermissions();
                return true;
            default:
                return super.onKeyLongPress(keyCode, event);
        }
    }

    /**
     * Fills the banner with the number, name, logo and category, and shows the size label only for
     * non-empty text. Each call restarts an eight-second timer that hides the banner.
     */
    private void showChannelBanner(ChannelModel channel,String videoSize)
    {
        tv_channel_num.setText(channel.getNum()+"");
        tv_channel_name.setText(channel.getName());

        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(this).load(channel.getStreamIcon()).apply(requestOptions).into(channel_info_logo);

        tv_group_name.setText(currentCategory.getCategoryName());
        tv_VideoSize.setVisibility(TextUtils.isEmpty(videoSize) ? View.GONE : View.VISIBLE);
        tv_VideoSize.setText(videoSize);
        channel_info_root.setVisibility(View.VISIBLE);

        if(channelBannerTimer != null)
        {
            channelBannerTimer.cancel();
        }

        channelBannerTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                channel_info_root.setVisibility(View.GONE);
                tv_VideoSize.setVisibility(View.GONE);
            }
        }.start();

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.i("ZalApp","playbackState:STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Log.i("ZalApp","playbackState:STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                Log.i("ZalApp","playbackState:STATE_READY");
                playerView.getSubtitleView();
                if (TrackSelectionDialog.hasTracks(trackSelector)) {
                    select_tracks.setVisibility(View.VISIBLE);
                    select_tracks.setFocusable(false);
                }
                break;
            case Player.STATE_ENDED:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i("ZalApp", "error : "+error);
        StyledToast.makeWithStyle(LiveZalPlayer.this, "Something went wrong while loading this channel\nplease change the channel or try again later.", 3).show();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Builds the record-server request from the record_server_url resource, the encoded username
     * as activecode, and the encoded stream URL. Type 1 adds "&action=1" to start; other types
     * send the bare request to stop. Encoding keeps the stream URL's own "?", "&" and "/" from
     * breaking the outer query, for example "/" becomes "%2F".
     */
    private void requestRecordUrl(int type)
    {
        showProgress();
        String url = currentChannel.getChannelStreamUrl(baseUrl,userName,password);
        String recordUrl = getString(R.string.record_server_url) + "?activecode="+Uri.encode(userName)+"&url="+Uri.encode(url);

        if(type == 1) {
            recordUrl += "&action=1";
            channelViewModel.requestRecord(recordUrl);
        } else {
            channelViewModel.requestRecord(recordUrl);
        }
    }

    /**
     * Asks for both storage permissions. The rationale step always continues the request. The USB
     * step follows only when both are granted; otherwise a toast is shown.
     */
    private void requestStoragePermissions()
    {

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            requestUsbPermissions();
                        } else {
                            Toast.makeText(LiveZalPlayer.this, "permission required", Toast.LENGTH_SHORT).show();
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Requests permission for each attached USB device, registering the receiver only on the first
     * request. With no devices attached, recording starts or stops at once. Otherwise each grant
     * arriving in usbReceiver calls startRecording.
     */
    private void requestUsbPermissions()
    {

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice usbDevice : deviceList.values()) {
            PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            if (!usbReceiverRegistered) {
                registerReceiver(usbReceiver, filter);
                usbReceiverRegistered = true;
            }
            usbManager.requestPermission(usbDevice, permissionIntent);
            Log.e("usb", "found");
        }
        if (deviceList.size() == 0) {
            Log.e("usb", "notfound");
            startRecording();
        }
    }

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private boolean usbReceiverRegistered = false;
    /**
     * Handles USB permission replies. A grant with a device attached toggles recording, and a
     * refusal is logged and shown as a toast.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            startRecording();
                        }
                    } else {
                        Log.d("ZalApp", "permission denied for device " + usbDevice);
                        String msg = "permission denied for USB device ";
                        Toast toast = Toast.makeText(LiveZalPlayer.this, msg, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            }
        }
    };

    /**
     * Toggles recording. While recording it sends the stop request. Otherwise it needs external
     * storage and free space, closes the menu and sends the start request, and on either failure
     * it shows a toast instead.
     */
    private void startRecording()
    {
        if(isRecording) {
            requestRecordUrl(0);
        } else {
            String message;
            if (ZalApp.isExternalStorageAvailable()) {
                if (ZalApp.hasSpaceToRecord()) {
                    hideSubMenu();
                    requestRecordUrl(1);

                    return;
                }
                message = "No available space to record.";
            } else {
                message = "No available external storage.";
            }
            Toast.makeText(LiveZalPlayer.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();
        timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    current_time.setText(timeFormat.format(new Date()));
                }
            }
        };
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
        setLocaleEnglish();

        try {

            IVLCVout vlcOut = vlcPlayer.getVLCVout();

            if (videoSurface != null) {
                vlcOut.setVideoView(videoSurface);
                if (subtitleSurface != null)
                    vlcOut.setSubtitlesView(subtitleSurface);
            } else {
                vlcOut.setVideoView(videoTextureView);
            }
            vlcOut.attachViews(this);
            /* Add layout listener so we can change the dimensions of the video on-the-fly */
            if (layoutChangeListener == null) {
                // Removing the pending runnable before posting it again folds a burst of layout
                // changes into one updateVideoLayout call.
                layoutChangeListener = new View.OnLayoutChangeListener() {
                    private final Runnable runnable = () -> updateVideoLayout();
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                            uiHandler.removeCallbacks(runnable);
                            uiHandler.post(runnable);
                        }
                    }
                };
            }
            videoFrame.addOnLayoutChangeListener(layoutChangeListener);

            // The current channel restarts on every resume, because onStop stopped VLC and
            // released IjkVideoView.
            if (currentChannel != null) {
              playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
                showChannelBanner(currentChannel,videoResolution);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * The VLC player keeps its own reference to the media once setMedia returns, so the local
     * Media is released right away.
     */
    public void playWithVlc(String videoPath) {
        Log.e("MedoP","vlc");
        Media m = new Media(libVlc, Uri.parse(videoPath));

        vlcPlayer.setMedia(m);
        m.release();

        vlcPlayer.play();
    }

    @Override
    protected void onDestroy() {
        vlcPlayer.release();
        libVlc.release();
        releaseExoPlayer();
        if (usbReceiverRegistered) {
            unregisterReceiver(usbReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.visibleWidth = visibleWidth;
        this.visibleHeight = visibleHeight;
        this.sarNum = sarNum;
        this.sarDen = sarDen;

        updateVideoLayout();

        tv_VideoSize.setVisibility(View.GONE);
        videoResolution = "";
    }

    /**
     * Sizes the VLC surface and its frame for scaleMode from the decor view size. Zero decor size
     * returns early. An unknown video size falls back to MATCH_PARENT and lets VLC scale through
     * applyAspectRatio; otherwise the target area is worked out here.
     */
    private void updateVideoLayout() {
        int SurfaceW = getWindow().getDecorView().getWidth();
        int SurfaceH = getWindow().getDecorView().getHeight();
        if (SurfaceW * SurfaceH == 0) {
            Log.e("ZalApp","Invalid surface size");
            return;
        }
        vlcPlayer.getVLCVout().setWindowSize(SurfaceW, SurfaceH);

        ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
        if (videoWidth * videoHeight == 0) {
            /* Case of OpenGL vouts: handles the placement of the video using MediaPlayer API */
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainer.setLayoutParams(lp);
            lp = videoFrame.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoFrame.setLayoutParams(lp);

            applyAspectRatio(SurfaceW, SurfaceH);
            return;
        }

        // Moving from the MATCH_PARENT fallback to view-based sizing clears the ratio and scale
        // earlier given to VLC, so they are not applied on top of the view's own size.
        if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            /* We handle the placement of the video using Android View LayoutParams */
            // reset the mediaplayer width because we updated it according to the aspect ratio
            vlcPlayer.setAspectRatio(null);
            vlcPlayer.setScale(0);
        }

        double dw = SurfaceW, dh = SurfaceH;

        boolean isPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        // When the decor view's orientation disagrees with the configuration's, width and height
        // are swapped. For example, a 1920x1080 decor view in portrait is treated as dw 1080 and
        // dh 1920.
        if (SurfaceW > SurfaceH && isPortrait || SurfaceW < SurfaceH && !isPortrait) {
            dw = SurfaceH;
            dh = SurfaceW;
        }

        // compute the aspect ratio
        double ar, vw;
        // Equal sarNum and sarDen (including 0 and 0 before the first layout) mean square pixels.
        // Otherwise the visible width is stretched by the ratio. For example, 720 visible pixels
        // at 16:15 give vw 768, and with 576 lines ar is 1.333.
        if (sarDen == sarNum) {
            /* No indication about the density, assuming 1:1 */
            vw = visibleWidth;
            ar = visibleWidth / (double) visibleHeight;
        } else {
            /* Use the specified aspect ratio */
            vw = visibleWidth * (double) sarNum / sarDen;
            ar = vw / visibleHeight;
        }

        // compute the display aspect ratio
        double dar = dw / dh;

        // For example, dw 1920 and dh 1080 give dar 1.778. BEST_FIT with ar 1.333 takes the else
        // branch, dw = 1080 × 1.333 = 1440, giving pillarboxes. FIT_SCREEN sets dh = 1920 / 1.333
        // = 1440 and crops top and bottom. FILL keeps 1920x1080.
        switch (scaleMode) {
            case SURFACE_BEST_FIT:
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_FIT_SCREEN:
                if (dar >= ar)
                    dh = dw / ar; /* horizontal */
                else
                    dw = dh * ar; /* vertical */
                break;
            case SURFACE_FILL:
                break;
            case SURFACE_16_9:
                ar = 16.0 / 9.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_4_3:
                ar = 4.0 / 3.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_ORIGINAL:
                dh = visibleHeight;
                dw = vw;
                break;
        }

        // set display size
        lp.width = (int) Math.ceil(dw * videoWidth / visibleWidth);
        lp.height = (int) Math.ceil(dh * videoHeight / visibleHeight);
        videoContainer.setLayoutParams(lp);
        if (subtitleSurface != null)
            subtitleSurface.setLayoutParams(lp);

        // set frame size (crop if necessary)
        lp = videoFrame.getLayoutParams();
        lp.width = (int) Math.floor(dw);
        lp.height = (int) Math.floor(dh);
        videoFrame.setLayoutParams(lp);

        videoContainer.invalidate();
        if (subtitleSurface != null)
            subtitleSurface.invalidate();
    }

    /**
     * In the MATCH_PARENT fallback, VLC does the scaling itself. BEST_FIT, 16:9, 4:3 and ORIGINAL
     * map to VLC ratio and scale settings. FIT_SCREEN and FILL need the current video track and
     * return without change while there is none.
     */
    private void applyAspectRatio(int SurfaceW, int SurfaceH) {
        switch (scaleMode) {
            case SURFACE_BEST_FIT:
                vlcPlayer.setAspectRatio(null);
                vlcPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL:
                Media.VideoTrack vtrack = vlcPlayer.getCurrentVideoTrack();
                if (vtrack == null)
                    return;
                final boolean videoSwapped = vtrack.orientation == Media.VideoTrack.Orientation.LeftBottom
                        || vtrack.orientation == Media.VideoTrack.Orientation.RightTop;
                if (scaleMode == ScaleMode.SURFACE_FIT_SCREEN) {
                    int videoW = vtrack.width;
                    int videoH = vtrack.height;

                    if (videoSwapped) {
                        int swap = videoW;
                        videoW = videoH;
                        videoH = swap;
                    }
                    if (vtrack.sarNum != vtrack.sarDen)
                        videoW = videoW * vtrack.sarNum / vtrack.sarDen;

                    // FIT_SCREEN scales by the side that must fill. For example, a 720x576 track
                    // at sar 16:15 gives videoW 768 by integer math and ar 1.333. On a 1920x1080
                    // surface dar 1.778 ≥ ar, so scale = 1920 / 768 = 2.5.
                    double ar = videoW / (double) videoH;
                    double dar = SurfaceW / (double) SurfaceH;

                    double scale;
                    if (dar >= ar)
                        scale = SurfaceW / (double) videoW; /* horizontal */
                    else
                        scale = SurfaceH / (double) videoH; /* vertical */
                    vlcPlayer.setScale((float) scale);
                    vlcPlayer.setAspectRatio(null);
                } else {
                    vlcPlayer.setScale(0);
                    // FILL forces the surface's own ratio, written height:width when the track is
                    // rotated by 90 degrees, so the picture covers the surface exactly.
                    vlcPlayer.setAspectRatio(!videoSwapped ? "" + SurfaceW + ":" + SurfaceH
                            : "" + SurfaceH + ":" + SurfaceW);
                }
                break;
            case SURFACE_16_9:
                vlcPlayer.setAspectRatio("16:9");
                vlcPlayer.setScale(0);
                break;
            case SURFACE_4_3:
                vlcPlayer.setAspectRatio("4:3");
                vlcPlayer.setScale(0);
                break;
            case SURFACE_ORIGINAL:
                vlcPlayer.setAspectRatio(null);
                vlcPlayer.setScale(1);
                break;
        }
    }

    @Override
    protected void onStop() {
        if (layoutChangeListener != null) {
            videoFrame.removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }

        vlcPlayer.stop();
        vlcPlayer.getVLCVout().detachViews();
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }

        if (!ijkVideoView.isBackgroundPlayEnabled()) {
            ijkVideoView.stopPlayback();
            ijkVideoView.release(true);
            ijkVideoView.stopBackgroundPlay();
        } else {
            ijkVideoView.enterBackground();
        }
        super.onStop();
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (event.type == MediaPlayer.Event.EndReached) {
            playChannelUrl(currentChannel.getChannelStreamUrl(baseUrl,userName,password));
        }
    }

    private void setLocaleEnglish()
    {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        videoResolution = "";
        videoResolution = width + " x " + height;

        if(height >= 720) {
            videoResolution += " HD";
        } else {
            videoResolution += " SD";
        }
        tv_VideoSize.setVisibility(View.VISIBLE);
        showChannelBanner(currentChannel,videoResolution);
        videoResolution = "";
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Releases the player and detaches this activity's listeners. The field is then nulled, so
     * onResume, onPause and the next playWithExo see that no ExoPlayer exists.
     */
    public void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();

            exoPlayer.removeListener(this);
            exoPlayer.removeVideoListener(this);
            exoPlayer = null;
        }
    }

    @OnClick(R.id.exitImage)
    void exitApp()
    {
        finish();
    }

    @OnClick(R.id.handleCheckBoxEPG)
    void showEPG()
    {
        checkboxEPG.setChecked(!checkboxEPG.isChecked());
    }

    @OnClick(R.id.linearRestApp)
    void reboot()
    {
        // Stores the inverse of the checkbox before flipping it, so the stored flag matches the
        // new check state. For example, an unchecked box stores 1 and becomes checked.
        preferences.setReboot(!checkboxReboot.isChecked() ? 1 : 0);
        checkboxReboot.setChecked(!checkboxReboot.isChecked());
    }

    @OnClick(R.id.linearClearDisk)
    void clearDisk()
    {
        boolean cleared = false;
        try {
            cleared = deleteRecursively(this.getCacheDir());
        } catch (Exception e) {}
        Toast.makeText(this, cleared ? "Disk Cleared" : "Disk could not be cleared", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.linearAspectRatio)
    void showAspectRatio()
    {
        showAspectRatioDialog();
    }

    @OnClick(R.id.linearSignOut)
    void SignOut()
    {
        preferences.clearSession();
        channelViewModel.clearData();

        Intent signOutIntent = new Intent(this, Login.class);
        startActivity(signOutIntent);

        finish();
    }

    @OnClick({R.id.lineaSearch, R.id.search_image_btn})
    void showAppSearch()
    {
        showSearch();
    }

    @OnClick(R.id.layoutHelp)
    void showHelp()
    {
        showHelpView();
    }
    @OnClick(R.id.linear_smallDialog_viewmode)
    void switchViewMode()
    {
        if(layoutMode.equals("list")) {
            preferences.setLayoutMode("grid");
            setupGridLayout();
        } else {
            preferences.setLayoutMode("list");
            setupListLayout();
        }
        layoutMode = preferences.getLayoutMode();
        hideSubMenuCategory();
    }

    @OnClick(R.id.layoutSetting)
    void showAppSetting()
    {
        showCustomizeSettings();
    }

    @OnClick(R.id.tvLayout)
    void showTvGuide()
    {
        hideSettings();
        showSubMenu();
    }

    @OnClick(R.id.linearInfo)
    void showChannelInfo()
    {
        Toast.makeText(LiveZalPlayer.this, "No EPG Found", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.linear_smallDialog_Favorite)
    void updateFavoriteState()
    {
        if (favoriteCandidate != null) {
            if (favoriteCandidate.getFavorite() == 1) {
                channelViewModel.removeFavorite(favoriteCandidate);
            } else {
                channelViewModel.addFavorite(favoriteCandidate);
            }
            channelAdapter.notifyDataSetChanged();
            hideSubMenuCategory();
        }
    }

    @OnClick(R.id.select_tracks)
    public void openTrackSelector()
    {
        TrackSelectionDialog.create(trackSelector, dialog -> LiveZalPlayer.this.onSubMenuBack()).show(LiveZalPlayer.this.getSupportFragmentManager(), null);
    }

    @OnClick(R.id.record_button)
    public void onRecordClicked()
    {
        requestStoragePermissions();
    }
}
