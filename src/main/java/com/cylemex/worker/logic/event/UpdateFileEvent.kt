/*
 * Field-free marker class; instances differ only by identity.
 */
package com.cylemex.worker.logic.event

class UpdateFileEvent
