/*
 * Binds the activity_select_file layout, giving typed fields for a RecyclerView, a ShapeTextView
 * and three TextViews beside bannerBox. The inflate methods create the layout and pass its root to
 * bind, which resolves the six children in a fixed order and constructs the binding only when all
 * are found. If any is absent, it throws a NullPointerException naming the first missing ID, and
 * it requires the root to be a LinearLayout.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  /**
   * Here btn_main_left is bound as a TextView, while the other bindings in this package treat that
   * ID as an ImageView. This layout's element must be a TextView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnMainLeft;

  @NonNull
  public final RecyclerView selectListLayout;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup succeeded, so none of these arguments is null.
   */
  private ActivitySelectFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull TextView btnMainLeft,
      @NonNull RecyclerView selectListLayout, @NonNull ShapeTextView tvDelete,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.selectListLayout = selectListLayout;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and bound; attaching is done below only
    // when requested.
    View root = inflater.inflate(R.layout.activity_select_file, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // An early break keeps in id the ID that was not found and skips the return.
    missingId: {
      id = R.id.bannerBox;
      LinearLayoutCompat bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      TextView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      // If this is missing, the lookups for tv_delete, tv_select_all and tv_title never run, and
      // the message names select_list_layout.
      id = R.id.select_list_layout;
      RecyclerView selectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectListLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySelectFileBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
          selectListLayout, tvDelete, tvSelectAll, tvTitle);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
