/*
 * Wraps the file_item layout, binding a LinearLayout root and seven descendants: two nested
 * LinearLayouts, an image, a ShapeTextView and three TextViews. inflate builds the tree,
 * optionally adds it to a parent, and always finishes in bind. bind looks up every child by id in
 * a fixed sequence and throws at the first absent one. A returned binding therefore has all eight
 * references set; the root itself is not looked up, only cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.view.ShapeTextView;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id anim_file_history, whereas rootView is taken from the argument to bind and
   * cast rather than looked up.
   */
  @NonNull
  public final LinearLayout animFileHistory;

  @NonNull
  public final ImageView fileFormatImg;

  @NonNull
  public final LinearLayout fileNameLayout;

  @NonNull
  public final ShapeTextView stvType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  private FileItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout animFileHistory,
      @NonNull ImageView fileFormatImg, @NonNull LinearLayout fileNameLayout,
      @NonNull ShapeTextView stvType, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileTime) {
    this.rootView = rootView;
    this.animFileHistory = animFileHistory;
    this.fileFormatImg = fileFormatImg;
    this.fileNameLayout = fileNameLayout;
    this.stvType = stvType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the item is built standalone, with no container layout params
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params; attaching happens in the branch below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups in order; for example, if only tv_file_size is absent, the first five succeed,
    // id is left at R.id.tv_file_size, and tv_file_time is never searched.
    missingId: {
      id = R.id.anim_file_history;
      LinearLayout animFileHistory = ViewBindings.findChildViewById(rootView, id);
      if (animFileHistory == null) {
        break missingId;
      }

      id = R.id.file_format_img;
      ImageView fileFormatImg = ViewBindings.findChildViewById(rootView, id);
      if (fileFormatImg == null) {
        break missingId;
      }

      id = R.id.file_name_layout;
      LinearLayout fileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLayout == null) {
        break missingId;
      }

      id = R.id.stv_type;
      ShapeTextView stvType = ViewBindings.findChildViewById(rootView, id);
      if (stvType == null) {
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

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      return new FileItemBinding((LinearLayout) rootView, animFileHistory, fileFormatImg,
          fileNameLayout, stvType, tvFileName, tvFileSize, tvFileTime);
    }
    // getResourceName maps the stored int id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
