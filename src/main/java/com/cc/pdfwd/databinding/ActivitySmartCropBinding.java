/*
 * Wraps the activity_smart_crop layout: inflate builds the view tree from that layout, and bind
 * finds five child views under the root by id and keeps them, with the root, in final fields. Both
 * factory paths end in bind, so every returned instance has all its fields set. A layout that
 * lacks any of the expected ids makes bind throw rather than return a partial object.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivitySmartCropBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  /**
   * Crop view found under the id iv_crop; a view of another class at that id makes bind fail on
   * the cast.
   */
  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private ActivitySmartCropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull CropImageView ivCrop, @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.ivCrop = ivCrop;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params for the root and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; passing false leaves attaching
    // to the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCropBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.iv_crop;
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivitySmartCropBinding((LinearLayout) rootView, bannerBox, btnMainLeft, ivCrop,
          tvComplete, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that view; a layout without
    // tv_complete, for example, reports the name of R.id.tv_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
