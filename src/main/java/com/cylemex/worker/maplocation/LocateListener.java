/*
 * Single-method callback interface that is handed a LocationResult.
 */
package com.cylemex.worker.maplocation;

public interface LocateListener {
    void onLocated(LocationResult locationResult);
}
