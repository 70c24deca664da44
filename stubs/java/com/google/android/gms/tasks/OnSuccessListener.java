/* Stand-in for Play services' OnSuccessListener (not served here): called when a Task ends. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
