/*
 * Collects typed references to the twelve required views of the activity_mu_two_pdfactivity
 * layout, among them a ProgressBar, an EditText, a ShapeTextView, an ImageView pair and several
 * TextViews. Construction follows one path. Inflate builds the tree, bind locates each child by id
 * under the root, and the private constructor stores what bind found. A binding object exists only
 * when every view was present, so callers can read the fields without null checks. Any absent view
 * ends in a NullPointerException that names its resource.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityMuTwoPdfactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id Watermark_layout. Bind looks it up first, so a missing one is reported
   * before any other view.
   */
  @NonNull
  public final LinearLayout WatermarkLayout;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final EditText etCall;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView leftSeekTv;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final TextView rightSeekTv;

  /**
   * The view under start_conversion_layout must be a ShapeTextView or a subtype. Otherwise the
   * typed assignment of findChildViewById's result in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView startConversionLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all twelve lookups have succeeded. The argument order must match
   * the order used in bind's return statement.
   */
  private ActivityMuTwoPdfactivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WatermarkLayout, @NonNull LinearLayoutCompat bannerBox,
      @NonNull ImageView btnMainLeft, @NonNull EditText etCall, @NonNull ImageView ivType,
      @NonNull TextView leftSeekTv, @NonNull ProgressBar progressBarH,
      @NonNull TextView rightSeekTv, @NonNull ShapeTextView startConversionLayout,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.WatermarkLayout = WatermarkLayout;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.etCall = etCall;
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
  public static ActivityMuTwoPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params, and attaching is done by addView.
   * This way bind receives the inflated root itself. A true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityMuTwoPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mu_two_pdfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuTwoPdfactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order from Watermark_layout to tv_title, and the first null leaves
    // the block. For example, if every view through iv_type exists but left_seek_tv does not, id
    // holds R.id.left_seek_tv and the later views are never searched.
    missingId: {
      id = R.id.Watermark_layout;
      LinearLayout WatermarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (WatermarkLayout == null) {
        break missingId;
      }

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

      id = R.id.etCall;
      EditText etCall = ViewBindings.findChildViewById(rootView, id);
      if (etCall == null) {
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

      // This is reached only when no lookup returned null. The cast to LinearLayout throws
      // ClassCastException if the layout's top view has another type.
      return new ActivityMuTwoPdfactivityBinding((LinearLayout) rootView, WatermarkLayout,
          bannerBox, btnMainLeft, etCall, ivType, leftSeekTv, progressBarH, rightSeekTv,
          startConversionLayout, tvFileName, tvFileSize, tvTitle);
    }
    // getResourceName turns the id left by the failing lookup into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
