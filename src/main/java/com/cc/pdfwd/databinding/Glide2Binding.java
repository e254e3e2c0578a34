/*
 * Gives typed access to the glide2 layout: a RelativeLayout root with four RelativeLayout
 * sections, date_list_layout_1 to date_list_layout_4, plus a LinearLayout with the id ll_bg.
 * inflate produces the tree and passes it to bind. bind looks up all five ids in field order and
 * constructs an instance only when none is missing. As a result, every field of a returned binding
 * is non-null and fixed for its lifetime.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;

public final class Glide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dateListLayout1;

  @NonNull
  public final RelativeLayout dateListLayout2;

  @NonNull
  public final RelativeLayout dateListLayout3;

  @NonNull
  public final RelativeLayout dateListLayout4;

  @NonNull
  public final LinearLayout llBg;

  private Glide2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dateListLayout1,
      @NonNull RelativeLayout dateListLayout2, @NonNull RelativeLayout dateListLayout3,
      @NonNull RelativeLayout dateListLayout4, @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.dateListLayout1 = dateListLayout1;
    this.dateListLayout2 = dateListLayout2;
    this.dateListLayout3 = dateListLayout3;
    this.dateListLayout4 = dateListLayout4;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Glide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Glide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent yields suitable layout params without attaching; when attachToParent is true,
    // the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.glide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Glide2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups stop at the first miss. If only date_list_layout_2 is absent, id holds
      // R.id.date_list_layout_2 when the block breaks, and the exception names that id; sections 3
      // and 4 and ll_bg are never looked up.
      id = R.id.date_list_layout_1;
      RelativeLayout dateListLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dateListLayout1 == null) {
        break missingId;
      }

      id = R.id.date_list_layout_2;
      RelativeLayout dateListLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dateListLayout2 == null) {
        break missingId;
      }

      id = R.id.date_list_layout_3;
      RelativeLayout dateListLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (dateListLayout3 == null) {
        break missingId;
      }

      id = R.id.date_list_layout_4;
      RelativeLayout dateListLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (dateListLayout4 == null) {
        break missingId;
      }

      // ll_bg must be a LinearLayout; a view with this id of another class fails the typed
      // assignment.
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      return new Glide2Binding((RelativeLayout) rootView, dateListLayout1, dateListLayout2,
          dateListLayout3, dateListLayout4, llBg);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
