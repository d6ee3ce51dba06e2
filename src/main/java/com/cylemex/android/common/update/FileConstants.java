/*
 * Builds fixed File paths under a "yc51" folder at the root of external storage, with subfolders
 * for pictures, temporary files, downloaded APKs and logs; no directories are created here.
 */
package com.cylemex.android.common.update;

import android.os.Environment;

import java.io.File;

public final class FileConstants {

    //app根目录
    public static final File ROOT = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
            "yc51");

    //图片和用户头像缓存文件总目录
    public static final File IMG_USER_PIC_CACHE = new File(ROOT,
            "pic");

    //临时缓存目录
    public static final File TEMP_CACHE = new File(ROOT,
            "temp");

    //apk下载所在文件夹
    public static final File FILE_APK = new File(ROOT,
            "apk");

    //日志目录
    public static final File LOG = new File(ROOT,
            "log");
}
