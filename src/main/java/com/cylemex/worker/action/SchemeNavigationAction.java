/*
 * Navigates by a scheme string: takes the activity at the top of ActivityManager's stack, hands it
 * with the string to SchemeHelper, then returns null as its result.
 */
package com.cylemex.worker.action;

import android.app.Activity;

import com.cylemex.android.common.action.AbstractAction;
import com.cylemex.worker.ui.tabs.helper.SchemeHelper;
import com.dyhdyh.manager.ActivityManager;

public class SchemeNavigationAction extends AbstractAction<String> {

    @Override
    public Object action(String weekSchemeInfo) {
        Activity currentActivity = ActivityManager.getInstance().getActivityStack().peek();
        SchemeHelper.INSTANCE.navigateWithScheme(weekSchemeInfo, currentActivity);
        return null;
    }
}
