/*
 * Gives typed access to the glide1 layout, whose RelativeLayout root holds six RelativeLayout
 * sections with the ids date_list_layout_1 to date_list_layout_6 and a LinearLayout with the id
 * ll_bg. inflate builds the view tree and hands it to bind. bind resolves all seven ids and
 * constructs the object only when every one is found; otherwise it throws, naming the first id
 * that is missing. The fields are final and public, so after binding, callers read the views
 * directly and the set of views never changes. The glide2 binding uses the same id names but
 * resolves only four sections plus ll_bg.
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

public final class Glide1Binding implements ViewBinding {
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
  public final RelativeLayout dateListLayout5;

  @NonNull
  public final RelativeLayout dateListLayout6;

  /**
   * Unlike the sections, this is a LinearLayout; a view with this id of another class would fail
   * the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llBg;

  private Glide1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dateListLayout1,
      @NonNull RelativeLayout dateListLayout2, @NonNull RelativeLayout dateListLayout3,
      @NonNull RelativeLayout dateListLayout4, @NonNull RelativeLayout dateListLayout5,
      @NonNull RelativeLayout dateListLayout6, @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.dateListLayout1 = dateListLayout1;
    this.dateListLayout2 = dateListLayout2;
    this.dateListLayout3 = dateListLayout3;
    this.dateListLayout4 = dateListLayout4;
    this.dateListLayout5 = dateListLayout5;
    this.dateListLayout6 = dateListLayout6;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Glide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Glide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.glide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Glide1Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The sections are checked from 1 to 6 before ll_bg. If date_list_layout_4 is absent, id
      // ends at R.id.date_list_layout_4, sections 5 and 6 and ll_bg are skipped, and the exception
      // names date_list_layout_4.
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

      id = R.id.date_list_layout_5;
      RelativeLayout dateListLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (dateListLayout5 == null) {
        break missingId;
      }

      id = R.id.date_list_layout_6;
      RelativeLayout dateListLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (dateListLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      return new Glide1Binding((RelativeLayout) rootView, dateListLayout1, dateListLayout2,
          dateListLayout3, dateListLayout4, dateListLayout5, dateListLayout6, llBg);
    }
    // The numeric id is turned into its package:type/name form so the message identifies the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
