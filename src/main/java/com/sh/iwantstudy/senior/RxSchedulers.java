/*
 * Supplies a reusable Transformer for compose() that fixes where a stream's work and its results
 * run.
 */
package com.sh.iwantstudy.senior;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switch for the Retrofit observables: the request runs on the io scheduler, the result is
 * delivered on the main thread.
 */
public class RxSchedulers {

    /**
     * Generic, so it fits the element type of any stream.
     */
    public static <T> Observable.Transformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
