/*
 * Shows one photo in a crop view, taken from the gallery picker or the camera according to the
 * "type" extra. After a tap on tvComplete, it reads the cropped area with an OCR engine and opens
 * OcrsbDetailsActivity with the text. The camera path inserts an empty MediaStore image row, hands
 * its URI to the camera, then reads the file path back from that row. Both paths decode the file
 * and turn it upright using its EXIF orientation before it reaches the crop view. photoUri is kept
 * in the saved state so a result that arrives after the screen is recreated can still find the
 * row.
 */
package com.cc.pdfwd.ui.activity.function;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.benjaminwan.ocrlibrary.OcrEngine;
import com.benjaminwan.ocrlibrary.OcrResult;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.callback.ICropCallback;
import com.cc.pdfwd.databinding.ActivitySmartCropBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.LazyUtils;
import com.xdlm.basemodule.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SmartCropActivity extends BaseViewBindingActivity<ActivitySmartCropBinding> {


  /**
   * Request code for the gallery picker; it differs from SELECT_PIC_BY_TACK_PHOTO (1), which lets
   * onActivityResult tell the two sources apart.
   */
  private static final int REQUEST_CODE_CHOOSE = 24;

  public static final String EXTRA_KEY_OUT = "outPath";

  /* 拍照的照片存储位置 */
  private Uri photoUri;
  /* 拍照的照片路径 */
  private String picPath;
  //拍照
  public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
  /**
   * Source chosen by the caller: "相册" opens the gallery picker, any other value the camera.
   */
  private String type;
  private Bitmap cropBitmap = null;
  /**
   * The upright full image last handed to the crop view; cropBitmap is the area cut from it when
   * OCR starts.
   */
  private Bitmap currBitmap;
  public static ICropCallback iCropCallback;
  private String outPath; // 输出文件路径（默认是原始文件路径）

  @Override
  public void init() {
    setStatusBarColor(R.color.transparent);
    StatusBarUtil.setStatusBarDarkTheme(this, true);
    binding.btnMainLeft.setOnClickListener(view -> finish());
    type = getIntent().getStringExtra("type");
    if (type.equals("相册")) {
      MatisseFrom();
    } else {
      takePictures();
    }
  }

  public static void start(Context context, String type) {
    Intent starter = new Intent(context, SmartCropActivity.class);
    starter.putExtra("type", type);
    context.startActivity(starter);
  }

  public void MatisseFrom() {
    // Up to 20 images may be picked, but onActivityResult loads only the first path.
    Matisse.from(this)
        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
        .countable(true)
        .maxSelectable(20)
        .capture(false)
        .captureStrategy(
            new CaptureStrategy(true, "com.cc.pdfwd.fileProvider"))
        .imageEngine(new GlideEngine())
        .forResult(REQUEST_CODE_CHOOSE);
  }


  private void takePictures() {
    // Without mounted external storage only a toast appears and the screen stays open with nothing
    // to crop.
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      Toast.makeText(this, "手机未插入内存卡", Toast.LENGTH_LONG).show();
    } else {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      ContentValues values = new ContentValues();
      // An empty row is inserted first so the camera has a content URI to write into via
      // EXTRA_OUTPUT.
      photoUri = this.getContentResolver()
          .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
      startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_CHOOSE) {
      if (resultCode == Activity.RESULT_OK) {
        List<String> pathResult = Matisse.obtainPathResult(data);
        outPath = pathResult.get(0);
        if (outPath != null) {
          currBitmap = BitmapFactory.decodeFile(outPath);
          // EXIF rotation is applied after decoding, so a photo tagged ORIENTATION_ROTATE_90 is
          // rotated by 90 degrees before display.
          currBitmap = LazyUtils.rotateBitmapByDegree(currBitmap, getBitmapDegreeTwo(outPath));
          binding.ivCrop.setImageToCrop(currBitmap);
        } else {
          ToastUtil.showToast("选择图片失败");
        }
      } else {
        finish();
      }
    } else if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {
      // A cancelled camera leaves only the empty row: it is removed and the screen closes, as
      // for a cancelled picker.
      if (resultCode != Activity.RESULT_OK) {
        getContentResolver().delete(photoUri, null, null);
        finish();
        return;
      }
      String[] proj = {MediaStore.Images.Media.DATA};
      // The DATA column yields a file path, which both BitmapFactory.decodeFile and ExifInterface
      // need.
      Cursor cursor = getContentResolver().query(photoUri, proj, null, null, null);
      if (cursor != null) {
        //获得图片路径列的索引值
        int column_index = cursor.getColumnIndexOrThrow(proj[0]);
        //将光标移至开头 ，这个很重要，不小心很容易引起越界
        cursor.moveToFirst();
        //最后根据索引值获取图片路径
        picPath = cursor.getString(column_index);
        cursor.close();
      }
      // Only names ending in .png, .PNG, .jpg or .JPG are loaded; a path such as shot.jpeg leaves
      // the crop view empty.
      if (picPath != null && (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath
          .endsWith(".jpg") || picPath.endsWith(".JPG"))) {
        photoUri = Uri.fromFile(new File(picPath));
        currBitmap = BitmapFactory.decodeFile(photoUri.getPath());
        currBitmap = LazyUtils.rotateBitmapByDegree(currBitmap, getBitmapDegreeTwo(photoUri.getPath()));
        binding.ivCrop.setImageToCrop(currBitmap);
      }
    }
  }

  /** The camera's row outlives a recreation of this screen, so its photo can still be read. */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("photoUri", photoUri);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Brings back the row's URI so a camera result delivered after recreation can query or delete
    // it.
    photoUri = savedInstanceState.getParcelable("photoUri");
  }

  /**
   * Turns the file's EXIF orientation into degrees: the three pure rotations give 90, 180 or 270,
   * while a missing tag, a flipped orientation or an unreadable file gives 0.
   */
  private int getBitmapDegreeTwo(String path) {
    int degree = 0;
    try {
      // 从指定路径下读取图片，并获取其EXIF信息
      ExifInterface exifInterface = new ExifInterface(path);
      // 获取图片的旋转信息
      int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL);
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          degree = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          degree = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          degree = 270;
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return degree;
  }

  @Override
  public LinearLayoutCompat getBannerAdBox() {
    return binding.bannerBox;
  }

  @Override
  protected void initView() {
    binding.tvComplete.setOnClickListener(v -> {
      showLoadView("识别中..");
      Runnable run = new Runnable() {
        @Override
        public void run() {
          Context context = getApplicationContext();
          OcrEngine ocrEngin = new OcrEngine(context);
          ocrEngin.setDoAngle(false);
          cropBitmap = binding.ivCrop.crop();
          // The second argument is a blank ARGB_8888 bitmap the size of the crop and the third is
          // the crop's width, so an 800 by 600 crop passes an 800 by 600 bitmap and 800.
          OcrResult ocrResult = ocrEngin.detect(
              cropBitmap,
              Bitmap.createBitmap(cropBitmap.getWidth(), cropBitmap.getHeight(),
                  Bitmap.Config.ARGB_8888),
              cropBitmap.getWidth());
          hideLoadView();
          // The details screen opens whatever the result; when the text is empty, this screen also
          // shows a toast and closes on the UI thread.
          Intent intent = new Intent(SmartCropActivity.this, OcrsbDetailsActivity.class);
          intent.putExtra("name", ocrResult.getStrRes());
          startActivity(intent);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (TextUtils.isEmpty(ocrResult.getStrRes())) {
                ToastUtil.showToast("未识别到任何内容");
                finish();
              }
            }
          });
        }
      };
      // Each tap starts its own thread so recognition stays off the UI thread.
      new Thread(run).start();
    });
  }


  @Override
  protected void initData() {

  }


}
