/*
 * Resolves picked-file Uris toward file paths: two checks compare a Uri's authority with the media
 * and downloads document providers, and getDataColumn reads the DATA column of the first matching
 * row through the content resolver.
 */
package com.welsatra.card.vip.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns content / document Uris of picked files into file paths.
 */
public final class MediaPathResolver {

    private MediaPathResolver() {
    }

    public static boolean isMediaDocument(Uri uri) {
        // A Uri with no authority gives false, since equals is called on the literal.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * The file path (the "_data" column) of the first row the query returns, or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // A null cursor or an empty result falls through to the final return of null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Any failure while querying is logged and the method returns null.
            e.printStackTrace();
        } finally {
            // Also runs on the early return above, so the cursor is closed on every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
