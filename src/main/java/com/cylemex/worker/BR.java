package com.cylemex.worker;

/**
 * Data binding variable ids of the app module. 0 (_all) means every variable.
 */
public class BR {
    public static final int _all = 0;
}
