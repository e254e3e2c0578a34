/*
 * Gives typed access to the popup_rename dialog layout: an EditText with a clear ImageView, a
 * number TextView, and the same join_layout, tv_cancel and tv_determine shape views as the delete
 * popup, under a RelativeLayout root. inflate passes the inflated tree to bind. bind resolves all
 * six ids in field order and returns a binding only if each one is found. Because each field is
 * final and non-null, callers can wire listeners on the fields straight after binding.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PopupRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btClear;

  /**
   * Declared as EditText, so the view with the id et_search must be an EditText or a subclass of
   * it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ShapeLinearLayout joinLayout;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDetermine;

  @NonNull
  public final TextView tvNumber;

  private PopupRenameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btClear,
      @NonNull EditText etSearch, @NonNull ShapeLinearLayout joinLayout,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvDetermine,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.etSearch = etSearch;
    this.joinLayout = joinLayout;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment, when requested, follows as a separate
    // step.
    View root = inflater.inflate(R.layout.popup_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRenameBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is bt_clear, et_search, join_layout, tv_cancel, tv_determine, tv_number. A
      // layout missing only tv_number runs all six lookups, and the exception names tv_number.
      id = R.id.bt_clear;
      ImageView btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.join_layout;
      ShapeLinearLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      ShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout.
      return new PopupRenameBinding((RelativeLayout) rootView, btClear, etSearch, joinLayout,
          tvCancel, tvDetermine, tvNumber);
    }
    // Converts the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
