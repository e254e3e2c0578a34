package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse (not served here): starts the system picker (ACTION_GET_CONTENT for the
 * chosen image types) and reads the chosen files' paths from the answer.
 */
public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private final Activity activity;
    private Set<MimeType> types;
    private int maxSelectable = 1;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> types) {
        this.types = types;
        return this;
    }

    /**
     * Ignored here; Matisse numbers the picked items in its grid when this is on.
     */
    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    /**
     * Ignored here; Matisse adds a camera tile to its grid when capture is on.
     */
    public Matisse capture(boolean capture) {
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public Matisse imageEngine(GlideEngine engine) {
        return this;
    }

    /**
     * Starts the system picker here, not Matisse's own gallery; the limit only decides single or
     * multiple.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        List<String> mimes = new ArrayList<>();
        for (MimeType t : types) mimes.add(t.type);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) return paths;
        ArrayList<String> given = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (given != null) return given;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) paths.add(path(clip.getItemAt(i).getUri()));
        } else if (data.getData() != null) {
            paths.add(path(data.getData()));
        }
        return paths;
    }

    private static String path(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = android.app.ActivityThread.currentApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        }
        return null;
    }
}
