// Stand-in for the company's common library (com.common.android), written for this app:
// the RxJava 1 scheduler of the Android main thread.
package com.common.android.fui.rxanroid.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Schedulers of the Android main looper.
 */
public class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    /**
     * Work scheduled here is posted to the main looper and runs when it gets there.
     */
    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
