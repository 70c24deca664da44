/*
 * Stand-in for Firebase Storage's FileDownloadTask: copies the object into the destination file on
 * a worker thread, telling progress listeners (on the main thread) after each block.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    private final List<OnProgressListener<TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    FileDownloadTask(File source, File destination) {
        Handler main = new Handler(Looper.getMainLooper());
        start(() -> {
            long total = source.length();
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            // A missing source fails the task with the FileNotFoundException from FileInputStream,
            // whereas the real library fails downloads with a StorageException.
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    TaskSnapshot progress = new TaskSnapshot(done, total);
                    main.post(() -> {
                        for (OnProgressListener<TaskSnapshot> l : progressListeners) {
                            l.onProgress(progress);
                        }
                    });
                }
            }
            return new TaskSnapshot(done, total);
        });
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }
}
