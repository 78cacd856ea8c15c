/*
 * Collects subscriptions in one CompositeSubscription so they end together.
 */
package com.sh.iwantstudy.senior;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps a presenter's subscriptions, so that SeniorBasePresenter.onDestroy can unsubscribe them
 * all and no result reaches a closed screen.
 */
public class RxManager {

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * After unsubscribe, the composite cancels anything added later at once, so this manager
     * cannot be reused after clear.
     */
    public void clear() {
        mCompositeSubscription.unsubscribe();
    }
}
