/*
 * Wraps the dialog_convert_complete layout: inflate builds the tree from it, and bind looks up
 * four child views by id under the RelativeLayout root and stores them with the root in final
 * fields. The lookups run in a fixed order and stop at the first absent id, so the message names
 * only that view even when several are absent. A returned instance therefore has every field set.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogConvertCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Holds the view at txt_check; a view of another type there makes bind fail with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ShapeTextView txtCheck;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtTs;

  private DialogConvertCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ShapeTextView txtCheck, @NonNull TextView txtPath,
      @NonNull TextView txtTs) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtCheck = txtCheck;
    this.txtPath = txtPath;
    this.txtTs = txtTs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other bindings: the parent only informs layout
    // params, and addView runs on it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_convert_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_check;
      ShapeTextView txtCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck == null) {
        break missingId;
      }

      id = R.id.txt_path;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txt_ts;
      TextView txtTs = ViewBindings.findChildViewById(rootView, id);
      if (txtTs == null) {
        break missingId;
      }

      return new DialogConvertCompleteBinding((RelativeLayout) rootView, imgClose, txtCheck,
          txtPath, txtTs);
    }
    // Reached only through a break, with id pointing at the missing view; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
