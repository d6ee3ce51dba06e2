/*
 * Extension helpers over androidx LiveData: a two-source zip built on MediatorLiveData, plus map
 * and switchMap wrappers that delegate to Transformations so they can be chained as methods.
 */
package com.cylemex.worker.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        var lastA: A? = null
        var lastB: B? = null

        fun update() {
            val lastA = lastA
            val lastB = lastB

            // Nothing is emitted until both sources have delivered a non-null value; after that,
            // each emission from either source republishes the pair with the other side's latest
            // value.
            if (lastA != null && lastB != null)
                this.value = Pair(lastA, lastB)
        }

        addSource(a) {
            lastA = it
            update()
        }
        addSource(b) {
            lastB = it
            update()
        }
    }
}

fun <A, B> LiveData<A>.zip(b: LiveData<B>): LiveData<Pair<A, B>> {
    return zipLiveData(this, b)
}

fun <A, B> LiveData<A>.map(function: (A) -> B): LiveData<B> {
    return Transformations.map(this) { function(it) }
}

fun <A, B> LiveData<A>.switchMap(function: (A) -> LiveData<B>): LiveData<B> {
    return Transformations.switchMap(this) { function(it) }
}
