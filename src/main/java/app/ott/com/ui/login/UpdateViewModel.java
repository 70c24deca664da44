package app.ott.com.ui.login;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q;

import app.ott.com.storage.DownloadStorage;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.c0;
import com.google.firebase.storage.d_2;
import com.google.firebase.storage.h_2;
import com.google.firebase.storage.j_2;
import com.google.firebase.storage.k_2;

import e.b.a.b.j.g_2;

import java.io.File;

public class UpdateViewModel extends ViewModel {
    private k_2 storageRef;
    private FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    q<UpdateState> updateState = new q<>();


    public UpdateViewModel() {
        remoteConfig.fetch(3600).c(this::onFetchComplete);
    }

    void startUpdateCheck() {
        UpdateState state = new UpdateState();
        state.downloading = true;
        updateState.n(state);
        downloadUpdate();
    }

    private void checkVersion() {
        UpdateState updateState;
        long versionOnFierbase= remoteConfig.getLong("versionCode");
        Log.e("VersionOnFirebase",String.valueOf(versionOnFierbase));
        // a remote version code above 2 means this build is outdated
        if (versionOnFierbase> 2) {
            updateState = new UpdateState();
            updateState.outdated = true;
        } else {
            updateState = new UpdateState();
            updateState.ready = true;
        }
        this.updateState.n(updateState);
    }

    private void downloadUpdate() {
        storageRef = d_2.d()
                .h()
                .g("crystal-app-update.apk");

        storageRef.q()
                .c(this::onDownloadUrl)
                .e(e -> Log.e("viewModel2", e.getMessage()));
    }

    private void onDownloadUrl(e.b.a.b.j.k_2 storageMetadataTask) {
        Log.e("viewModel2","Ok");
        j_2 metadata = (j_2) storageMetadataTask.m();
        if (metadata != null) {
            File file = DownloadStorage.getUpdateFile(metadata.q());
            if (file != null) {

                c0 downloadTask = storageRef.n(file);
                downloadTask.z((h_2<com.google.firebase.storage.c_2.a>) this::onDownloadProgress);
                downloadTask.A((g_2<com.google.firebase.storage.c_2.a>) snapshot -> onDownloadSuccess(file, snapshot));
                downloadTask.x(e -> onDownloadFailure(file, e));
            }
        }
    }

    private void onFetchComplete(e.b.a.b.j.k_2 task) {
        if (task.q()) {
            remoteConfig.a();
            checkVersion();

        }
    }

    private void onDownloadProgress(com.google.firebase.storage.c_2.a snapshot) {

        int progress = (int) (((double) snapshot.a()
                / (double) snapshot.b()) * 100);
        if (progress > 0) {
            UpdateState state = new UpdateState();
            state.downloading = true;
            state.progress = progress;
            updateState.n(state);
        }
    }

    private void onDownloadSuccess(File file, com.google.firebase.storage.c_2.a taskSnapshot) {
        Log.i("Update Progress: ", "success");
        Log.i("Update Progress: ", file.getAbsolutePath());
        UpdateState state = new UpdateState();
        state.downloaded = true;
        state.file = file;
        updateState.n(state);
    }

    private void onDownloadFailure(File file, Exception e) {
        Log.i("Update Progress: ", "error");
        UpdateState state = new UpdateState();
        state.failed = true;
        state.file = file;
        updateState.n(state);
    }


}
