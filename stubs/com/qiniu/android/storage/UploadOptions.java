// Stand-in for the Qiniu Android SDK (not served here): per-upload options. The app sets none.
package com.qiniu.android.storage;

public final class UploadOptions {
}
