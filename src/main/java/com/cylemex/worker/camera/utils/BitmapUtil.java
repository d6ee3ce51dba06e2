package com.cylemex.worker.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Photo helpers of the camera screens and the picture upload: turning, mirroring, reading a file
 * at a size, and JPEG bytes.
 */
public final class BitmapUtil {
    /** The longer side of a picture prepared for upload. */
    private static final int UPLOAD_MAX_SIDE = 1280;

    private BitmapUtil() {
    }

    /**
     * Turns the bitmap by degrees and, when maxSideLen is above 0, scales it down so that its
     * longer side is at most maxSideLen. recycle: the source is recycled when a new bitmap is made.
     */
    public static Bitmap rotateAndScale(Bitmap b, int degrees, float maxSideLen, boolean recycle) {
        if (b == null) return null;
        Matrix m = new Matrix();
        if (degrees % 360 != 0) m.setRotate(degrees);
        float side = Math.max(b.getWidth(), b.getHeight());
        if (maxSideLen > 0 && side > maxSideLen) {
            float scale = maxSideLen / side;
            m.postScale(scale, scale);
        }
        if (m.isIdentity()) return b;
        Bitmap out = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        if (recycle && out != b) b.recycle();
        return out;
    }

    /** The mirror image (left and right swapped), as a front camera's picture needs. */
    public static Bitmap convertBmp(Bitmap bmp) {
        Matrix m = new Matrix();
        m.postScale(-1, 1);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
    }

    /** The picture of the file, read at the largest power-of-two reduction that still covers width x height. */
    public static Bitmap getImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The picture of the file made ready for upload: upright as its EXIF orientation says and no
     * longer than UPLOAD_MAX_SIDE on its longer side; null when the file holds no picture.
     */
    public static Bitmap compressRotateBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= UPLOAD_MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        return rotateAndScale(bitmap, exifDegrees(path), UPLOAD_MAX_SIDE, true);
    }

    /** JPEG bytes of the bitmap (quality 80); null for no bitmap. */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private static int exifDegrees(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
