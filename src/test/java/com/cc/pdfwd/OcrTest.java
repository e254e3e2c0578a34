/*
 * Tests picture-to-text. Pictures come from the gallery or the camera into SmartCropActivity,
 * which shows them in iv_crop; tv_complete then runs recognition and opens OcrsbDetailsActivity
 * with the text. The pictures are white JPEGs with large black words drawn by picture(), so
 * recognition has clear text to read. Each test starts from MainActivity's 工具 tab, and Host.pick
 * delivers the picked or captured file, or null for a cancel.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.ui.activity.function.OcrsbDetailsActivity;
import com.cc.pdfwd.ui.activity.function.SmartCropActivity;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Picture to text: gallery and camera into the crop view, OCR, copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {
    private final Host host = new Host();

    private void toolTab() {
        SharedPrefUtil.saveBoolean("flag", true);
        host.start(MainActivity.class, new Intent());
        host.click("工具");
    }

    /** A white JPEG with the words drawn large in black. */
    private static File picture(String name, String words) throws Exception {
        // The picture is wider than tall, so a turn shows up as swapped width and height.
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        // A baseline at 180 with 90-pixel text keeps the words inside the 300-pixel height.
        new Canvas(bitmap).drawText(words, 40, 180, paint);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static Bitmap cropImage() {
        // Reads the bitmap the crop view shows, so its size can be checked after loading.
        return ((BitmapDrawable) ((ImageView) Host.find("iv_crop")).getDrawable()).getBitmap();
    }

    @Test
    public void galleryPictureIsTurnedByItsExifTagAndCancelCloses() throws Exception {
        File photo = picture("DCIM/turned.jpg", "TURN");
        ExifInterface exif = new ExifInterface(photo.getPath());
        // A 90-degree orientation tag, which the crop view must apply.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        toolTab();
        host.click("picture_text_layout");
        host.pick(photo);
        assertTrue(host.top() instanceof SmartCropActivity);
        // Width and height are swapped: 900 x 300 becomes 300 x 900.
        assertEquals(300, cropImage().getWidth());
        assertEquals(900, cropImage().getHeight());

        host.back();
        host.click("picture_text_layout");
        // The gallery opens from the crop screen, so a cancelled pick must finish that screen.
        SmartCropActivity second = (SmartCropActivity) host.top();
        host.pick(null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void cameraAsksForPermissionThenLoadsTheCapturedPhoto() throws Exception {
        File photo = picture("Download/shot.jpg", "SHOT");
        toolTab();
        host.click("page_extraction_layout");
        assertTrue(host.top() instanceof MainActivity); // the permission is granted; the next tap opens the camera
        host.click("page_extraction_layout");
        assertTrue(host.top() instanceof SmartCropActivity);
        host.pick(photo);
        // The captured photo is loaded unturned, 900 pixels wide.
        assertEquals(900, cropImage().getWidth());

        host.back();
        host.click("page_extraction_layout");
        SmartCropActivity cancelled = (SmartCropActivity) host.top();
        host.pick(null);
        assertTrue(cancelled.isFinishing()); // no photo taken: the screen closes

        // The screen is recreated while the camera is in front: the photo still reaches it.
        ActivityController<SmartCropActivity> crop = Robolectric.buildActivity(SmartCropActivity.class,
                new Intent().putExtra("type", "拍照")).setup();
        // Setup starts the camera for a result, with EXTRA_OUTPUT naming where the photo goes.
        Intent camera = shadowOf(crop.get()).getNextStartedActivityForResult().intent;
        try (Cursor row = crop.get().getContentResolver().query(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            // Files.copy fails if the target already exists, so the camera's target file must not
            // have been created yet.
            java.nio.file.Files.copy(photo.toPath(), new File(row.getString(0)).toPath());
        }
        // Recreating before the result arrives checks that the output location survives into the
        // new instance.
        crop.recreate();
        // The result carries no data intent, so the photo must be read from the saved output
        // location.
        shadowOf(crop.get()).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView view = crop.get().findViewById(R.id.iv_crop);
        assertEquals(900, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void recognisedTextIsShownAndCopiedAndNothingRecognisedCloses() throws Exception {
        File words = picture("DCIM/words.jpg", "HELLO WORLD");
        toolTab();
        host.click("picture_text_layout");
        host.pick(words);
        host.click("tv_complete");
        // Recognition runs in the background; 1500 ms covers it.
        host.settle(1500);
        assertTrue(host.top() instanceof OcrsbDetailsActivity);
        assertTrue(Host.texts(), Host.texts().contains("HELLO WORLD"));
        host.click("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("HELLO WORLD"));

        host.back();
        // The two backs leave the details screen and then the crop screen.
        host.back();
        host.click("picture_text_layout");
        SmartCropActivity crop = (SmartCropActivity) host.top();
        // An empty string draws nothing, which gives a blank white picture.
        host.pick(picture("DCIM/blank.jpg", ""));
        host.click("tv_complete");
        host.settle(1500);
        assertEquals("未识别到任何内容", ShadowToast.getTextOfLatestToast());
        // With nothing recognised, the crop screen closes after the toast.
        assertTrue(crop.isFinishing());
    }
}
