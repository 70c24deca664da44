/*
 * Runs a full-screen ExoPlayer activity with three start paths, chosen by the intent's "type"
 * extra. "movies" looks up the movie by id on a worker thread and plays its stream URL. "series"
 * shows the poster, asks SeriesViewModel for info and episodes, then builds season and episode
 * lists from the local database. "recorded" plays the given url at once. The string menuState
 * records which list, or the bare player, owns D-pad input. Key presses, playback end and adapter
 * callbacks move it between states. Each playUrl call releases the old player before building a
 * new one, so there is only ever one player. Episode clicks hand a built URL to PlayerActivity instead
 * of playing here.
 */
package app.ott.com.ui.vod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;
import app.ott.com.common.AppInitializer;
import app.ott.com.common.DeviceSetup;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.data.db.ZalDB;
import app.ott.com.data.model.Resource;
import app.ott.com.data.model.movies.MoviesModel;
import app.ott.com.data.model.recordedChannel.RecordedChannel;
import app.ott.com.data.model.series.Episodes.EpisodeModel;
import app.ott.com.data.model.seriesInfo.SeriesInfo;
import app.ott.com.ui.MovieViewModel;
import app.ott.com.ui.SeriesViewModel;
import app.ott.com.ui.vod.recorded.AdapterRecordedChannels;
import app.ott.com.ui.vod.series.AdapterEpisodesInPlayer;
import app.ott.com.ui.vod.series.AdapterSeasonInPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Tvappnewcrs.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import lib.toast.styled.core.StyledToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The player and video listener interfaces are registered on each new player in playUrl. The three
 * adapter listener interfaces deliver season focus and click, episode click, and recorded-channel
 * click back to this activity.
 */
public class VodZalPlayer extends AppCompatActivity implements Player.EventListener, VideoListener, AdapterEpisodesInPlayer.EpisodeListener, AdapterSeasonInPlayer.SeasonListener, AdapterRecordedChannels.ChannelSelectListener {

    // Views
    @BindView(R.id.vod_zal_player_view)
    PlayerView playerView;

    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;


    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;

    @BindView(R.id.lin_movie_info)
    LinearLayout movieLinearInfo;

    @BindView(R.id.pb_movieNode_info)
    ProgressBar progressInfo;

    @BindView(R.id.vod_movie_image)
    ImageView movieVodImage;

    @BindView(R.id.contentOfSeries)
    ConstraintLayout contentOfSeries;

    // Series info
    @BindView(R.id.releasedate)
    TextView releasedate;

    @BindView(R.id.releasedateLayout)
    LinearLayout releasedateLayout;

    @BindView(R.id.genre)
    TextView genre;

    @BindView(R.id.genreLayout)
    LinearLayout genreLayout;

    @BindView(R.id.plot)
    TextView plot;

    @BindView(R.id.plotLayout)
    LinearLayout plotLayout;

    @BindView(R.id.cast)
    TextView cast;

    @BindView(R.id.castLayout)
    LinearLayout castLayout;

    @BindView(R.id.director)
    TextView director;

    @BindView(R.id.directorLayout)
    LinearLayout directorLayout;

    // Recorded channels
    @BindView(R.id.rv_recorded)
    RecyclerView rv_recorded;

    // Player Menu
    @BindView(R.id.rv_seasons_menu)
    RecyclerView rv_Seasons;

    @BindView(R.id.rv_episode_menu)
    RecyclerView rv_Episodes;

    @BindView(R.id.layout_info)
    ScrollView layoutInfo;

    // Player, data and settings
    private SimpleExoPlayer player;
    /**
     * Local database used for the season and episode queries in loadSeasons and loadEpisodes.
     */
    private ZalDB database;
    private MoviesModel movie;
    private MovieViewModel movieViewModel;
    private SeriesViewModel seriesViewModel;
    private SessionStore settings;
    /**
     * movieId and seriesId are -1 when their extra is missing. categoryId is parsed from a string
     * extra.
     */
    private int movieId, seriesId, categoryId;

    // Adapters
    private AdapterEpisodesInPlayer episodesAdapter;
    private AdapterSeasonInPlayer seasonsAdapter;
    private AdapterRecordedChannels recordedAdapter;

    // Media type and credentials
    private String mediaType, username, password, baseUrl;

