/*
 * Gives typed access to the six LinearLayout sections of the fragment_tool layout, so callers use
 * fields instead of repeated view lookups. Both inflate methods inflate the layout and pass the
 * result to bind, the only path that builds an instance. bind resolves every required id before
 * calling the constructor, so each field of a returned object is non-null. getRoot returns the
 * inflated root to serve as the fragment's content view.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WatermarkingLayout;

  @NonNull
  public final LinearLayout compressLayout;

  @NonNull
  public final LinearLayout mergeLayout;

  @NonNull
  public final LinearLayout pageExtractionLayout;

  @NonNull
  public final LinearLayout pictureTextLayout;

  @NonNull
  public final LinearLayout splitLayout;

  /**
   * Private, so callers can only obtain an instance through bind, which has already checked every
   * argument.
   */
  private FragmentToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WatermarkingLayout, @NonNull LinearLayout compressLayout,
      @NonNull LinearLayout mergeLayout, @NonNull LinearLayout pageExtractionLayout,
      @NonNull LinearLayout pictureTextLayout, @NonNull LinearLayout splitLayout) {
    this.rootView = rootView;
    this.WatermarkingLayout = WatermarkingLayout;
    this.compressLayout = compressLayout;
    this.mergeLayout = mergeLayout;
    this.pageExtractionLayout = pageExtractionLayout;
    this.pictureTextLayout = pictureTextLayout;
    this.splitLayout = splitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching separately below means bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If Watermarking_layout exists but
      // compress_layout does not, id stays R.id.compress_layout, the remaining four ids are never
      // checked, and the message names compress_layout.
      id = R.id.Watermarking_layout;
      LinearLayout WatermarkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (WatermarkingLayout == null) {
        break missingId;
      }

      id = R.id.compress_layout;
      LinearLayout compressLayout = ViewBindings.findChildViewById(rootView, id);
      if (compressLayout == null) {
        break missingId;
      }

      id = R.id.merge_layout;
      LinearLayout mergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mergeLayout == null) {
        break missingId;
      }

      id = R.id.page_extraction_layout;
      LinearLayout pageExtractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageExtractionLayout == null) {
        break missingId;
      }

      id = R.id.picture_text_layout;
      LinearLayout pictureTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureTextLayout == null) {
        break missingId;
      }

      id = R.id.split_layout;
      LinearLayout splitLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitLayout == null) {
        break missingId;
      }

      return new FragmentToolBinding((LinearLayout) rootView, WatermarkingLayout, compressLayout,
          mergeLayout, pageExtractionLayout, pictureTextLayout, splitLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
