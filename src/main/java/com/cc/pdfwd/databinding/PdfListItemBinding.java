/*
 * Gives typed access to the views of one PDF list row from the pdf_list_item layout: three
 * TextViews for the name, size and title, and two ImageViews, all under a LinearLayout root.
 * inflate produces the row and passes it to bind. bind resolves each of the five ids in field
 * order and calls the private constructor only after all five are found. A missing id ends binding
 * with an exception that names it, so callers never receive a partly filled binding.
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

public final class PdfListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and public: set once by bind and read directly by callers, with no getter.
   */
  @NonNull
  public final TextView pdfListItemName;

  @NonNull
  public final TextView pdfListItemSize;

  @NonNull
  public final TextView pdfListItemTitle;

  @NonNull
  public final ImageView pdfListItemWord;

  @NonNull
  public final ImageView pdfListSelect;

  private PdfListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pdfListItemName,
      @NonNull TextView pdfListItemSize, @NonNull TextView pdfListItemTitle,
      @NonNull ImageView pdfListItemWord, @NonNull ImageView pdfListSelect) {
    this.rootView = rootView;
    this.pdfListItemName = pdfListItemName;
    this.pdfListItemSize = pdfListItemSize;
    this.pdfListItemTitle = pdfListItemTitle;
    this.pdfListItemWord = pdfListItemWord;
    this.pdfListSelect = pdfListSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment; the explicit addView below attaches
    // the row only when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // If both pdf_list_item_size and pdf_list_select are missing, the loop stops at the size
      // lookup, so the message names only pdf_list_item_size.
      id = R.id.pdf_list_item_name;
      TextView pdfListItemName = ViewBindings.findChildViewById(rootView, id);
      if (pdfListItemName == null) {
        break missingId;
      }

      id = R.id.pdf_list_item_size;
      TextView pdfListItemSize = ViewBindings.findChildViewById(rootView, id);
      if (pdfListItemSize == null) {
        break missingId;
      }

      id = R.id.pdf_list_item_title;
      TextView pdfListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfListItemTitle == null) {
        break missingId;
      }

      id = R.id.pdf_list_item_word;
      ImageView pdfListItemWord = ViewBindings.findChildViewById(rootView, id);
      if (pdfListItemWord == null) {
        break missingId;
      }

      id = R.id.pdf_list_select;
      ImageView pdfListSelect = ViewBindings.findChildViewById(rootView, id);
      if (pdfListSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PdfListItemBinding((LinearLayout) rootView, pdfListItemName, pdfListItemSize,
          pdfListItemTitle, pdfListItemWord, pdfListSelect);
    }
    // The resource name identifies which required view caused the failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
