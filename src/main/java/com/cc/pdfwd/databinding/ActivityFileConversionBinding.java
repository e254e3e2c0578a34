/*
 * Holds typed references to the views of the activity_file_conversion layout: a
 * LinearLayoutCompat, two ImageViews, a LinearLayout, a MagicIndicator, an EditText, a TextView
 * and a RecyclerView. Creation always runs in one direction. Inflate builds the view tree and
 * hands its root to bind. Bind finds each required child by id and either throws on the first one
 * that is absent or passes all of them to the private constructor. Callers then use the public
 * final fields and getRoot instead of repeating lookups.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFileConversionBinding implements ViewBinding {
  /**
   * This is the top view of the layout. Bind casts it to LinearLayout, so a layout whose top view
   * has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final LinearLayout houseActivityNone;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView tvBtnSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView wordRecycler;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * can hold null.
   */
  private ActivityFileConversionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull LinearLayout houseActivityNone, @NonNull MagicIndicator magicIndicator,
      @NonNull EditText searchEdit, @NonNull ImageView tvBtnSearch, @NonNull TextView tvTitle,
      @NonNull RecyclerView wordRecycler) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.houseActivityNone = houseActivityNone;
    this.magicIndicator = magicIndicator;
    this.searchEdit = searchEdit;
    this.tvBtnSearch = tvBtnSearch;
    this.tvTitle = tvTitle;
    this.wordRecycler = wordRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root is detached until the caller places
   * getRoot() somewhere.
   */
  @NonNull
  public static ActivityFileConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params can be taken from it. Attaching is
   * done afterwards with addView, so bind always receives the layout's own root rather than the
   * parent. If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityFileConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileConversionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break skips the return and lands on the error path with id still set to the lookup that
    // failed. For example, if bannerBox is found but btn_main_left is not, id holds
    // R.id.btn_main_left and the message names that entry.
    missingId: {
      id = R.id.bannerBox;
      LinearLayoutCompat bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.house_activity_none;
      LinearLayout houseActivityNone = ViewBindings.findChildViewById(rootView, id);
      if (houseActivityNone == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tvBtnSearch;
      ImageView tvBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.word_recycler;
      RecyclerView wordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wordRecycler == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned a view.
      return new ActivityFileConversionBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
          houseActivityNone, magicIndicator, searchEdit, tvBtnSearch, tvTitle, wordRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
