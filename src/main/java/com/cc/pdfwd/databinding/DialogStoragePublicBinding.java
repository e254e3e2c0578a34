/*
 * Wraps the dialog_storage_public layout, whose root is a CardView holding two AnimLinearLayout
 * controls and a TextView. inflate builds the tree and passes it to bind, which looks up
 * anim_storage_agree, anim_storage_cancel and tv_qx in that order and throws for the first absent
 * id. A returned binding therefore has every field non-null.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.AnimClick.AnimLinearLayout;

public final class DialogStoragePublicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the app's AnimLinearLayout, so the layout must declare that class at
   * anim_storage_agree for the lookup's cast to succeed.
   */
  @NonNull
  public final AnimLinearLayout animStorageAgree;

  @NonNull
  public final AnimLinearLayout animStorageCancel;

  @NonNull
  public final TextView tvQx;

  private DialogStoragePublicBinding(@NonNull CardView rootView,
      @NonNull AnimLinearLayout animStorageAgree, @NonNull AnimLinearLayout animStorageCancel,
      @NonNull TextView tvQx) {
    this.rootView = rootView;
    this.animStorageAgree = animStorageAgree;
    this.animStorageCancel = animStorageCancel;
    this.tvQx = tvQx;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoragePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate arrives here with a null parent and false, so nothing is attached
    // on that path.
    View root = inflater.inflate(R.layout.dialog_storage_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePublicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anim_storage_agree;
      AnimLinearLayout animStorageAgree = ViewBindings.findChildViewById(rootView, id);
      if (animStorageAgree == null) {
        break missingId;
      }

      id = R.id.anim_storage_cancel;
      AnimLinearLayout animStorageCancel = ViewBindings.findChildViewById(rootView, id);
      if (animStorageCancel == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's top element must be a CardView or a subclass
      // of it.
      return new DialogStoragePublicBinding((CardView) rootView, animStorageAgree, animStorageCancel,
          tvQx);
    }
    // For example, a layout that has both anim views but no tv_qx leaves id at R.id.tv_qx, and
    // that name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
