/*
 * Subclass of the push SDK's PushService that adds no members and inherits all of its behavior.
 */
package com.cylemex.worker.push;

import com.igexin.sdk.PushService;

public class AppPushService extends PushService {
}
