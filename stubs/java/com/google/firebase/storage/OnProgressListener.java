/* Stand-in for Firebase Storage's OnProgressListener: told of each copied block. */
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
