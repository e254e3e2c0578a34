/*
 * Binds the fragment_file layout, a LinearLayout root, and exposes nine child views as final
 * public fields: a RecyclerView, a search EditText, image buttons, a tab RelativeLayout, a count
 * TextView and a LinearLayout named house_activity_none. inflate builds the layout and passes its
 * root to bind, which resolves each child once, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private and reached
 * only after every lookup succeeds, so all fields hold non-null views.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;

public final class FragmentFileBinding implements ViewBinding {
  /**
   * Root of the fragment view, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView, so the caller must supply its adapter and layout manager before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView documentView;

  @NonNull
  public final LinearLayout houseActivityNone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tvNumber;

  private FragmentFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView documentView, @NonNull LinearLayout houseActivityNone,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSearch, @NonNull ImageView ivTab1,
      @NonNull ImageView ivTab2, @NonNull EditText searchEdit, @NonNull RelativeLayout tabLayout,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.documentView = documentView;
    this.houseActivityNone = houseActivityNone;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.searchEdit = searchEdit;
    this.tabLayout = tabLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not turned into layout params, which
    // matters if the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params matching the parent while returning the
    // fragment's own root for bind; true would return parent. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is assigned before each lookup so a break leaves it on the failed view; e.g. a layout
    // lacking searchEdit exits with id equal to R.id.searchEdit, and tab_layout and tv_number are
    // not searched. Each result is cast to its declared type, so a view of the wrong class throws
    // ClassCastException at that assignment.
    missingId: {
      id = R.id.document_view;
      RecyclerView documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.house_activity_none;
      LinearLayout houseActivityNone = ViewBindings.findChildViewById(rootView, id);
      if (houseActivityNone == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tab_1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentFileBinding((LinearLayout) rootView, documentView, houseActivityNone,
          ivDelete, ivSearch, ivTab1, ivTab2, searchEdit, tabLayout, tvNumber);
    }
    // getResourceName converts the failed numeric id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