    // Vars and Data
    private String videoSizeText = "";
    /**
     * Set in onCreate for each known type. After that it changes only through onKeyDown,
     * onPlayerStateChanged, loadSeasons and onChannelSelected.
     */
    private String menuState; // menu_seas, menu_epis, menu_recorded, player
    /**
     * The same list instance is given to episodesAdapter, so loadEpisodes refills it in place and
     * then only needs to notify the adapter.
     */
    private List<EpisodeModel> episodes = new ArrayList<>();
    /**
     * Replaced by the database result in loadSeasons, and handed to the seasons adapter.
     */
    List<Integer> seasons = new ArrayList<>();
    // Recorded channels
    private ArrayList<RecordedChannel> recordedChannels;
    /**
     * Compared in onChannelSelected, so that tapping the channel already playing does not
     * restart it.
     */
    private RecordedChannel selectedRecorded;

    /**
     * The last focused or clicked season position. It is re-applied to seasonsAdapter every time
     * left or right toggles the menu state.
     */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device type 1 and 2 share the TV layout. Any other value sets no content view before
        // binding.
        switch (ZalApp.getDeviceType(this)) {
            case 0: // phone
                setContentView(R.layout.activity_vod_zal_player_phone);
                break;
            case 1: // normal TV
                setContentView(R.layout.activity_vod_zal_player_tv);
                break;
            case 2: // TV
                setContentView(R.layout.activity_vod_zal_player_tv);
                break;
        }

        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The credentials are read once here for movie stream URLs. onEpisodeClick reads them from
        // settings again.
        settings = ZalApp.getSessionStore();
        username = settings.getUsername();
        password = settings.getPassword();
        baseUrl = settings.getBaseUrl();

        // View models
        movieViewModel = ViewModelProviders.of(this).get(MovieViewModel.class);
        seriesViewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
        // Observers are attached before any fetch below, so results from fetchSeriesInfo and
        // fetchEpisodes reach the handlers. They stop while this activity's lifecycle is inactive.
        seriesViewModel.getSeriesInfo().observe(this, this::handleSeriesInfoResource);
        seriesViewModel.getEpisodes().observe(this, this::loadSeasons);
        seriesViewModel.getRecordedChannels().observe(this, this::handleRecordedChannels);

        DeviceSetup.setup();
        AppInitializer.initialize();

        // Database
        database = ZalApp.getDatabase();

        // Check Type
        mediaType = getIntent().getStringExtra("type");

