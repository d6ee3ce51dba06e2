/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.cylemex.worker.logic.model.bean;

public class AllProjectVO_$$ExternalSynthetic0 {
}
