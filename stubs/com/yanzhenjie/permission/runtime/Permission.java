// Stand-in for AndPermission (com.yanzhenjie.permission, not served here): the
// permission groups that callers ask for at once.
package com.yanzhenjie.permission.runtime;

import android.Manifest;

public final class Permission {
    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
