/*
 * Binds the file_select_popup layout, whose root is a RelativeLayout, and exposes twelve views as
 * final public fields: eleven children found by id plus selectLayout, which is the root itself.
 * inflate builds the layout and passes its root to bind. bind resolves the children in a fixed
 * order and throws a NullPointerException naming the first missing id. The constructor is private
 * and only bind calls it, after every lookup succeeds, so each instance holds non-null references.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FileSelectPopupBinding implements ViewBinding {
  /**
   * Root of the popup, returned by getRoot as a RelativeLayout; selectLayout refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animFileHistory;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeLinearLayout deleteLayout;

  @NonNull
  public final ShapeLinearLayout editLayout;

  @NonNull
  public final ImageView fileFormatImg;

  @NonNull
  public final LinearLayout fileNameLayout;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by an id lookup,
   * so it never triggers the missing-view error.
   */
  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final ShapeLinearLayout shareLayout;

  @NonNull
  public final ShapeTextView stvType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  private FileSelectPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout animFileHistory, @NonNull LinearLayout contentLayout,
      @NonNull ShapeLinearLayout deleteLayout, @NonNull ShapeLinearLayout editLayout,
      @NonNull ImageView fileFormatImg, @NonNull LinearLayout fileNameLayout,
      @NonNull RelativeLayout selectLayout, @NonNull ShapeLinearLayout shareLayout,
      @NonNull ShapeTextView stvType, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileTime) {
    this.rootView = rootView;
    this.animFileHistory = animFileHistory;
    this.contentLayout = contentLayout;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
    this.fileFormatImg = fileFormatImg;
    this.fileNameLayout = fileNameLayout;
    this.selectLayout = selectLayout;
    this.shareLayout = shareLayout;
    this.stvType = stvType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_*
    // attributes stay unapplied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params suited to the parent while still returning
    // the popup root itself, which bind needs; with true the inflater would return parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.file_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectPopupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; e.g. if
    // share_layout is missing, id equals R.id.share_layout and the lookups after it never run.
    // Each result is cast to its declared type, so a view of another class throws
    // ClassCastException at that assignment.
    missingId: {
      id = R.id.anim_file_history;
      LinearLayout animFileHistory = ViewBindings.findChildViewById(rootView, id);
      if (animFileHistory == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      ShapeLinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ShapeLinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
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

      // Unlike the other fields, this one comes from casting the root, so it needs no null check,
      // and id is left unchanged at this step.
      RelativeLayout selectLayout = (RelativeLayout) rootView;

      id = R.id.share_layout;
      ShapeLinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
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

      // Runs only after all eleven lookups succeed; the root is cast a second time here for the
      // rootView field, the same object as selectLayout.
      return new FileSelectPopupBinding((RelativeLayout) rootView, animFileHistory, contentLayout,
          deleteLayout, editLayout, fileFormatImg, fileNameLayout, selectLayout, shareLayout,
          stvType, tvFileName, tvFileSize, tvFileTime);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
