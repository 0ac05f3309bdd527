/*
 * Renders a view to a bitmap and saves images from a URL or a Base64 string as JPEG files in the
 * public Pictures/Screenshots folder. Both save paths decode to a Bitmap, name the file from the
 * current time, then hand off to saveBitmapToGallery, which writes the file and asks the media
 * scanner to index it. Results reach the caller through SaveCallback: success only once the
 * scanner returns a URI, and failure with a message for an error along the way.
 */
package com.welsatra.card.vip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.ralradex.base.common.util.TaskExecutor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenshotUtils {


    public interface SaveCallback{
        void onSuccess();
        void onFailed(String message);
    }

    /**
     * 获取当前屏幕的截图
     */
    public static Bitmap captureView(View view, Context ctx) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw; the view's current content is drawn at its own size in ARGB_8888, 4 bytes per
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    public static void saveImageFromUrl(Context context, String url, SaveCallback callback) {

        // Everything inside runs in the task given to TaskExecutor.execute, so callbacks come from
        // that task rather than the calling thread; callback must be non-null here.
        TaskExecutor.execute(() -> {
            HttpURLConnection httpConn = null;
            InputStream inputStream = null;
            try {

                URL imgUrl = new URL(url);
                URLConnection conn = imgUrl.openConnection();
                httpConn = (HttpURLConnection) conn;

                int totalFileSize = httpConn.getContentLength();

                conn.connect();

                inputStream = conn.getInputStream();

                // An unknown (-1) or zero length takes the stream's default buffer size.
                BufferedInputStream bufferedInputStream = totalFileSize > 0
                        ? new BufferedInputStream(inputStream, totalFileSize) : new BufferedInputStream(inputStream);
                Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);

                // The streams are closed right after decoding; the finally block closes again and
                // disconnects, covering paths where an exception skipped these lines.
                bufferedInputStream.close();
                inputStream.close();

                if (bitmap != null) {

                    SimpleDateFormat format = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault());
                    String fileName = format.format(new Date()) + ".jpg";

                    saveBitmapToGallery(context, bitmap, fileName, callback);

                } else {
                    // A null bitmap means the downloaded bytes were not a decodable image.
                    callback.onFailed("image data error");
                }

            } catch (Exception e) {
                callback.onFailed(e.getMessage());
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try { inputStream.close(); } catch (Exception ignored) { }
                }
                if (httpConn != null) {
                    httpConn.disconnect();
                }
            }
        });

    }

    public static void saveBase64Image(Context context, String imageBase64, SaveCallback callback) {

        // A null callback is replaced so the later onFailed and onSuccess calls need no null
        // checks.
        if(callback == null){
            callback = new NoopSaveCallback();
        }
        try {
            // Invalid Base64 throws IllegalArgumentException, which the catch below reports as a
            // failure.
            Bitmap bitmap = decodeBase64Bitmap(imageBase64);
            if (bitmap != null) {
                SimpleDateFormat format = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault());
                String fileName = format.format(new Date()) + ".jpg";
                saveBitmapToGallery(context, bitmap, fileName, callback);
            } else {
                callback.onFailed("bse64 data error");
            }
        } catch (Exception e) {
            callback.onFailed(e.getMessage());
            e.printStackTrace();
        }
    }

    public static Bitmap decodeBase64Bitmap(String imageBase64) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(imageBase64, Base64.DEFAULT);
        // Returns null when the decoded bytes are not an image format that BitmapFactory can read.
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    private static void saveBitmapToGallery(final Context context, Bitmap bitmap, String fileName, SaveCallback callback) {
        try {
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/Screenshots/" + fileName;
            File file = new File(filePath);
            // Creates Pictures/Screenshots if it is missing before creating the file; an existing
            // file with the same name is overwritten by the stream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Saves as JPEG at quality 90, so any alpha in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            MediaScannerConnection.scanFile(
                context,
                new String[]{file.getAbsolutePath()},
                new String[]{"image/jpeg"},
                (path, uri) -> {
                    // The scanner reports a null URI when it could not index the file, which is
                    // treated as a failure even though the file was written.
                    if (null != uri) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed("scanFile file error");
                    }
                }
            );
        } catch (Throwable e) { callback.onFailed(e.getMessage()); e.printStackTrace(); }
    }
}
