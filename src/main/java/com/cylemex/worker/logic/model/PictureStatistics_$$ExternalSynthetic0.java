/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.cylemex.worker.logic.model;

public class PictureStatistics_$$ExternalSynthetic0 {
}
