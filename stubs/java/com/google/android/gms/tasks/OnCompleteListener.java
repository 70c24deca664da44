/* Stand-in for Play services' OnCompleteListener (not served here): called when a Task ends. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
