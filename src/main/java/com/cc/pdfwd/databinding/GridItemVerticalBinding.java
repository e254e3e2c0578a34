/*
 * Gives typed access to one grid cell of the grid_item_vertical layout: a check ImageView, a
 * RoundedImageView for the page, and a TextView for the page number, all under a LinearLayout
 * root. bind resolves the three ids in order and throws on the first missing one, so a returned
 * binding never holds a null view.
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
import com.cc.pdfwd.Utils.view.Rounded.RoundedImageView;

public final class GridItemVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * bind assigns the lookup straight to this custom class, so the view with the id iv_page must be
   * a RoundedImageView or a ClassCastException follows.
   */
  @NonNull
  public final RoundedImageView ivPage;

  @NonNull
  public final TextView tvPagenum;

  private GridItemVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RoundedImageView ivPage, @NonNull TextView tvPagenum) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPage = ivPage;
    this.tvPagenum = tvPagenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params; the
    // root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemVerticalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // With the check order iv_check, iv_page, tv_pagenum, a layout that lacks only tv_pagenum
      // passes the first two lookups, and the exception names tv_pagenum.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_page;
      RoundedImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      id = R.id.tv_pagenum;
      TextView tvPagenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPagenum == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost view to be a LinearLayout.
      return new GridItemVerticalBinding((LinearLayout) rootView, ivCheck, ivPage, tvPagenum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
