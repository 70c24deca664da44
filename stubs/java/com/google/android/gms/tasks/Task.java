/*
 * Stand-in for Play services' Task, which is not served here: a result that a worker thread
 * delivers later. Listeners run on the main thread, also when added after the result arrived.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Runs work on a new thread; its value or exception completes the returned task. */
    public static <T> Task<T> call(Callable<T> work) {
        Task<T> task = new Task<>();
        task.start(work);
        return task;
    }

    protected void start(Callable<T> work) {
        new Thread(() -> {
            try {
                finish(work.call(), null);
            } catch (Exception e) {
                finish(null, e);
            }
        }).start();
    }

    private synchronized void finish(T value, Exception e) {
        result = value;
        exception = e;
        complete = true;
        for (Runnable r : waiting) {
            main.post(r);
        }
        waiting.clear();
    }

    protected synchronized void whenComplete(Runnable r) {
        if (complete) {
            main.post(r);
        } else {
            waiting.add(r);
        }
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }
}
