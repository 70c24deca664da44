/*
 * Stand-in for Firebase Storage, which is not served here: the bucket is the folder
 * firebase/storage under external storage.
 */
package com.google.firebase.storage;

import android.os.Environment;

import java.io.File;

public class FirebaseStorage {
    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference(new File(Environment.getExternalStorageDirectory(), "firebase/storage"));
    }
}