        // Start Vod
        if (mediaType.equals("movies")) {
            // Movies open straight into the "player" state, because no menu is shown for them.
            menuState = "player";

            movieId = getIntent().getIntExtra("movieId", -1);

            // A missing movie id stops here, after the layout is set, so the screen stays empty
            // and no player is built.
            if (movieId == -1) {
                return;
            }

            // getMovieById runs off the main thread. Playback starts back on the UI thread,
            // because playUrl touches views and builds the player there.
            new Thread() {
                @Override
                public void run() {

                    movie = movieViewModel.getMovieById(movieId);

                    runOnUiThread(() -> {
                        playMovieStream();
                    });
                }
            }.start();

        }
        // Start Series
        else if (mediaType.equals("series")) {
            // Series start in "menu_seas". loadSeasons moves this to "menu_epis" once the database
            // returns seasons.
            menuState = "menu_seas";

            contentOfSeries.setVisibility(View.VISIBLE);

            seriesId = getIntent().getIntExtra("seriesId", -1);
            // The categoryId extra arrives as a string and must be numeric, since Integer.parseInt
            // throws on anything else.
            categoryId = Integer.parseInt(getIntent().getStringExtra("categoryId"));
            String movieImage = getIntent().getStringExtra("seriesImg");

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            // The poster is loaded before the seriesId check, so it still shows when the id is
            // missing.
            Glide.with(this)
                    .load(movieImage)
                    .apply(requestOptions)
                    .into(movieVodImage);


            if (seriesId == -1) {
                return;
            }

            // Both calls are posted back to the UI thread. Their results come back through the
            // observers registered above.
            new Thread() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        loadSeriesInfo();
                        seriesViewModel.fetchEpisodes(String.valueOf(seriesId));
                    });
                }
            }.start();

        }
        // Start Recorded
        else if (mediaType.equals("recorded")) {
            // A given url plays at once, and the saved recordings are listed. "menu_recorded" makes left and right fall
            // through to default key handling, and makes BACK close the activity.
            String url = getIntent().getStringExtra("url");
            if (url != null) {
                playUrl(url);
            }
            menuState = "menu_recorded";
            seriesViewModel.fetchRecordedChannels();
            return;
        }

    }

    // Series
    private void showSeriesError(String message) {
    }

    /**
     * Shows the spinner and hides the info block. loadEpisodes hides the spinner again once its
     * adapter refresh runs.
     */
    private void showSeriesLoading() {
        progressInfo.setVisibility(View.VISIBLE);
        movieLinearInfo.setVisibility(View.GONE);
    }

    /**
     * A null result is ignored, and so is SUCCESS with null data. LOADING shows the spinner.
     */
    private void handleSeriesInfoResource(Resource<SeriesInfo> result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    if (result.data != null) {
                        showSeriesInfo(result.data);
                    }

                    break;

                case LOADING:
                    showSeriesLoading();
                    break;

                case ERROR:
                    showSeriesError(result.message);
                    break;
            }
        }
    }

    /**
     * Fills the five info fields from seriesInfo.getInfo(), then resets the view model's selected
     * season to 0 each time info arrives.
     */
    private void showSeriesInfo(SeriesInfo seriesInfo) {
        movieLinearInfo.setVisibility(View.VISIBLE);

        releasedate.setText(seriesInfo.getInfo().getReleaseDate());

        genre.setText(seriesInfo.getInfo().getGenre());

        plot.setText(seriesInfo.getInfo().getPlot());

        cast.setText(seriesInfo.getInfo().getCast());

        director.setText(seriesInfo.getInfo().getDirector());


        seriesViewModel.setSelectedSeason(0);
    }

    /**
     * Runs on every episodes emission. Season numbers come from the local database on a worker
     * thread rather than from allData. If any exist, both adapters are built on the UI thread, the
     * menus are shown, and the first season's episodes load. An empty season list leaves the menus
     * hidden and menuState unchanged.
     */
    private void loadSeasons(List<EpisodeModel> allData) {

        new Thread() {

            @Override
            public void run() {
                List<Integer> seasonsDB = database.contentDao().getSeasons();


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (seasonsDB.size() > 0) {
                            seasons = seasonsDB;

                            seasonsAdapter = new AdapterSeasonInPlayer(VodZalPlayer.this, seasons, VodZalPlayer.this);
                            rv_Seasons.setLayoutManager(new LinearLayoutManager(VodZalPlayer.this));
                            rv_Seasons.setHasFixedSize(true);
                            rv_Seasons.setAdapter(seasonsAdapter);
                            // Focus starts in the episode list, not the season list, once the
                            // menus appear.
                            menuState = "menu_epis";
                            // Wraps the shared episodes list, which is still empty or stale here
                            // until loadEpisodes(seasons.get(0)) refills it.
                            episodesAdapter = new AdapterEpisodesInPlayer(VodZalPlayer.this, episodes, VodZalPlayer.this);

                            rv_Seasons.setVisibility(View.VISIBLE);
                            rv_Episodes.setVisibility(View.VISIBLE);
                            layoutInfo.setVisibility(View.VISIBLE);
                            rv_Episodes.setLayoutManager(new LinearLayoutManager(VodZalPlayer.this));
                            rv_Episodes.setHasFixedSize(true);
                            rv_Episodes.setAdapter(episodesAdapter);
                            // seasons.get(0) cannot fail here, because this block runs only when
                            // the database returned at least one season.
                            loadEpisodes(seasons.get(0));

                        }
                    }
                });
            }
        }.start();

    }

    /**
     * Queries one season's episodes on a worker thread. Then, on the UI thread, it refills the
     * shared list, skipping entries already present according to EpisodeModel.equals, pushes the
     * current menuState into the adapter and refreshes it.
     */
    private void loadEpisodes(Integer seasonId) {

        new Thread() {

            @Override
            public void run() {
                List<EpisodeModel> episodesDB = database.contentDao().getEpisodesBySeason(seasonId);


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (episodesDB.size() > 0) {
                            // The list is cleared only when the query returned rows, so a
                            // season with no episodes leaves the previous season's on screen.
                            episodes.clear();
                            for (EpisodeModel episode :
                                    episodesDB) {
                                if (!episodes.contains(episode)) {
                                    episodes.add(episode);
                                }
                            }
                        }


                        // episodesAdapter exists only after loadSeasons has run. Before that, the
                        // list is updated but nothing is redrawn, and the spinner stays visible.
                        if (episodesAdapter != null) {

                            episodesAdapter.setFocusable(true);
                            episodesAdapter.setMenuType(menuState);

                            // Clearing the recycled view pool before notifying makes rows be
                            // rebuilt rather than taken from cached holders bound under the old
                            // menu state.
                            rv_Episodes.getRecycledViewPool().clear();

                            episodesAdapter.notifyDataSetChanged();

                            progressInfo.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }.start();

    }

    /**
     * Requests sticky immersive full screen on the player view. onStart calls it every time the
     * activity becomes visible.
     */
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Both ids are sent as strings. The result arrives through handleSeriesInfoResource.
     */
    private void loadSeriesInfo() {
        seriesViewModel.fetchSeriesInfo(String.valueOf(categoryId), String.valueOf(seriesId));
    }

    // Movie
    private void playMovieStream() {

        // A movie the lookup did not find leaves movie null, so nothing plays.
        if (movie != null) {

            playUrl(movie.getMovieStreamUrl(baseUrl, username, password));

        }
    }

    // Recorded
    private void handleRecordedChannels(Resource<List<RecordedChannel>> result) {
        // Only SUCCESS and ERROR are handled, so LOADING has no visible effect. ERROR shows the
        // message in a long styled toast.
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    if (result.data != null) {
                        showRecordedChannels(result.data);
                    }
                    break;
                case ERROR:
                    StyledToast.make(this, result.message, Toast.LENGTH_LONG, 3).show();

                    break;
            }
        }
    }

    private void showRecordedChannels(List<RecordedChannel> data) {

        // Expects an ArrayList, since this cast fails on other List types. The list must also be
        // non-empty, because the first entry is played right away.
        recordedChannels = (ArrayList<RecordedChannel>) data;
        recordedAdapter = new AdapterRecordedChannels(this, recordedChannels, this);
        rv_recorded.setLayoutManager(new LinearLayoutManager(this));
        rv_recorded.setHasFixedSize(true);
        rv_recorded.setAdapter(recordedAdapter);
        rv_recorded.setVisibility(View.VISIBLE);
        rv_recorded.requestFocus();

        selectedRecorded = recordedChannels.get(0);

        playUrl(selectedRecorded.getUrl());
    }

    /**
     * Each call releases any current player and builds a fresh SimpleExoPlayer. It prepares a
     * progressive media source for the URL, starts playback, and registers this activity for
     * player and video events.
     */
    private void playUrl(String url) {
        releasePlayer();

        playerView.setVisibility(View.VISIBLE);

        // Building the player on VodZalPlayer.this ties it to this activity. releasePlayer must
        // run before a new one is built, or the old instance would keep running unreferenced.
        player = new SimpleExoPlayer.Builder(VodZalPlayer.this).build();
        playerView.setPlayer(player);

        DefaultDataSourceFactory dataSource = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CloudinaryExoplayer"));
        Log.e("ZalApp" ,"Video Url :"+ url);
        Uri videoUri = Uri.parse(url);
        // ProgressiveMediaSource treats the URL as a single media file or stream, fetched through
        // the default data source with the custom user agent.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSource).createMediaSource(videoUri);
        player.prepare(mediaSource);

        player.setPlayWhenReady(true);
        playerView.setUseController(true);
        // Listeners are added after prepare, so state and size callbacks for this source still
        // reach this activity.
        player.addListener(this);
        player.addVideoListener(this);

        // Only "stretch" changes scaling: the view fills without keeping aspect ratio, and the
        // video scales with cropping. Every other mode keeps the player view defaults.
        if (settings.getAspectRatio().equals("stretch")) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }

    }

    /**
     * Hides the recorded list and returns to the bare player in every case. It restarts playback
     * only when a different channel was chosen, then marks the clicked row as selected.
     */
    @Override
    public void onChannelSelected(RecordedChannel channel, int position) {

        if (!channel.equals(selectedRecorded)) {
            selectedRecorded = channel;
            playUrl(channel.getUrl());
        }

        recordedAdapter.setSelectedPosition(position);

        rv_recorded.setVisibility(View.GONE);

        menuState = "player";
    }

    // Setup Player
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    /**
     * The empty and default overrides below leave these player events unhandled. Only video size,
     * errors and playback state changes do any work.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    /**
     * Builds a size label from the decoded frame size and makes the size view visible.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        videoSizeText = "";

        videoSizeText = width + " x " + height;

        // Height 720 or more counts as HD. For example, 1280 x 720 gives "1280 x 720 HD", while
        // 720 x 576 gives "720 x 576 SD".
        if (height >= 720)
            videoSizeText = videoSizeText + " HD";
        else videoSizeText = videoSizeText + " SD";

        tv_VideoSize.setText(videoSizeText);
        tv_VideoSize.setVisibility(View.VISIBLE);

        switch (mediaType) {
            case "movies":
                break;
        }

        videoSizeText = "";
    }

    // Player State change

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    /**
     * The error is only logged and shown as a toast. The player is neither released nor retried,
     * so the user must choose again or leave.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i("ZalApp", "error : " + error);
        StyledToast.makeWithStyle(VodZalPlayer.this, "Something went wrong while loading this channel\nplease change the channel or try again later.", 3).show();
    }

    /**
     * Only STATE_ENDED changes behaviour. The other states are just logged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.i("ZalApp", "playbackState:STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Log.i("ZalApp", "playbackState:STATE_BUFFERING");
                break;
            // When playback ends, a series reopens the episode menu and recorded content reopens
            // its channel list, mirroring BACK from the player. Any other type, such as movies,
            // closes the activity.
            case Player.STATE_ENDED:
                Log.i("ZalApp", "playbackState:STATE_ENDED");

                if (mediaType.equals("series")) {
                    menuState = "menu_epis";
                    rv_Seasons.setVisibility(View.VISIBLE);
                    rv_Episodes.setVisibility(View.VISIBLE);
                    layoutInfo.setVisibility(View.VISIBLE);

                    rv_Episodes.getRecycledViewPool().clear();
                    episodesAdapter.notifyDataSetChanged();

                }

                else if (mediaType.equals("recorded"))
                {
                    Log.i("ZalApp", "playbackState:STATE_ENDED");
                    rv_recorded.setVisibility(View.VISIBLE);

                    recordedAdapter.notifyDataSetChanged();

                    menuState = "menu_recorded";
                }

                else finish();
                break;
            case Player.STATE_READY:
                Log.i("ZalApp", "playbackState:STATE_READY");
                break;
            default:
                break;
        }
    }

    // onStart
    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();
    }

    // onPause
    @Override
    protected void onPause() {
        // Pausing only clears playWhenReady. The player and its loaded position stay alive, so
        // onResume can continue from the same point.
        super.onPause();

        if (player != null)
        {
            player.setPlayWhenReady(false);
        }

    }

    // onResume
    @Override
    protected void onResume() {
        super.onResume();

        if (player != null)
        {

            player.setPlayWhenReady(true);

        }
    }

    // on focus
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full screen and hidden navigation are reapplied each time the window regains focus, so
        // the bars go away again after focus was elsewhere.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    @Override
    protected void onDestroy() {

        // The player is released before the superclass teardown, so no playback outlives the
        // activity.
        releasePlayer();
        super.onDestroy();
    }

    // Release player
    public void releasePlayer() {
        // The field is nulled after release, which makes this safe to call repeatedly. That
        // matters because playUrl calls it even when no player exists yet.
        if (player != null) {
            player.release();
            player.removeListener(this);
            player.removeVideoListener(this);
            player = null;
        }
    }

    /**
     * Logs the current state, then routes D-pad and BACK presses according to menuState. All other
     * keys are logged and passed to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("devlog" , menuState);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                // Right toggles between the season and episode menus: "menu_seas" becomes
                // "menu_epis" and back again. In "menu_recorded" the key goes to default handling
                // so the list can move focus. In "player" or any other state it is consumed with
                // no effect.
                switch (menuState) {
                    case "menu_seas":
                        // Before seasons arrive there is no episode menu to move to.
                        if (episodesAdapter == null) {
                            return true;
                        }
                        menuState = "menu_epis";
                        episodesAdapter.setMenuType("menu_epis");
                        break;

                    case "menu_epis":

                        menuState = "menu_seas";
                        episodesAdapter.setMenuType("menu_seas");
                        break;

                    case "menu_recorded":
                        return super.onKeyDown(keyCode, event);

                    default:
                        return true;
                }
                // After a toggle, both adapters receive the new state and are redrawn. The seasons
                // list also re-highlights selectedIndex, so the chosen season stays marked.
                rv_Episodes.getRecycledViewPool().clear();
                episodesAdapter.notifyDataSetChanged();
                seasonsAdapter.setMenuType(menuState);
                seasonsAdapter.setSelectedPosition(selectedIndex);
                seasonsAdapter.notifyDataSetChanged();

                return true;
            // Left behaves exactly like right: it flips between the season and episode menus, with
            // the same pass-through and consumed cases.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT:
                switch (menuState) {
                    case "menu_seas":
                        // Before seasons arrive there is no episode menu to move to.
                        if (episodesAdapter == null) {
                            return true;
                        }
                        menuState = "menu_epis";
                        episodesAdapter.setMenuType("menu_epis");
                        break;

                    case "menu_epis":

                        menuState = "menu_seas";
                        episodesAdapter.setMenuType("menu_seas");
                        break;

                    case "menu_recorded":
                        return super.onKeyDown(keyCode, event);

                    default:
                        return true;
                }
                rv_Episodes.getRecycledViewPool().clear();
                episodesAdapter.notifyDataSetChanged();
                seasonsAdapter.setMenuType(menuState);
                seasonsAdapter.setSelectedPosition(selectedIndex);
                seasonsAdapter.notifyDataSetChanged();

                return true;

            case KeyEvent.KEYCODE_BACK:
                // BACK from the bare player returns a series to its episode menu and recorded
                // content to its channel list. A movie closes the activity.
                if (menuState.equals("player"))
                {
                    if (mediaType.equals("series"))
                    {
                        menuState = "menu_epis";
                        rv_Seasons.setVisibility(View.VISIBLE);
                        rv_Episodes.setVisibility(View.VISIBLE);
                        layoutInfo.setVisibility(View.VISIBLE);

                        rv_Episodes.getRecycledViewPool().clear();
                        episodesAdapter.notifyDataSetChanged();
                    }
                    else if (mediaType.equals("recorded"))
                    {
                        rv_recorded.setVisibility(View.VISIBLE);
                        recordedAdapter.notifyDataSetChanged();
                        menuState = "menu_recorded";
                    }
                    else finish();

                    return true;
                }

                else if (menuState.equals("menu_epis") || menuState.equals("menu_seas") || menuState.equals("menu_recorded"))
                {
                    finish();
                    return true;
                }

                // BACK is consumed in every state, so it never reaches default handling.
                return true;
            default:
                // No break follows, so unlisted keys fall out of the switch into the superclass
                // call below.
                Log.d("OnKey", String.valueOf(keyCode));

        }

        return super.onKeyDown(keyCode, event);
    }

    // Adapters and interfaces
    @Override
    public void onSeasonFocused(Integer item, int position) {
        selectedIndex = position;
        seasonsAdapter.setSelectedPosition(position);

        episodesAdapter.setSelectedPosition(0);

        loadEpisodes(item);

    }


    /**
     * Same as focusing a season, but it also redraws the seasons list so the new selection shows
     * at once.
     */
    @Override
    public void onSeasonClick(Integer item, int position) {

        selectedIndex = position;

        seasonsAdapter.setSelectedPosition(position);
        seasonsAdapter.notifyDataSetChanged();

        episodesAdapter.setSelectedPosition(0);

        loadEpisodes(item);
    }

    @Override
    public void onEpisodeClick(EpisodeModel item, int position) {

        // For example, base URL B, user U, password P, episode id 42 and extension "mp4" give
        // "B/series/U/P/42.mp4". The credentials sit in the path itself.
        String episodeStreamUrl = settings.getBaseUrl() + "/series/" + settings.getUsername() + "/" + settings.getPassword() + "/" + item.getId() + "." + item.getContainerExtension();

        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("url" , episodeStreamUrl);
        // The episode plays in PlayerActivity, so this activity stays underneath with its menus, and
        // the clicked position goes unused.
        startActivity(intent);
    }

}
