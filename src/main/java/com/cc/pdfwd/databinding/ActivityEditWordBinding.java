/*
 * Typed holder for the activity_edit_word layout: ten required child views, among them a
 * LinearLayoutCompat, two ImageViews, five TextViews, a ProgressBar and a ShapeTextView, under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which resolves every child by
 * ID and only then calls the private constructor. A missing child or a root of another type aborts
 * with an exception, so no holder is ever partly filled.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.view.ShapeTextView;

/** Binding 生成的类 */
public final class ActivityEditWordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView leftSeekTv;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final TextView rightSeekTv;

  @NonNull
  public final ShapeTextView startConversionLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call in bind, because several parameters share the TextView type
   * and a swap would still compile.
   */
  private ActivityEditWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull ImageView ivType, @NonNull TextView leftSeekTv, @NonNull ProgressBar progressBarH,
      @NonNull TextView rightSeekTv, @NonNull ShapeTextView startConversionLayout,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.ivType = ivType;
    this.leftSeekTv = leftSeekTv;
    this.progressBarH = progressBarH;
    this.rightSeekTv = rightSeekTv;
    this.startConversionLayout = startConversionLayout;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets parent-based LayoutParams without being added twice;
    // adding is done just below when asked.
    View root = inflater.inflate(R.layout.activity_edit_word, parent, false);
    // Needs a non-null parent; the single-argument inflate never reaches here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets one break leave all ten checks. id is set before each lookup, so
    // afterwards it names the first missing view in this order.
    missingId: {
      id = R.id.bannerBox;
      LinearLayoutCompat bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.left_seek_tv;
      TextView leftSeekTv = ViewBindings.findChildViewById(rootView, id);
      if (leftSeekTv == null) {
        break missingId;
      }

      id = R.id.progress_bar_h;
      // Checked like the rest, so a layout without this bar fails at bind, not later at use.
      ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.right_seek_tv;
      TextView rightSeekTv = ViewBindings.findChildViewById(rootView, id);
      if (rightSeekTv == null) {
        break missingId;
      }

      id = R.id.start_conversion_layout;
      ShapeTextView startConversionLayout = ViewBindings.findChildViewById(rootView, id);
      if (startConversionLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element changes type.
      return new ActivityEditWordBinding((LinearLayout) rootView, bannerBox, btnMainLeft, ivType,
          leftSeekTv, progressBarH, rightSeekTv, startConversionLayout, tvFileName, tvFileSize,
          tvTitle);
    }
    // Resolves the ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
