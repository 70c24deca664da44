/*
 * Login screen that picks a phone or TV layout, sends the user to the intro once, and signs in
 * with a typed user name plus a device MAC that is fetched once and kept in SessionStore. When a
 * username and password are already stored, it fills the field and logs in without a tap. A
 * successful login stores the credentials, expiry, server URL and clock offset, then opens Choose.
 * LoginViewModel results arrive through two LiveData observers, while the retry button creates
 * UpdateViewModel and observes its UpdateState, which can force an update dialog, show download
 * progress, install an APK or bring back the retry prompt.
 */
package app.ott.com.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import app.ott.com.ZalApp;
import app.ott.com.data.model.Resource;
import app.ott.com.data.model.login.LoginResponse;
import app.ott.com.data.model.login.MacResponse;
import app.ott.com.common.prefs.SessionStore;
import app.ott.com.ui.Choose;
import app.ott.com.ui.LoginViewModel;
import app.ott.com.ui.introActivity.IntroActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Tvappnewcrs.app.R;
import lib.toast.styled.core.StyledToast;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Log;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class Login extends AppCompatActivity {
    private LoginViewModel loginViewModel;
    private UpdateViewModel updateViewModel;
    private SessionStore session;
    /**
     * Set to "mobile" or "tv" in onCreate; onNetworkDialogShown compares it to choose the dialog
     * width.
     */
    public String deviceType;

    /**
     * User name and activation code last used; loadSavedUser fills both from the session, and
     * loginClickedUser then overwrites activationCode with the stored MAC.
     */
    private String userName;
    private String activationCode;
    @BindView(R.id.loginUserLayout)
    LinearLayout loginUserLayout;
    @BindView(R.id.ed_userName)
    TextView ed_userName;
    @BindView(R.id.tv_Login_user)
    TextView tv_Login_user;
    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;
    @BindView(R.id.tv_reTray)
    TextView tv_reTray;
    @BindView(R.id.progressText)
    TextView progressText;

    @BindView(R.id.video_view)
    PlayerView playerView;


    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, Login.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is a phone, 1 and 2 use the TV layout
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                deviceType = "mobile";
                setContentView(R.layout.activity_login_phone);
                break;
            case 1:
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_login_tv);

                break;
        }

        // Binding has to come after setContentView, because the binder looks up every annotated
        // view in the layout just set.
        ButterKnife.bind(this);
        session = ZalApp.getSessionStore();
        boolean introShown = SessionStore.isIntroShown();
        // Until the intro has been shown, hand off to IntroActivity and finish this screen.
        if (!introShown) {
            IntroActivity.start(this);
            finish();
        }

        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is started.
        loginViewModel = ViewModelProviders.of(this)
                .get(LoginViewModel.class);
        loginViewModel.getLoginData().observe(this, this::handleLoginResource);

        loginViewModel.getMacData().observe(this, this::handleMacResource);

        // The MAC is requested from the Android ID only while none is stored; once
        // handleMacResource saves it, later launches reuse it.
        String savedMac = session.getMac();
        if (savedMac == null) {
            loginViewModel.fetchMac(DeviceUtils.getAndroidID());
        }
        loadSavedUser();

    }

    /**
     * Auto-login path: when saveLoginInfo has stored both a username and a password, the name goes
     * back into the field and loginClickedUser runs at once; otherwise the form is shown and the
     * spinner hidden. It also runs when the update check reports ready.
     */
    private void loadSavedUser() {
        userName = session.getUsername();
        activationCode = session.getPassword();

        if (userName != null && activationCode != null) {

            ed_userName.setText(userName);
            loginClickedUser();
        } else {
            loginUserLayout.setVisibility(View.VISIBLE);
            loginLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the APK download once storage write permission is held; otherwise it asks with
     * request code 1, and the annotation makes EasyPermissions call this method again once that
     * code is granted. It relies on updateViewModel having been created by CheckUpdate.
     */
    @AfterPermissionGranted(1)
    private void downloadApk() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            updateViewModel.startUpdateCheck();
        } else {
            EasyPermissions.requestPermissions(this, "", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the AfterPermissionGranted
        // rerun of downloadApk.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Retry button handler; offline it only shows the network dialog. Otherwise it shows the
     * spinner, hides retry and observes UpdateViewModel, whose constructor starts the
     * remote-config version check. The ViewModel is scoped to this activity, so a later tap gets
     * the same instance, no new fetch runs, and the new observer receives the last posted state.
     */
    @OnClick
    public void CheckUpdate() {
        if (!isNetworkAvailable()) return;
        loginLoadingView.setVisibility(View.VISIBLE);
        tv_reTray.setVisibility(View.GONE);
        updateViewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);
        updateViewModel.updateState.observe(this, this::handleUpdateState);
    }

    /**
     * Checks only the active network; with none, or one not connected, it returns false after
     * showing the settings dialog, so callers just return.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!isConnected) {
            showNetworkErrorDialog();
        }

        return isConnected;
    }

    /**
     * Each posted UpdateState sets one flag, so the first match decides: outdated forces the
     * update dialog, downloading shows the percentage, downloaded installs the file, failed brings
     * back retry, and ready resumes the normal auto-login path.
     */
    private void handleUpdateState(UpdateState state) {
        if (state.outdated) {
            showOutdatedDialog();
        } else if (state.downloading) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("Downloading Update " + state.progress + "%");
        } else if (state.downloaded) {
            installApk(state.file);
        } else if (state.failed) {
            loginLoadingView.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            tv_reTray.setVisibility(View.VISIBLE);
        } else if (!state.failed && state.ready) {
            loadSavedUser();
        }
    }

    private void showNetworkErrorDialog() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_network, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        // A transparent window background lets the custom layout's own shape show; sizing and the
        // button handler are set in the show listener.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnShowListener(di -> onNetworkDialogShown(view, dialog, di));
        dialog.show();
    }


    /**
     * Rounds to the nearest pixel: 350 dp at density 1.5 gives 525 + 0.5, which the int cast
     * truncates to 525.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * Runs after the dialog is shown, so its window is available for setLayout. TV gets a 450 dp
     * wide window and a focusable settings button that a remote can select; phones get 350 dp. The
     * button opens the system wireless settings and leaves the dialog open.
     */
    private void onNetworkDialogShown(View view, AlertDialog dialog, DialogInterface di) {
        TextView settingsButton = view.findViewById(R.id.bnt_setting);
        settingsButton.requestFocus();
        boolean isMobile = deviceType.equals("mobile");
        Window dialogWindow = dialog.getWindow();
        if (!isMobile) {
            dialogWindow.setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);
            settingsButton.setFocusable(true);
            settingsButton.setFocusableInTouchMode(true);
        } else {
            dialogWindow.setLayout(dpToPx(350), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        settingsButton.setOnClickListener(v -> {
            Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            startActivity(wirelessSettingsIntent);
        });
    }

    /**
     * Positive button of the outdated dialog; it starts the permission check and download.
     */
    private void onUpdateDialogConfirmed(DialogInterface di, int which) {
        downloadApk();
    }

    /**
     * Not cancelable and offering only the download button, so the user cannot dismiss it and go
     * on to login.
     */
    private void showOutdatedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Outdated version installed");
        builder.setMessage("A newer version is available. You have to download and install it before continue to use app.");
        builder.setCancelable(false);
        builder.setPositiveButton("Download and Install", this::onUpdateDialogConfirmed);
        builder.show();
    }

    /**
     * From Android N a content URI from the FileProvider with this authority is used, since file
     * URIs handed to other apps are rejected there, and the read grant lets the installer open it.
     * Below N a plain file URI is used and the process exits right after the installer starts, so
     * finish is reached only on the N-and-later branch.
     */
    private void installApk(File apk) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(this,
                    "com.Tvappnewcrs.app.provider",
                    apk);
            grantUriPermission(getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(fileUri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            Uri fileUri = Uri.parse("file://" + apk.getAbsolutePath());
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            System.exit(0);
        }
        finish();
    }

    /**
     * Sends the typed name with the stored MAC as activation code. An empty name only sets a field
     * error, before any network check, and nothing is sent while offline.
     */
    @OnClick
    void loginClickedUser() {
        userName = ed_userName.getText().toString();
        activationCode = session.getMac();

        if (TextUtils.isEmpty(userName)) {
            ed_userName.setError("Empty Activation Field");
        } else if (isNetworkAvailable()) {
            loginViewModel.login(userName, activationCode);
        }
    }

    /**
     * LOADING hides the form behind the spinner, ERROR restores the form and shows the message as
     * a toast, and SUCCESS with data saves it and leaves. A null resource, or SUCCESS without
     * data, changes nothing.
     */
    private void handleLoginResource(Resource<LoginResponse> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        saveLoginInfo(resource.data);
                    }
                    break;
                case ERROR:
                    showError(resource.message);
                    break;
                case LOADING:
                    showLoading();
                    break;
            }
        }
    }


    private void showLoading() {
        loginLoadingView.setVisibility(View.VISIBLE);
        loginUserLayout.setVisibility(View.GONE);
    }

    private void showError(String message) {
        loginLoadingView.setVisibility(View.GONE);
        loginUserLayout.setVisibility(View.VISIBLE);

        StyledToast.make(this, message, Toast.LENGTH_LONG, 3).show();
    }

    private void saveLoginInfo(LoginResponse response) {
        loginLoadingView.setVisibility(View.INVISIBLE);
        String username = response.getUserInfo().getUsername();
        String password = response.getUserInfo().getPassword();
        String expiry = response.getUserInfo().getExpDate();
        // Server URL is protocol, then "://", then url, then ":", then port.
        String apiUrl = response.getServerInfo().getServerProtocol()
                + "://" + response.getServerInfo().getUrl()
                + ":" + response.getServerInfo().getPort();
        // Offset is device seconds minus server seconds: device 1000 and server 990 store 10,
        // meaning the device clock runs 10 s ahead.
        Integer now = (int) (System.currentTimeMillis() / 1000);
        Integer differenceFromServer =  now- response.getServerInfo().getTimestampNow();

        session.setUsername(username);
        session.setPassword(password);
        session.setExpDate(expiry);
        session.setServerUrl(apiUrl);
        session.setTimeDifference(differenceFromServer);

        openChooser();
    }

    /**
     * Only SUCCESS is handled; on error or loading no MAC is stored, so fetchMac runs again on the
     * next launch.
     */
    private void handleMacResource(Resource<MacResponse> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        saveMac(resource.data);
                    }
                    break;
            }
        }
    }

    private void saveMac(MacResponse response) {
        Log.e("xxxxxxxxxxxxxxxx", response.getMac());
        // The stored MAC becomes the activation code that loginClickedUser sends.
        session.setMac(response.getMac());
    }

    private void openChooser() {
        Intent i = new Intent(Login.this, Choose.class);
        startActivity(i);
        // Finishing removes the login screen from the back stack, so Back from Choose does not
        // return here.
        finish();
    }
}
