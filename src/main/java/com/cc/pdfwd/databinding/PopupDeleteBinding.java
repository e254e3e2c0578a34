/*
 * Gives typed access to the popup_delete dialog layout: a RelativeLayout root holding a
 * ShapeLinearLayout container and two ShapeTextView buttons from the hjq shape library, with the
 * ids tv_cancel and tv_determine. inflate builds the tree and passes it to bind. bind resolves the
 * three ids in order and constructs the binding only when all three are present.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PopupDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ShapeLinearLayout, so the view with the id join_layout must be that class, or the
   * assignment in bind fails.
   */
  @NonNull
  public final ShapeLinearLayout joinLayout;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDetermine;

  private PopupDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout joinLayout, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvDetermine) {
    this.rootView = rootView;
    this.joinLayout = joinLayout;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually after inflation so that bind always receives the popup's own
    // root view.
    View root = inflater.inflate(R.layout.popup_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids are checked as join_layout, tv_cancel, tv_determine; if join_layout is missing,
      // the two buttons are not looked up, and the message names join_layout.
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

      return new PopupDeleteBinding((RelativeLayout) rootView, joinLayout, tvCancel, tvDetermine);
    }
    // id still holds the lookup that failed when control arrives here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
