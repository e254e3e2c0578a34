/*
 * Wraps the dialog_network_error layout, whose root is a ShapeLinearLayout. bind finds a content
 * TextView, two action TextViews and a plain View under that root in a fixed order. It then either
 * returns a binding holding all four plus the root, or throws naming the first id it could not
 * resolve. inflate adds only the optional attaching to a parent before handing over to bind.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView dialogToolContent;

  @NonNull
  public final TextView tvDeleteAgree;

  @NonNull
  public final TextView tvDeleteCancel;

  /**
   * Typed as plain View, so whatever widget sits at view_1 is accepted without a cast failure.
   */
  @NonNull
  public final View view1;

  private DialogNetworkErrorBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView dialogToolContent, @NonNull TextView tvDeleteAgree,
      @NonNull TextView tvDeleteCancel, @NonNull View view1) {
    this.rootView = rootView;
    this.dialogToolContent = dialogToolContent;
    this.tvDeleteAgree = tvDeleteAgree;
    this.tvDeleteCancel = tvDeleteCancel;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView below is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_tool_content;
      TextView dialogToolContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolContent == null) {
        break missingId;
      }

      id = R.id.tv_delete_agree;
      TextView tvDeleteAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAgree == null) {
        break missingId;
      }

      id = R.id.tv_delete_cancel;
      TextView tvDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout; a layout with another root type fails on this cast.
      return new DialogNetworkErrorBinding((ShapeLinearLayout) rootView, dialogToolContent,
          tvDeleteAgree, tvDeleteCancel, view1);
    }
    // For instance, if tv_delete_cancel is absent, the first two lookups succeed, id is left at
    // R.id.tv_delete_cancel, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
