/*
 * Opens the image picker as soon as the screen initializes, allowing one JPEG or PNG and no camera
 * capture, then passes the chosen path to EditWordActivity and closes; a cancelled pick just
 * closes the screen.
 */
package com.cc.pdfwd.ui.activity.function;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.databinding.ActivitySelectWordBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

//选择图片
public class SelectWordActivity extends BaseViewBindingActivity<ActivitySelectWordBinding> {

  /**
   * Tags the picker launch so onActivityResult can recognize its result.
   */
  private static final int REQUEST_CODE_CHOOSE = 24;

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

  }

  @Override
  public void init() {
    setStatusBarColor(R.color.transparent);
    StatusBarUtil.setStatusBarDarkTheme(this, true);
    // The picker starts straight from init, so this screen shows only while it waits for a result.
    MatisseFrom();
  }

  @Override
  public LinearLayoutCompat getBannerAdBox() {
    return binding.bannerBox;
  }

  public void MatisseFrom() {
    Matisse.from(this)
        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
        .countable(true)
        .maxSelectable(1)
        .capture(false)
        .captureStrategy(
            new CaptureStrategy(true, "com.cc.pdfwd.fileProvider"))
        .imageEngine(new GlideEngine())
        .forResult(REQUEST_CODE_CHOOSE);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_CHOOSE) {
      if (resultCode == Activity.RESULT_OK) {
        List<String> pathResult = Matisse.obtainPathResult(data);
        // With maxSelectable(1) the first path is the only one.
        String s = pathResult.get(0);
        if (s != null) {
          EditWordActivity.start(mContext, s);
          // Closing here means going back from the editor skips this screen.
          finish();
        } else {
          ToastUtil.showToast("选择图片失败");
        }
      } else {
        // Any result other than RESULT_OK, such as a cancelled pick, closes the screen.
        finish();
      }
    }
  }
}
