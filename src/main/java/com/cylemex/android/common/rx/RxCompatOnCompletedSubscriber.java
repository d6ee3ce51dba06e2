package com.cylemex.android.common.rx;

/**
 * An RxCompatSubscriber for callers with nothing to do on completion.
 */
public abstract class RxCompatOnCompletedSubscriber<T> extends RxCompatSubscriber<T> {
    @Override
    public void onCompletedCompat() {
    }
}
