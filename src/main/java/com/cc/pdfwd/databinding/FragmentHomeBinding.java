/*
 * Binds the fragment_home layout, a LinearLayout root, and exposes ten child views as final public
 * fields: eight LinearLayouts and two CardViews. inflate builds the layout and passes its root to
 * bind, which finds each child by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. The constructor is private and called only after every lookup
 * succeeds, so each field holds a non-null view of the declared type. The field types must match
 * the layout: ll_imgToPDF and ll_pptToPDF are read as CardView while the other ll_ ids are read as
 * LinearLayout.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the home view, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExcelToPDF;

  /**
   * Typed as CardView despite the ll prefix shared with the LinearLayout fields; the layout must
   * declare this id on a CardView or a subclass.
   */
  @NonNull
  public final CardView llImgToPDF;

  @NonNull
  public final LinearLayout llPdfToHtml;

  @NonNull
  public final LinearLayout llPdfToImg;

  @NonNull
  public final LinearLayout llPdfToTXT;

  @NonNull
  public final LinearLayout llPdfToWord;

  @NonNull
  public final CardView llPptToPDF;

  @NonNull
  public final LinearLayout llWordToPDF;

  @NonNull
  public final LinearLayout mapPdfLayout;

  @NonNull
  public final LinearLayout mapWordLayout;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExcelToPDF,
      @NonNull CardView llImgToPDF, @NonNull LinearLayout llPdfToHtml,
      @NonNull LinearLayout llPdfToImg, @NonNull LinearLayout llPdfToTXT,
      @NonNull LinearLayout llPdfToWord, @NonNull CardView llPptToPDF,
      @NonNull LinearLayout llWordToPDF, @NonNull LinearLayout mapPdfLayout,
      @NonNull LinearLayout mapWordLayout) {
    this.rootView = rootView;
    this.llExcelToPDF = llExcelToPDF;
    this.llImgToPDF = llImgToPDF;
    this.llPdfToHtml = llPdfToHtml;
    this.llPdfToImg = llPdfToImg;
    this.llPdfToTXT = llPdfToTXT;
    this.llPdfToWord = llPdfToWord;
    this.llPptToPDF = llPptToPDF;
    this.llWordToPDF = llWordToPDF;
    this.mapPdfLayout = mapPdfLayout;
    this.mapWordLayout = mapWordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not applied, so the view takes its size
    // from whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params for that parent while still returning the
    // home root itself for bind; true would return parent. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup so that, after a break, it holds the failing id; e.g. if
    // ll_pdfToWord is absent, id equals R.id.ll_pdfToWord and the four later lookups are skipped.
    // Each lookup result is cast to the declared type at assignment, so a mismatched class throws
    // ClassCastException there.
    missingId: {
      id = R.id.ll_excelToPDF;
      LinearLayout llExcelToPDF = ViewBindings.findChildViewById(rootView, id);
      if (llExcelToPDF == null) {
        break missingId;
      }

      id = R.id.ll_imgToPDF;
      // Assigning to CardView casts the lookup result, so this step throws ClassCastException if
      // the view with this id is a LinearLayout.
      CardView llImgToPDF = ViewBindings.findChildViewById(rootView, id);
      if (llImgToPDF == null) {
        break missingId;
      }

      id = R.id.ll_pdfToHtml;
      LinearLayout llPdfToHtml = ViewBindings.findChildViewById(rootView, id);
      if (llPdfToHtml == null) {
        break missingId;
      }

      id = R.id.ll_pdfToImg;
      LinearLayout llPdfToImg = ViewBindings.findChildViewById(rootView, id);
      if (llPdfToImg == null) {
        break missingId;
      }

      id = R.id.ll_pdfToTXT;
      LinearLayout llPdfToTXT = ViewBindings.findChildViewById(rootView, id);
      if (llPdfToTXT == null) {
        break missingId;
      }

      id = R.id.ll_pdfToWord;
      LinearLayout llPdfToWord = ViewBindings.findChildViewById(rootView, id);
      if (llPdfToWord == null) {
        break missingId;
      }

      id = R.id.ll_pptToPDF;
      CardView llPptToPDF = ViewBindings.findChildViewById(rootView, id);
      if (llPptToPDF == null) {
        break missingId;
      }

      id = R.id.ll_wordToPDF;
      LinearLayout llWordToPDF = ViewBindings.findChildViewById(rootView, id);
      if (llWordToPDF == null) {
        break missingId;
      }

      id = R.id.map_pdf_layout;
      LinearLayout mapPdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapPdfLayout == null) {
        break missingId;
      }

      id = R.id.map_word_layout;
      LinearLayout mapWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapWordLayout == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, llExcelToPDF, llImgToPDF, llPdfToHtml,
          llPdfToImg, llPdfToTXT, llPdfToWord, llPptToPDF, llWordToPDF, mapPdfLayout,
          mapWordLayout);
    }
    // getResourceName converts the failed id into its full package:type/entry name, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
