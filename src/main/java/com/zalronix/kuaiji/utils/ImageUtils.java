/*
 * Builds the camera and system-crop intents and reads their results back as a file path or a
 * Bitmap. takePhoto and cropImage start another app with startActivityForResult, so the caller's
 * onActivityResult receives the outcome under the request code it passed. The picture is written
 * to the output Uri it gave. getPath and decodeBitmap then read picked or written pictures. All
 * methods are static and share no state.
 */
package com.zalronix.kuaiji.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Camera, gallery and crop steps of the avatar change.
 */
public class ImageUtils {

    /**
     * The camera stores the full picture at output instead of returning it in the result intent.
     */
    public static void takePhoto(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write into output when it is a content Uri the caller holds.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path of a picked picture (file, media store or document address); the address
     * itself when it has no path.
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already carries the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Uri query = uri;
        String selection = null;
        String[] args = null;
        // Document Uris are rewritten into a query their provider answers. A media id such as
        // "image:42" keeps the part after the colon, "42", as the images row to select; an id
        // without a colon is used whole, since indexOf gives -1. A downloads id is appended to the
        // public downloads Uri.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                query = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                selection = MediaStore.Images.Media._ID + "=?";
                args = new String[]{docId.substring(docId.indexOf(':') + 1)};
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    query = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    // A downloads id that is not a number cannot be appended, so the address
                    // itself is returned.
                    return uri.toString();
                }
            }
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, which is why getString(0) reads it; other Uris
            // are queried as they are, with no selection.
            cursor = context.getContentResolver().query(query, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            path = null;
        } finally {
            // The cursor is closed whether the query worked, found nothing or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        // When no row or column held a path, the caller gets the Uri text instead.
        return path != null ? path : uri.toString();
    }

    /**
     * Starts the system crop of input into output at the given aspect and size.
     */
    public static void cropImage(Activity activity, Uri input, Uri output, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data off, the cropped picture is written to EXTRA_OUTPUT rather than carried
        // in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picture at uri, or null when it cannot be read.
     */
    public static Bitmap decodeBitmap(Uri uri, Context context) {
        // Try-with-resources closes the stream; any failure to open or decode gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
