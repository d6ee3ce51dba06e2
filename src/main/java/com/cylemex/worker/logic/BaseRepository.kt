/*
 * Turns an RxJava Observable into a MutableLiveData of Resource by subscribing at once and
 * delivering results on the Android main thread. Each emitted item sets a success Resource, and an
 * error sets a failed Resource with the error's message and code. performFetchAction returns only
 * the LiveData, while performFetchActionCanCancel also returns the Subscription so the caller can
 * unsubscribe.
 */
package com.cylemex.worker.logic

import androidx.lifecycle.MutableLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.rx.RxCompatException
import com.cylemex.android.common.rx.RxCompatOnCompletedSubscriber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

open class BaseRepository {
    protected fun <T> performFetchAction(obserable: Observable<T>): MutableLiveData<Resource<T>> {
        val liveData = MutableLiveData<Resource<T>>()
        // Subscribing happens here, before the LiveData is returned, so work can start with no
        // observer yet. observeOn is needed because assigning liveData.value must happen on the
        // main thread.
        obserable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxCompatOnCompletedSubscriber<T>() {
                    override fun onNextCompat(data: T) {
                        liveData.value = Resource.success(data)
                    }

                    override fun onErrorCompat(e: RxCompatException?) {
                        // With a null e, the message is null and the code falls back to -1.
                        liveData.value = Resource.failed(e?.message, e?.code ?: -1)
                    }
                })

        return liveData
    }

    protected fun <T> performFetchActionCanCancel(obserable: Observable<T>): Pair<MutableLiveData<Resource<T>>, Subscription> {
        val liveData = MutableLiveData<Resource<T>>()
        val subscription = obserable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxCompatOnCompletedSubscriber<T>() {
                    override fun onNextCompat(data: T) {
                        liveData.value = Resource.success(data)
                    }

                    override fun onErrorCompat(e: RxCompatException?) {
                        liveData.value = Resource.failed(e?.message, e?.code ?: -1)
                    }
                })

        // Unsubscribing stops later updates, and the LiveData keeps whatever value it last
        // received.
        return Pair(liveData, subscription)
    }
}
