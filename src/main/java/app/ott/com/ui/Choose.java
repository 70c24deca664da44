/*
 * Runs the home screen that leads to the live, movie and series screens and also holds a settings
 * panel, a help panel and a live-category lock list. One String field, currentScreen, tracks which
 * panel is showing. The show and hide methods set it, and onKeyDown reads it so the Back key steps
 * back one panel at a time. Settings are read from and written to the SessionStore fetched in
 * onCreate, and the three password and player dialogs wire their buttons in show listeners. Live
 * categories arrive through the ChooseViewModel LiveData and refill the list that the category
 * adapter holds, and a time-tick receiver registered between onStart and onStop keeps the clock
 * current.
 */
package app.ott.com.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.data.model.liveCategories.LiveCategoryModel;
import app.ott.com.ui.introActivity.IntroActivity;
import app.ott.com.ui.live.LiveZalPlayer;
import app.ott.com.ui.live.subMenu.AdapterCategories;
import app.ott.com.ui.login.Login;
import app.ott.com.ui.vod.movies.MoviesActivity;
import app.ott.com.ui.vod.series.SeriesActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Tvappnewcrs.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Choose extends AppCompatActivity implements AdapterCategories.CategoryListener {
    /**
     * Holds the aspect-ratio dialog so that applyAspectRatio can dismiss it after a choice is
     * made.
     */
    AlertDialog dialog;
    /**
     * Set in onCreate to "tv" or "mobile". It picks the dialog layouts and widths, so it must be
     * set before any dialog is built.
     */
    public String platform;
    ChooseViewModel viewModel;
    /**
     * Panel state read by onKeyDown. The code only ever assigns "choose", "customize_settings",
     * "help" and "sub_menu_cat".
     */
    private String currentScreen = "choose";
    @BindView(R.id.live)
    LinearLayout live;
    @BindView(R.id.movies)
    LinearLayout movies;
    @BindView(R.id.series)
    LinearLayout series;
    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_expireDate)
    TextView tv_expireDate;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.first_layout_help)
    LinearLayout first_layout_help;
    @BindView(R.id.chooseFr)
    FrameLayout chooseFr;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.current_date)
    TextView current_date;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;
    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.tv_lock_category)
    TextView tv_lock_category;
    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;
    @BindView(R.id.linearInfo)
    LinearLayout linearInfo;
    @BindView(R.id.help_View)
    ConstraintLayout help_View;
    @BindView(R.id.customizeSettingsView)
    ConstraintLayout customizeSettingsView;
    @BindView(R.id.categoryLayoutMenu)
    ConstraintLayout categoryLayoutMenu;
    @BindView(R.id.rv_categoryS)
    RecyclerView rv_categoryS;
    private String username;
    private String password;
    private SessionStore prefs;
    private RecyclerView.LayoutManager layoutManager;
    private AdapterCategories categoryAdapter;
    /**
     * The same list object is handed to the adapter in onCreate, so updateCategories clears and
     * refills it in place instead of replacing it.
     */
    private ArrayList<LiveCategoryModel> categories = new ArrayList<>();
    BroadcastReceiver timeReceiver;

    /**
     * Both formatters use an English locale, so the month name in the date line stays English
     * whatever the device language is.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("en"));
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("en"));

    /**
     * Deletes children before their directory because a directory must be empty for File.delete to
     * succeed. It stops and returns false at the first child that cannot be removed. A null path,
     * or a path that is neither a file nor a directory, also returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            for (String name : file.list()) {
                if (!deleteRecursively(new File(file, name))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 450 dp at density
     * 1.5 gives 675.5, which becomes 675 px.
     */
    private int dpToPx(int size) {
        return (int)(size * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The argument is in Unix seconds and is scaled to milliseconds. For example, 86400 becomes
     * 86,400,000 ms. The default zone's offset at that instant is then added, such as 3,600,000 ms
     * in a zone one hour ahead, and the result is formatted in UTC as year-month-day.
     */
    private String formatDate(long unixSeconds) {
        Calendar calendar = Calendar.getInstance();
        TimeZone zone = TimeZone.getDefault();

        calendar.setTimeInMillis(unixSeconds * 1000);

        int currentOffsetFromUTC = zone.getOffset(calendar.getTimeInMillis());
        calendar.add(Calendar.MILLISECOND, currentOffsetFromUTC);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }

    private void showMainMenu() {
        // show live, movies, series options
        live.setVisibility(View.VISIBLE);
        movies.setVisibility(View.VISIBLE);
        series.setVisibility(View.VISIBLE);
        linearInfo.setVisibility(View.VISIBLE);

        // Resetting the state to "choose" makes the next Back press fall through to onBackPressed.
        currentScreen = "choose";

        customizeSettingsView.setVisibility(View.GONE);
    }

    /**
     * Returns from help to the settings panel and puts focus back on the help entry, so the D-pad
     * resumes where the user left.
     */
    private void hideHelpPanel() {
        help_View.setVisibility(View.GONE);

        currentScreen = "customize_settings";

        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * id is the row index from showAspectRatioDialog: 0 stores "original" and 1 stores "stretch".
     * Any other value stores nothing, but the dialog is still closed through the field.
     */
    private void applyAspectRatio(DialogInterface dialog, int id) {
        switch(id){
            case 0:
                prefs.setAspectRatio("original");
                break;
            case 1:
                prefs.setAspectRatio("stretch");
                break;
        }

        this.dialog.dismiss();
    }

    /**
     * Input shorter than 3 characters is rejected before the stored lock password is compared.
     * Only an exact match opens the category lock list and closes the dialog, while other input
     * leaves the dialog open showing an error.
     */
    private void checkPassword(EditText et_pass, AlertDialog alertD, View v) {
        Boolean validated = false;
        if (et_pass.getText().toString().length() == 0 || et_pass.getText().toString().length() < 3) {
            et_pass.setError("please write password");
            Toast.makeText(Choose.this, "please write password", Toast.LENGTH_SHORT).show();
        } else if (prefs.getLockPassword().equals(et_pass.getText().toString())) {
            validated = true;
        } else {
            et_pass.setError("wrong password");
            Toast.makeText(Choose.this, "wrong password", Toast.LENGTH_SHORT).show();
        }

        if (validated) {
            showSubMenuCategories();
            alertD.dismiss();
        }
    }

    /**
     * Checks run in order and stop at the first failure: old input at least 3 characters, old
     * input equal to the stored lock password, new password at least 3 characters, and
     * confirmation equal to the new one. Only when all pass is the new value stored and the dialog
     * closed.
     */
    private void changePassword(EditText et_pass, EditText et_newPass, EditText et_newConfPass, AlertDialog alertD, View v) {
        Boolean validated = false;
        if (et_pass.getText().toString().length() == 0 || et_pass.getText().toString().length() < 3) {
            et_pass.setError("please write password");
            Toast.makeText(Choose.this, "please write password", Toast.LENGTH_SHORT).show();
        } else if (!prefs.getLockPassword().equals(et_pass.getText().toString())) {
            et_pass.setError("wrong password");
            Toast.makeText(Choose.this, "wrong password", Toast.LENGTH_SHORT).show();
        } else if (et_newPass.getText().length() < 3) {
            String message = "The new password must be at least four letters";
            et_newPass.setError(message);
            Toast.makeText(Choose.this, message, Toast.LENGTH_LONG).show();
        } else if (!et_newPass.getText().toString().equals(et_newConfPass.getText().toString())) {
            String message = "The password is not match";
            et_newConfPass.setError(message);
            Toast.makeText(Choose.this, message, Toast.LENGTH_LONG).show();
        } else {
            validated = true;
        }

        if (validated) {
            prefs.setLockPassword(et_newPass.getText().toString());
            Toast.makeText(Choose.this, "Password successfully changed", Toast.LENGTH_LONG).show();
            alertD.dismiss();
        }
    }

    /**
     * Reuses the lock-dialog layout and makes its new and confirm fields visible. On TV the window
     * is widened to 450 dp; on phones the dialog keeps its default width.
     */
    private void setupChangePasswordDialog(View v, AlertDialog alertD, DialogInterface d) {
        TextView text_header = v.findViewById(R.id.text_header);
        EditText oldPass = v.findViewById(R.id.et_pass);
        EditText newPass = v.findViewById(R.id.et_new_pass);
        EditText confPass = v.findViewById(R.id.et_confirm_pass);

        TextView tv_close = v.findViewById(R.id.tv_close);
        TextView tv_ok = v.findViewById(R.id.tv_ok);
        text_header.setText("Change password");

        oldPass.setHint("Old Password");
        newPass.setVisibility(View.VISIBLE);
        confPass.setVisibility(View.VISIBLE);

        oldPass.requestFocus();

        if (!platform.equals("mobile")) {
            alertD.getWindow().setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Each OK press runs the validation again, and the dialog stays open until changePassword
        // dismisses it.
        tv_ok.setOnClickListener(view -> {
            changePassword(oldPass, newPass, confPass, alertD, view);
        });

        tv_close.setOnClickListener(view -> {
            d.cancel();
        });
    }

    /**
     * Player types 1, 2 and 3 map to the three rows. Tapping a row stores its number and closes
     * the dialog.
     */
    private void setupPlayerDialog(View v, AlertDialog alertD, DialogInterface d) {
        LinearLayout ll_vlc = v.findViewById(R.id.tv_vlc);
        ImageView vlc = v.findViewById(R.id.img_vlc);

        LinearLayout ll_exo = v.findViewById(R.id.tv_exo);
        ImageView exo = v.findViewById(R.id.img_exo);

        LinearLayout ll_ijk = v.findViewById(R.id.tv_ijk);
        ImageView ijk = v.findViewById(R.id.img_ijk);

        // Phones get a 350 dp window and TV gets 450 dp, and on TV the first two rows are made
        // focusable so the remote can reach them.
        if (platform.equals("mobile")) {
            alertD.getWindow().setLayout(dpToPx(350), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            alertD.getWindow().setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);

            ll_vlc.setFocusable(true);
            ll_vlc.setFocusableInTouchMode(true);

            ll_exo.setFocusable(true);
            ll_exo.setFocusableInTouchMode(true);
        }

        ll_vlc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setPlayerType(1);
                alertD.dismiss();
            }
        });

        ll_exo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setPlayerType(2);
                alertD.dismiss();
            }
        });

        ll_ijk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setPlayerType(3);
                alertD.dismiss();
            }
        });

        // Only the row for the stored type shows its mark image and takes focus. For a value
        // outside 1 to 3 the images keep their layout visibility and no row is focused.
        int player = SessionStore.getPlayerType();
        switch (player) {
            case 1:
                vlc.setVisibility(View.VISIBLE);
                exo.setVisibility(View.GONE);
                ijk.setVisibility(View.GONE);

                ll_vlc.requestFocus();
                break;

            case 2:
                vlc.setVisibility(View.GONE);
                exo.setVisibility(View.VISIBLE);
                ijk.setVisibility(View.GONE);

                ll_exo.requestFocus();
                break;

            case 3:
                vlc.setVisibility(View.GONE);
                exo.setVisibility(View.GONE);
                ijk.setVisibility(View.VISIBLE);

                ll_ijk.requestFocus();
                break;

        }
    }

    /**
     * Shows the same layout as the change-password dialog but leaves the extra fields as the
     * layout sets them, so only the current lock password is asked for.
     */
    private void setupPasswordDialog(View v, AlertDialog alertD, DialogInterface d) {
        EditText oldPass = v.findViewById(R.id.et_pass);

        TextView tv_close = v.findViewById(R.id.tv_close);
        TextView tv_ok = v.findViewById(R.id.tv_ok);

        oldPass.requestFocus();

        if (!platform.equals("mobile")) {
            alertD.getWindow().setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tv_ok.setOnClickListener(view -> {
            checkPassword(oldPass, alertD, view);
        });

        tv_close.setOnClickListener(view -> {
            d.cancel();
        });
    }

    /**
     * The observer may deliver null, which is ignored so the current list stays on screen.
     */
    private void onCategoriesLoaded(List<LiveCategoryModel> response) {
        if (response != null) {
            updateCategories(response);
        }
    }

    /**
     * When more than one entry arrives, the first two are removed from the delivered list itself.
     * For example, 5 entries leave 3, and a single entry is kept unchanged.
     */
    private void updateCategories(List<LiveCategoryModel> response) {
        if(response.size() > 1) {
            response.remove(0);
            response.remove(0);
        }

        categories.clear();
        categories.addAll(response);
        categoryAdapter.notifyDataSetChanged();
    }

    private void showChangePasswordDialog() {
        View view = LayoutInflater.from(this)
                .inflate(platform.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Choose.this);
        alertDialogBuilder.setView(view);
        final AlertDialog alertD = alertDialogBuilder.create();

        // Setup runs from the show listener, so the views are wired and the window is sized once
        // the dialog is on screen.
        alertD.setOnShowListener(d -> {
            setupChangePasswordDialog(view, alertD, d);
        });

        alertD.show();
    }

    private void showChangePlayerDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_change_player, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Choose.this);
        alertDialogBuilder.setView(v);
        final AlertDialog alertD = alertDialogBuilder.create();

        alertD.setOnShowListener(d -> {
            setupPlayerDialog(v, alertD, d);
        });

        alertD.show();
    }

    private void showCategoryLockDialog() {
        View v = LayoutInflater.from(this)
                .inflate(platform.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Choose.this);
        alertDialogBuilder.setView(v);
        final AlertDialog alertD = alertDialogBuilder.create();

        alertD.setOnShowListener(d -> {
            setupPasswordDialog(v, alertD, d);
        });

        alertD.show();
    }

    /**
     * Builds one grow set and one shrink set per view and reuses them on every focus change.
     * Gaining focus raises elevation to 20 and scale to 1.2 over 200 ms, and losing focus returns
     * both to their resting values.
     */
    private void addFocusAnimation(LinearLayout layout) {
        ObjectAnimator animElevationUp = ObjectAnimator.ofFloat(layout, "elevation", 20f);
        ObjectAnimator animScaleXUp = ObjectAnimator.ofFloat(layout, "scaleX", 1.2f);
        ObjectAnimator animScaleYUp = ObjectAnimator.ofFloat(layout, "scaleY", 1.2f);
        animElevationUp.setDuration(200);
        animScaleXUp.setDuration(200);
        animScaleYUp.setDuration(200);

        ObjectAnimator animElevationDown = ObjectAnimator.ofFloat(layout, "elevation",0f);
        ObjectAnimator animScaleXDown = ObjectAnimator.ofFloat(layout, "scaleX", 1.0f);
        ObjectAnimator animScaleYDown = ObjectAnimator.ofFloat(layout, "scaleY", 1.0f);
        animElevationDown.setDuration(200);
        animScaleXDown.setDuration(200);
        animScaleYDown.setDuration(200);

        AnimatorSet animatorSetFocusIn = new AnimatorSet();
        animatorSetFocusIn.play(animElevationUp).with(animScaleXUp).with(animScaleYUp);

        AnimatorSet animatorSetFocusOut = new AnimatorSet();
        animatorSetFocusOut.play(animElevationDown).with(animScaleXDown).with(animScaleYDown);

        layout.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus){
                //View receive the focus
                animatorSetFocusIn.start();
            }else{
                //View loses the focus
                animatorSetFocusOut.start();
            }
        });
    }

    /**
     * Switches the adapter to the "sub_menu_cat" mode with lock icons shown, and then redraws it
     * so the rows show their lock state.
     */
    private void showSubMenuCategories() {
        linearInfo.setVisibility(View.GONE);
        customizeSettingsView.setVisibility(View.GONE);

        currentScreen = "sub_menu_cat";

        categoryAdapter.setMenuType(currentScreen);
        categoryAdapter.setShowLock(true);
        categoryAdapter.notifyDataSetChanged();

        categoryLayoutMenu.setVisibility(View.VISIBLE);
        rv_categoryS.requestFocus();
    }

    private void showHelpPanel() {
        help_View.setVisibility(View.VISIBLE);

        currentScreen = "help";

        // The version text is set from a fixed string here rather than read from the package.
        tv_App_Version.setText("1.0.2");
        tv_userName.setText(username);
        tv_password.setText(password);

        // The expire date is stored as a string of Unix seconds and must parse as a long.
        String exp_date = prefs.getExpireDate();
        if (exp_date != null) {
            tv_Date.setText(formatDate(Long.parseLong(exp_date)));
        }

        tv_OS_Version.setText(Build.MODEL + " - " + Build.VERSION.RELEASE);
        tv_device.setText(Build.MANUFACTURER);
    }

    @OnClick
    void ChangePassword() {
        showChangePasswordDialog();
    }

    @OnClick
    void ChangePlayer() {
        showChangePlayerDialog();
    }

    @OnClick
    void GoLive() {
        Intent i = new Intent(Choose.this,
                LiveZalPlayer.class);
        startActivity(i);
    }

    @OnClick
    void GoMovies() {
        Intent i = new Intent(Choose.this,
                MoviesActivity.class);
        startActivity(i);
    }

    @OnClick
    void GoSeries() {
        Intent i = new Intent(Choose.this,
                SeriesActivity.class);
        startActivity(i);
    }

    public void showAspectRatioDialog() {
        CharSequence[] items = {" Original - Keep original aspect ratio ", " Stretch - stretch video to fit display"};

        // Any stored value other than "original" preselects the Stretch row.
        int selected = prefs.getAspectRatio().equals("original") ? 0 : 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(Choose.this);
        builder.setTitle("Change Aspect Ratio.");
        builder.setSingleChoiceItems(items, selected, (dialog, id) -> applyAspectRatio(dialog, id));

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Clears the stored session and the ViewModel data before opening Login, and finishes this
     * screen so Back cannot return to it.
     */
    @OnClick
    void SignOut() {
        prefs.clearSession();
        viewModel.clearData();
        Intent intent = new Intent(this, Login.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    void ViewIntro() {
        Intent intent = new Intent(this, IntroActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    void categoryLock() {
        showCategoryLockDialog();
    }

    /**
     * Deletes everything under the app cache directory, including the directory itself. The toast
     * says whether deleteRecursively succeeded.
     */
    @OnClick
    void clearDisk() {
        boolean cleared = false;
        try{
            cleared = deleteRecursively(getCacheDir());
        }catch (Exception e){}
        Toast.makeText(Choose.this, cleared ? "Disk Cleared" : "Disk could not be cleared", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCategorySelected(LiveCategoryModel cat) { }

    /**
     * A category with isLocked equal to 1 is unlocked, and any other value locks it. The selected
     * position is then set to the toggled row so the highlight stays there after the redraw.
     */
    @Override
    public void onCategoryClicked(LiveCategoryModel cat, int index) {
        if (cat.getIsLocked() == 1) {
            viewModel.unlockCategory(cat);
        } else {
            viewModel.lockCategory(cat);
        }

        categoryAdapter.setSelectedPosition(index);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryFocused(LiveCategoryModel cat, int index) { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding looks up the views
        // in the layout that was just inflated.
        super.onCreate(savedInstanceState);

        // 0 is a phone, 1 and 2 use the TV layout
        switch (ZalApp.getDeviceType(Choose.this)) {
            case 1:
            case 2:
                platform = "tv";
                setContentView(R.layout.activity_choose_tv);
                break;
            case 0:
                platform = "mobile";
                setContentView(R.layout.activity_choose_phone);
                break;
        }

        ButterKnife.bind(this);
        current_time.setText(timeFormat.format(new Date()));
        current_date.setText(dateFormat.format(new Date()));

        viewModel = ViewModelProviders.of(this).get(ChooseViewModel.class);
        // LiveData delivers to an observer only once the activity is started, so categoryAdapter
        // is created further down before the first callback can use it.
        viewModel.getLiveCategories().observe(this, categories -> {
            onCategoriesLoaded(categories);
        });

        // The flag lives in the ViewModel, so the live player opens automatically only once, not
        // again when the activity is recreated on a configuration change.
        if (!viewModel.liveStarted) {
            startActivity(new Intent(this, LiveZalPlayer.class));
            viewModel.liveStarted = true;
        }

        // The adapter receives the categories field itself, so later in-place updates show up
        // after notifyDataSetChanged.
        categoryAdapter = new AdapterCategories(this, categories, 0, this);
        layoutManager = new LinearLayoutManager(this);
        rv_categoryS.setLayoutManager(layoutManager);
        rv_categoryS.setHasFixedSize(true);
        rv_categoryS.setAdapter(categoryAdapter);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = ZalApp.getSessionStore();
        // Stores a default lock password when none is saved, so checkPassword and changePassword
        // always have a stored value to compare against.
        if(prefs.getLockPassword() == null){
            prefs.setLockPassword("0000");
        }

        this.username = prefs.getUsername();
        this.password = prefs.getPassword();

        addFocusAnimation(live);
        addFocusAnimation(movies);
        addFocusAnimation(series);
        addFocusAnimation(linearInfo);

        live.requestFocus();

        // Uses the same seconds-to-day conversion as the help panel, for the expire line on the
        // main screen.
        String exp_date = prefs.getExpireDate();
        if (exp_date != null) {
            tv_expireDate.setText(formatDate(Long.parseLong(exp_date)));
        }
    }

    /**
     * Back moves one panel outward: from help to settings, from settings to the main menu, and
     * from the category list to settings. Only from the main menu does it leave the activity. Up
     * and down fall to the default handling for every state the code assigns.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                switch(currentScreen) {
                    case "help":
                        hideHelpPanel();
                        break;
                    case "customize_settings":
                        showMainMenu();
                        break;
                    case "sub_menu_cat":
                        // Restores the settings panel and focuses the category-lock entry the list
                        // was opened from.
                        linearInfo.setVisibility(View.VISIBLE);
                        categoryLayoutMenu.setVisibility(View.GONE);
                        customizeSettingsView.setVisibility(View.VISIBLE);

                        currentScreen = "customize_settings";

                        customizeSettingsView.requestFocus();
                        tv_lock_category.requestFocus();
                        break;
                    default:
                        onBackPressed();
                        break;
                }
                // Returning true consumes Back for every panel, so the system never handles Back
                // directly here.
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                switch(currentScreen) {
                    case "choose":
                    case "customize_settings":
                    case "help":
                    case "sub_menu_cat":
                        return super.onKeyDown(keyCode, event);
                }
                // Reached only if currentScreen holds a value not listed above, and then the key
                // is swallowed.
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                switch(currentScreen) {
                    case "choose":
                    case "customize_settings":
                    case "help":
                    case "sub_menu_cat":
                       return super.onKeyDown(keyCode, event);
                }
                return true;
            default:
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Immersive, fullscreen and hidden-navigation flags are applied again on every start,
        // since they do not survive the activity going to the background.
        hideSystemUi();

        // ACTION_TIME_TICK arrives once a minute and refreshes both the clock and the date. A new
        // receiver is made on each start to pair with the unregister in onStop.
        timeReceiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {

                if(intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    current_time.setText(timeFormat.format(new Date()));
                    current_date.setText(dateFormat.format(new Date()));
                }

            }
        };
        registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        super.onStop();
        if(timeReceiver != null) {
            unregisterReceiver(timeReceiver);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the hidden navigation bar whenever the window regains focus, for example after
        // a dialog closes.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            View decorView = getWindow().getDecorView();
            // Hide the navigation bar.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @OnClick
    void reboot() {
        // Flips the stored value: a checked box stores 0 and unchecks, and an unchecked box stores
        // 1 and checks, so the box ends up matching the stored value equal to 1.
        int isRestart = checkboxReboot.isChecked() ? 0 : 1;
        prefs.setReboot(isRestart);

        checkboxReboot.setChecked(isRestart != 0);
    }

    @OnClick
    void showAspectRatio() {
        showAspectRatioDialog();
    }

    /**
     * Hides the four main tiles, shows the settings panel and syncs the reboot box from storage,
     * where a stored value of 1 means checked.
     */
    @OnClick
    void showCustomizeSettings() {
        live.setVisibility(View.GONE);
        movies.setVisibility(View.GONE);
        series.setVisibility(View.GONE);
        linearInfo.setVisibility(View.GONE);

        currentScreen = "customize_settings";

        customizeSettingsView.setVisibility(View.VISIBLE);
        tv_help.requestFocus();

        if (prefs.getReboot() == 1) {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }
    }

    @OnClick
    void showEPG() {
        // Only toggles the box on screen; nothing is written to storage here.
        checkboxEPG.setChecked(!checkboxEPG.isChecked());
    }

    @OnClick
    void showHelp() {
        showHelpPanel();
    }
}
