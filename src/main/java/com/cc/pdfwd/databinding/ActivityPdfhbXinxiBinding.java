/*
 * Holds typed references to the seven child views of the activity_pdfhb_xinxi layout, among them
 * an EditText and a ShapeTextView. The inflate methods create the layout and hand its root to
 * bind, which finds each child by ID and builds the instance only when all of them are present.
 * Otherwise bind throws a NullPointerException naming the first absent ID, and the root must be a
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityPdfhbXinxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final TextView pdfHbPath;

  @NonNull
  public final LinearLayout pdfhbXinxiLj;

  @NonNull
  public final EditText pdfhbXinxiName;

  @NonNull
  public final ShapeTextView pdfhbXinxiOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after its lookups, so the stored references are never null.
   */
  private ActivityPdfhbXinxiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull TextView pdfHbPath, @NonNull LinearLayout pdfhbXinxiLj,
      @NonNull EditText pdfhbXinxiName, @NonNull ShapeTextView pdfhbXinxiOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.pdfHbPath = pdfHbPath;
    this.pdfhbXinxiLj = pdfhbXinxiLj;
    this.pdfhbXinxiName = pdfhbXinxiName;
    this.pdfhbXinxiOk = pdfhbXinxiOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfhbXinxiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfhbXinxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_pdfhb_xinxi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfhbXinxiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labelled block early skips the return, and id then holds the ID that was not
    // found. If pdf_hb_path and tv_title are both absent, for example, the message names
    // pdf_hb_path because it is checked first.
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

      id = R.id.pdf_hb_path;
      TextView pdfHbPath = ViewBindings.findChildViewById(rootView, id);
      if (pdfHbPath == null) {
        break missingId;
      }

      id = R.id.pdfhb_xinxi_lj;
      LinearLayout pdfhbXinxiLj = ViewBindings.findChildViewById(rootView, id);
      if (pdfhbXinxiLj == null) {
        break missingId;
      }

      id = R.id.pdfhb_xinxi_name;
      EditText pdfhbXinxiName = ViewBindings.findChildViewById(rootView, id);
      if (pdfhbXinxiName == null) {
        break missingId;
      }

      id = R.id.pdfhb_xinxi_ok;
      ShapeTextView pdfhbXinxiOk = ViewBindings.findChildViewById(rootView, id);
      if (pdfhbXinxiOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the root of the layout is not a
      // LinearLayout.
      return new ActivityPdfhbXinxiBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
          pdfHbPath, pdfhbXinxiLj, pdfhbXinxiName, pdfhbXinxiOk, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
