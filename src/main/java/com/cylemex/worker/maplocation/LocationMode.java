/*
 * Enum with three location mode constants and no fields or methods.
 */
package com.cylemex.worker.maplocation;

public enum LocationMode {
    Battery_Saving,
    Device_Sensors,
    Height_Accuracy
}
