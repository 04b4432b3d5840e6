/*
 * Builds the list of local images and videos for the gallery from the media store, newest modified
 * first. One query asks the external files collection for image or video rows larger than zero
 * bytes; each row is then checked against the picker's Setting values (video only, MIME filters,
 * GIFs, video visibility, minimum size, duration range, minimum dimensions). A GalleryEntity is
 * kept only if its path still points to an existing file. The cursor is closed in a finally block,
 * and a null or empty cursor yields an empty list.
 */
package com.belviren.lanpai.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.huantansheng.easyphotos.setting.Setting;
import com.belviren.lanpai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryUtils {

    /**
     * The returned list keeps the query's DATE_MODIFIED DESC order.
     */
    public static List<GalleryEntity> loadGalleryItems(Activity activity) {

        List<GalleryEntity> galleryEntityArrayList = new ArrayList<>();


        ContentResolver contentResolver = activity.getContentResolver();




        Uri queryUri = MediaStore.Files.getContentUri("external");

        // Both placeholders are bound to media types, so a row matches when it is either type and
        // its size is above 0.
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
                + MediaStore.MediaColumns.SIZE + ">0";

        String[] selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

        // When Setting.isOnlyVideo() is true, only the video media type is passed as an argument.
        if (Setting.isOnlyVideo()) {
            // Both placeholders need a value, so the video type fills both and the OR collapses to
            // video alone.
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        }

        String[] projection;
        // Before Jelly Bean the projection leaves out WIDTH and HEIGHT, so their indexes are only
        // looked up and read on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            projection = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DURATION
            };
        } else {
            projection = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DURATION
            };
        }

        Cursor cursor = contentResolver.query(
                queryUri,
                projection,
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");

        try {
        if (cursor != null && cursor.moveToFirst()) {

            String folderName = activity.getString(R.string.selector_folder_all_easy_photos);

            int mediaIdIndex = cursor
                    .getColumnIndex(MediaStore.Files.FileColumns._ID);

            int mediaPathIndex = cursor
                    .getColumnIndex(MediaStore.Files.FileColumns.DATA);

            int mediaNameIndex = cursor
                    .getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);

            int mediaDateModified = cursor
                    .getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);



            int mediaType = cursor
                    .getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);


            int mediaSize = cursor
                    .getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int mediaDuration = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);

            // Left at 0 on older versions; the dimension check below is gated on the same version
            // test, so these are never read there.
            int mediaWidth = 0;
            int mediaHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mediaWidth = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
                mediaHeight = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
            }


            // continue inside this do-while jumps to the moveToNext() test, so a skipped row still
            // advances the cursor.
            do {
                String mediaId = cursor.getString(mediaIdIndex);
                String mediaPath = cursor.getString(mediaPathIndex);
                String mediaName = cursor.getString(mediaNameIndex);
                long mediaDateAdded = cursor.getLong(mediaDateModified);
                String type = cursor.getString(mediaType);
                long size = cursor.getLong(mediaSize);
                long duration = cursor.getLong(mediaDuration);
                if (TextUtils.isEmpty(mediaPath) || TextUtils.isEmpty(type)) {
                    continue;
                }

                // A row counts as a video when its MIME type contains "video"; this flag drives
                // the later filters.
                boolean isVideo = type.contains("video");
                Uri uri = Uri.withAppendedPath(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);



                if (Setting.isOnlyVideo() && !isVideo) {
                    continue;
                }

                // With a non-empty filterTypes list, a row is kept only when Setting.isFilter
                // returns true for its MIME type.
                if (!Setting.filterTypes.isEmpty() && !Setting.isFilter(type)) {
                    continue;
                }

                // GIFs are recognised by either the path or the MIME type ending in "gif".
                if (!Setting.showGif && (mediaPath.endsWith("gif") || type.endsWith("gif"))) {
                    continue;
                }


                if (!Setting.showVideo && isVideo) {
                    continue;
                }


                // Setting.minSize is compared with the size column, which is in bytes.
                if (size < Setting.minSize) {
                    continue;
                }

                // Duration must lie strictly between Setting.videoMinSecond and Setting.videoMaxSecond; a value equal to
                // either bound is excluded.
                if (isVideo && (duration <= Setting.videoMinSecond || duration >= Setting.videoMaxSecond)) {
                    continue;
                }


                if (!isVideo && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    int width = cursor.getInt(mediaWidth);
                    int height = cursor.getInt(mediaHeight);
                    // Images with unknown dimensions (width or height 0) pass; only known sizes
                    // below the minimum are dropped, so with minWidth 100 an 80x600 image is
                    // skipped while a 0x0 one is kept.
                    if (width > 0 && height > 0 && (width < Setting.minWidth || height < Setting.minHeight)) {
                        continue;
                    }
                }


                File file = new File(mediaPath);
                // Rows whose file is gone from disk, or whose path is a directory, are left out
                // even though the media store still lists them.
                if (file.exists() && file.isFile()) {

                    GalleryEntity galleryEntity = new GalleryEntity();
                    galleryEntity.setMediaId(cursor.getInt(mediaIdIndex));
                    galleryEntity.setPath(mediaPath);
                    galleryEntity.setSize((int) size);
                    galleryEntityArrayList.add(galleryEntity);
                }

            } while (cursor.moveToNext());

        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return galleryEntityArrayList;
    }


}
