package com.baidu.orc;

import android.content.Context;

import java.io.File;

/**
 * The one file the OCR camera saves its picture to and the recognizers read.
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
