// Stand-in for AndPermission (com.yanzhenjie.permission, not served here): shown before
// asking again for permissions the user has refused once.
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
