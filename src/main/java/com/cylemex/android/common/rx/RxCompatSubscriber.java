/*
 * Forwards each Rx callback to its Compat counterpart and converts any Throwable with
 * RxCompatException.of first, so subclasses see one error type.
 */
package com.cylemex.android.common.rx;

import rx.Subscriber;

/**
 * A Subscriber whose errors arrive as RxCompatException (see RxCompatException.of).
 */
public abstract class RxCompatSubscriber<T> extends Subscriber<T> {

    public abstract void onNextCompat(T data);

    public abstract void onErrorCompat(RxCompatException e);

    public abstract void onCompletedCompat();

    @Override
    public void onNext(T t) {
        onNextCompat(t);
    }

    @Override
    public void onError(Throwable e) {
        // An RxCompatException passes through unchanged.
        onErrorCompat(RxCompatException.of(e));
    }

    @Override
    public void onCompleted() {
        onCompletedCompat();
    }
}
