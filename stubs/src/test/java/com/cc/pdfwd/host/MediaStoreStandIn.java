/*
 * Ignores projection, selection and sort order; the cursor always has only the DATA column, unlike
 * the device's media provider.
 */
package com.cc.pdfwd.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's stand-in for the device's media provider, which Robolectric does not have: an
 * inserted image row gets a new .jpg path under DCIM/Camera, and queries answer its DATA column.
 */
public class MediaStoreStandIn extends ContentProvider {
    private final Map<Long, String> rows = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ++lastId;
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        dir.mkdirs();
        rows.put(id, new File(dir, "IMG_" + id + ".jpg").getPath());
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        String path = rows.get(ContentUris.parseId(uri));
        if (path != null) cursor.addRow(new Object[]{path});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return rows.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
    }

    /**
     * Always returns 0 and changes nothing, where the device's media provider updates matching
     * rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
