/* Stand-in for Firebase Storage's StorageReference: an object of the local bucket folder. */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public Task<StorageMetadata> getMetadata() {
        return Task.call(() -> {
            // A missing object fails here with FileNotFoundException, whereas the real library
            // fails with a StorageException.
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + file.getName());
            }
            return new StorageMetadata(file.length());
        });
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(file, destination);
    }
}
