// Stand-in for the Baidu OCR SDK's camera screen (not served here). It takes the picture from the
// intent's data (a file: or content: Uri), or else from the platform camera (ACTION_IMAGE_CAPTURE)
// and saves it to the "outputFilePath" extra, answering RESULT_OK with the "contentType" extra it
// was given.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        if (getIntent().getData() != null) {
            save(getIntent().getData(), null);
            return;
        }
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // a camera answers with a Uri, or with a small bitmap under "data"
            Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
            save(data.getData(), bitmap instanceof Bitmap ? (Bitmap) bitmap : null);
        }
    }

    private void save(Uri picture, Bitmap bitmap) {
        File out = new File(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH));
        int result = RESULT_CANCELED;
        try {
            if (picture != null) {
                try (InputStream in = getContentResolver().openInputStream(picture)) {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } else if (bitmap != null) {
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            } else {
                throw new IOException("no picture");
            }
            result = RESULT_OK;
        } catch (IOException ignored) {
        }
        setResult(result, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        finish();
    }
}
