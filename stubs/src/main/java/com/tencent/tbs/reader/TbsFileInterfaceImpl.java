package com.tencent.tbs.reader;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Plain stand-in for the TBS document-reader host (an outside reader engine): it puts the file's
 * name and type into the given frame and calls back.
 */
public class TbsFileInterfaceImpl {
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout frame) {
        String path = bundle.getString("filePath");
        boolean exists = path != null && new File(path).isFile();
        // Shows only the file's name and extension, while the TBS reader renders the document
        // itself.
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.DKGRAY);
        text.setText(exists ? new File(path).getName() + "\n" + bundle.getString("fileExt") : "文件不存在");
        frame.removeAllViews();
        frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int code = exists ? 0 : -1;
        if (callback != null) callback.onCallBackAction(code, path, null);
        return code;
    }
}
