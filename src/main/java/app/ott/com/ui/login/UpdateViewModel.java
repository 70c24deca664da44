/*
 * Drives the in-app update check behind Login's retry button. Creating it fetches Firebase Remote
 * Config; on success it activates the values and compares versionCode to decide between outdated
 * and ready, and on failure it posts failed. startUpdateCheck then reads the APK's metadata from
 * Firebase Storage, gets a local file of that size from DownloadStorage and downloads into it,
 * posting progress, then downloaded with the file, or failed. Every result is a fresh UpdateState
 * posted to updateState.
 */
package app.ott.com.ui.login;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ott.com.storage.DownloadStorage;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import java.io.File;

public class UpdateViewModel extends ViewModel {
    private StorageReference storageRef;
    private FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Package-private so Login can observe it; postValue hands each value to the main thread, so
     * it can be called from any callback thread.
     */
    MutableLiveData<UpdateState> updateState = new MutableLiveData<>();


    public UpdateViewModel() {
        // Cached config up to 3600 seconds old is accepted, and the version check starts as soon
        // as the ViewModel is created.
        remoteConfig.fetch(3600).addOnCompleteListener(this::onFetchComplete);
    }

    /**
     * Posts a zero-progress downloading state first, so Login shows the progress text before any
     * bytes arrive.
     */
    void startUpdateCheck() {
        UpdateState state = new UpdateState();
        state.downloading = true;
        updateState.postValue(state);
        downloadUpdate();
    }

    private void checkVersion() {
        UpdateState updateState;
        // A missing versionCode key reads as 0 and therefore counts as up to date.
        long versionOnFirebase= remoteConfig.getLong("versionCode");
        Log.e("VersionOnFirebase",String.valueOf(versionOnFirebase));
        // a remote version code above 2 means this build is outdated
        if (versionOnFirebase> 2) {
            updateState = new UpdateState();
            updateState.outdated = true;
        } else {
            updateState = new UpdateState();
            updateState.ready = true;
        }
        this.updateState.postValue(updateState);
    }

    private void downloadUpdate() {
        storageRef = FirebaseStorage.getInstance()
                .getReference()
                .child("crystal-app-update.apk");

        // Metadata is read first so that the local file can be sized before the download starts.
        storageRef.getMetadata()
                .addOnCompleteListener(this::onDownloadUrl)
                .addOnFailureListener(e -> {
                    Log.e("viewModel2", e.getMessage());
                    onDownloadFailure(null, e);
                });
    }

    /**
     * DownloadStorage supplies a file for the given byte count; a null file posts failed with no
     * file, while null metadata posts nothing.
     */
    private void onDownloadUrl(Task<StorageMetadata> storageMetadataTask) {
        Log.e("viewModel2","Ok");
        StorageMetadata metadata = storageMetadataTask.getResult();
        if (metadata != null) {
            File file = DownloadStorage.getUpdateFile(metadata.getSizeBytes());
            if (file != null) {

                FileDownloadTask downloadTask = storageRef.getFile(file);
                downloadTask.addOnProgressListener(this::onDownloadProgress);
                downloadTask.addOnSuccessListener(snapshot -> onDownloadSuccess(file, snapshot));
                downloadTask.addOnFailureListener(e -> onDownloadFailure(file, e));
            } else {
                onDownloadFailure(null, null);
            }
        }
    }

    private void onFetchComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfig.activate();
            checkVersion();

        } else {
            UpdateState state = new UpdateState();
            state.failed = true;
            updateState.postValue(state);
        }
    }

    private void onDownloadProgress(FileDownloadTask.TaskSnapshot snapshot) {

        // For example, 512 of 2048 bytes gives 25. Zero progress is not posted, including a zero
        // total, whose NaN quotient casts to 0.
        int progress = (int) (((double) snapshot.getBytesTransferred()
                / (double) snapshot.getTotalByteCount()) * 100);
        if (progress > 0) {
            UpdateState state = new UpdateState();
            state.downloading = true;
            state.progress = progress;
            updateState.postValue(state);
        }
    }

    private void onDownloadSuccess(File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Log.i("Update Progress: ", "success");
        Log.i("Update Progress: ", file.getAbsolutePath());
        UpdateState state = new UpdateState();
        state.downloaded = true;
        state.file = file;
        updateState.postValue(state);
    }

    /**
     * The file is null when the failure came before any local file existed.
     */
    private void onDownloadFailure(File file, Exception e) {
        Log.i("Update Progress: ", "error");
        UpdateState state = new UpdateState();
        state.failed = true;
        state.file = file;
        updateState.postValue(state);
    }


}
