package com.zalronix.kuaiji.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before they are uploaded.
 */
public class BitmapUtils {

    /**
     * Largest encoded size of a compressed picture.
     */
    private static final int MAX_BYTES = 200 * 1024;
    /**
     * Longest side of a picture read from a file.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The picture re-encoded as JPEG, lowering the quality until it fits MAX_BYTES.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        byte[] bytes = jpegWithinLimit(bitmap);
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result == null ? bitmap : result;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return Base64.encodeToString(jpegWithinLimit(bitmap), Base64.NO_WRAP);
    }

    /**
     * Writes a smaller JPEG copy of the picture at path beside it and returns the copy's path;
     * the original path when it cannot be read or written.
     */
    public static String compressImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File source = new File(path);
        File target = new File(source.getParentFile(), "c_" + source.getName());
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(jpegWithinLimit(bitmap));
        } catch (IOException e) {
            return path;
        }
        return target.getAbsolutePath();
    }

    /**
     * The picture as JPEG, lowering the quality from 90 until it fits MAX_BYTES.
     */
    private static byte[] jpegWithinLimit(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
