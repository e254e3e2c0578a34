/*
 * Binds the file_select_item layout, a LinearLayout row, and exposes its eight child views as
 * final public fields, so callers avoid repeated view lookups. Both inflate overloads build the
 * layout and hand its root to bind; bind can also be called directly on a view already inflated
 * from that layout. bind resolves every child once, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private and only
 * bind calls it, after all eight lookups succeed, so every instance holds non-null views.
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

public final class FileSelectItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot with its concrete LinearLayout type so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout animFileHistory;

  @NonNull
  public final ImageView fileFormatImg;

  @NonNull
  public final LinearLayout fileNameLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeTextView stvType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  private FileSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animFileHistory, @NonNull ImageView fileFormatImg,
      @NonNull LinearLayout fileNameLayout, @NonNull ImageView ivSelect,
      @NonNull ShapeTextView stvType, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileTime) {
    this.rootView = rootView;
    this.animFileHistory = animFileHistory;
    this.fileFormatImg = fileFormatImg;
    this.fileNameLayout = fileNameLayout;
    this.ivSelect = ivSelect;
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
  public static FileSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to derive layout params from, so the root's
    // layout_* attributes stay unapplied until the caller adds the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // still returning the row's own root; with true it would return parent, which bind cannot use.
    // Setting attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.file_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failed id; e.g. if
    // tv_file_size is absent, the block exits with id equal to R.id.tv_file_size, and tv_file_time
    // is never searched. Each lookup result is cast to its declared type, so a view of the wrong
    // class throws ClassCastException at that assignment.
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

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      // Reached only when all eight lookups succeed; this cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FileSelectItemBinding((LinearLayout) rootView, animFileHistory, fileFormatImg,
          fileNameLayout, ivSelect, stvType, tvFileName, tvFileSize, tvFileTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
