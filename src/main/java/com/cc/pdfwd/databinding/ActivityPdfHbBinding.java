/*
 * Holds typed references to the views of the activity_pdf_hb layout, so callers reach them through
 * fields instead of searching the view tree again. Both inflate overloads build the layout and
 * pass its root to bind, and a caller can also hand an already inflated root to bind directly.
 * bind looks up all twenty-five child views and calls the private constructor only once every one
 * is found, so every field of a returned instance is non-null. The root must be a LinearLayout,
 * and if any ID is absent, binding ends with a NullPointerException that names that ID.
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
import com.cc.pdfwd.Utils.MyListView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Final, with a private constructor, so bind is the only way to get an instance, and the inflate
 * methods also go through it.
 */
public final class ActivityPdfHbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the view
   * it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  /**
   * The type MyListView is fixed here, so bind's assignment throws ClassCastException if the view
   * with ID fragment_listview is of another class.
   */
  @NonNull
  public final MyListView fragmentListview;

  @NonNull
  public final LinearLayout houseActivityNone;

  /**
   * This one is a ShapeLinearLayout while llAction2 and llAction3 are plain LinearLayouts; each
   * declared type must match the layout element, or that lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llAction1;

  @NonNull
  public final LinearLayout llAction2;

  @NonNull
  public final LinearLayout llAction3;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout pdfCfAll;

  @NonNull
  public final TextView pdfCfAllText;

  @NonNull
  public final LinearLayout pdfCfQq;

  @NonNull
  public final TextView pdfCfQqText;

  @NonNull
  public final LinearLayout pdfCfWx;

  @NonNull
  public final TextView pdfCfWxText;

  @NonNull
  public final EditText pdfListEdittext;

  @NonNull
  public final ImageView pdfListQqImg;

  @NonNull
  public final ImageView pdfListWxImg;

  @NonNull
  public final LinearLayout pdfQb;

  @NonNull
  public final ImageView pdfQbImg;

  @NonNull
  public final LinearLayout pdfQq;

  @NonNull
  public final LinearLayout pdfWx;

  @NonNull
  public final ShapeTextView pdfhbPc;

  @NonNull
  public final ImageView tvBtnSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txt1;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded.
   */
  private ActivityPdfHbBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull MyListView fragmentListview, @NonNull LinearLayout houseActivityNone,
      @NonNull ShapeLinearLayout llAction1, @NonNull LinearLayout llAction2,
      @NonNull LinearLayout llAction3, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout pdfCfAll, @NonNull TextView pdfCfAllText,
      @NonNull LinearLayout pdfCfQq, @NonNull TextView pdfCfQqText,
      @NonNull LinearLayout pdfCfWx, @NonNull TextView pdfCfWxText,
      @NonNull EditText pdfListEdittext, @NonNull ImageView pdfListQqImg,
      @NonNull ImageView pdfListWxImg, @NonNull LinearLayout pdfQb, @NonNull ImageView pdfQbImg,
      @NonNull LinearLayout pdfQq, @NonNull LinearLayout pdfWx, @NonNull ShapeTextView pdfhbPc,
      @NonNull ImageView tvBtnSearch, @NonNull TextView tvTitle, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.fragmentListview = fragmentListview;
    this.houseActivityNone = houseActivityNone;
    this.llAction1 = llAction1;
    this.llAction2 = llAction2;
    this.llAction3 = llAction3;
    this.magicIndicator = magicIndicator;
    this.pdfCfAll = pdfCfAll;
    this.pdfCfAllText = pdfCfAllText;
    this.pdfCfQq = pdfCfQq;
    this.pdfCfQqText = pdfCfQqText;
    this.pdfCfWx = pdfCfWx;
    this.pdfCfWxText = pdfCfWxText;
    this.pdfListEdittext = pdfListEdittext;
    this.pdfListQqImg = pdfListQqImg;
    this.pdfListWxImg = pdfListWxImg;
    this.pdfQb = pdfQb;
    this.pdfQbImg = pdfQbImg;
    this.pdfQq = pdfQq;
    this.pdfWx = pdfWx;
    this.pdfhbPc = pdfhbPc;
    this.tvBtnSearch = tvBtnSearch;
    this.tvTitle = tvTitle;
    this.txt1 = txt1;
  }

  /**
   * Returns the same view that bind received. The caller must add it to a window or container
   * unless inflate already attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach flag, so the root is inflated without a parent to resolve its
   * layout parameters against and stays detached.
   */
  @NonNull
  public static ActivityPdfHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true the code calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityPdfHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is the view bind needs; parent is still passed so the root's layout attributes are
    // resolved against it.
    View root = inflater.inflate(R.layout.activity_pdf_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a LinearLayout with every listed ID among its
   * descendants.
   */
  @NonNull
  public static ActivityPdfHbBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found. The success path returns from inside the block, so the code after it runs only on a
    // miss.
    missingId: {
      // Each ID is assigned before its lookup so the error names the right view. For example, if
      // both pdf_cf_qq and tv_title are missing, the break happens at pdf_cf_qq, and only that
      // name appears in the message.
      id = R.id.bannerBox;
      // findChildViewById searches below rootView and returns a generic type that is cast at this
      // assignment. A view of another class under this ID therefore throws ClassCastException
      // instead of being reported as missing.
      LinearLayoutCompat bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.fragment_listview;
      MyListView fragmentListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListview == null) {
        break missingId;
      }

      id = R.id.house_activity_none;
      LinearLayout houseActivityNone = ViewBindings.findChildViewById(rootView, id);
      if (houseActivityNone == null) {
        break missingId;
      }

      id = R.id.ll_action1;
      ShapeLinearLayout llAction1 = ViewBindings.findChildViewById(rootView, id);
      if (llAction1 == null) {
        break missingId;
      }

      id = R.id.ll_action2;
      LinearLayout llAction2 = ViewBindings.findChildViewById(rootView, id);
      if (llAction2 == null) {
        break missingId;
      }

      id = R.id.ll_action3;
      LinearLayout llAction3 = ViewBindings.findChildViewById(rootView, id);
      if (llAction3 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pdf_cf_all;
      LinearLayout pdfCfAll = ViewBindings.findChildViewById(rootView, id);
      if (pdfCfAll == null) {
        break missingId;
      }

      id = R.id.pdf_cf_all_text;
      TextView pdfCfAllText = ViewBindings.findChildViewById(rootView, id);
      if (pdfCfAllText == null) {
        break missingId;
      }

      id = R.id.pdf_cf_qq;
      LinearLayout pdfCfQq = ViewBindings.findChildViewById(rootView, id);
      if (pdfCfQq == null) {
        break missingId;
      }

      id = R.id.pdf_cf_qq_text;
      TextView pdfCfQqText = ViewBindings.findChildViewById(rootView, id);
      if (pdfCfQqText == null) {
        break missingId;
      }

      id = R.id.pdf_cf_wx;
      LinearLayout pdfCfWx = ViewBindings.findChildViewById(rootView, id);
      if (pdfCfWx == null) {
        break missingId;
      }

      id = R.id.pdf_cf_wx_text;
      TextView pdfCfWxText = ViewBindings.findChildViewById(rootView, id);
      if (pdfCfWxText == null) {
        break missingId;
      }

      id = R.id.pdf_list_edittext;
      EditText pdfListEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pdfListEdittext == null) {
        break missingId;
      }

      id = R.id.pdf_list_qq_img;
      ImageView pdfListQqImg = ViewBindings.findChildViewById(rootView, id);
      if (pdfListQqImg == null) {
        break missingId;
      }

      id = R.id.pdf_list_wx_img;
      ImageView pdfListWxImg = ViewBindings.findChildViewById(rootView, id);
      if (pdfListWxImg == null) {
        break missingId;
      }

      id = R.id.pdf_qb;
      LinearLayout pdfQb = ViewBindings.findChildViewById(rootView, id);
      if (pdfQb == null) {
        break missingId;
      }

      id = R.id.pdf_qb_img;
      ImageView pdfQbImg = ViewBindings.findChildViewById(rootView, id);
      if (pdfQbImg == null) {
        break missingId;
      }

      id = R.id.pdf_qq;
      LinearLayout pdfQq = ViewBindings.findChildViewById(rootView, id);
      if (pdfQq == null) {
        break missingId;
      }

      id = R.id.pdf_wx;
      LinearLayout pdfWx = ViewBindings.findChildViewById(rootView, id);
      if (pdfWx == null) {
        break missingId;
      }

      id = R.id.pdfhb_pc;
      ShapeTextView pdfhbPc = ViewBindings.findChildViewById(rootView, id);
      if (pdfhbPc == null) {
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

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The cast of rootView runs only after all twenty-five children are found, so a root that is
      // not a LinearLayout fails here with ClassCastException.
      return new ActivityPdfHbBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
          fragmentListview, houseActivityNone, llAction1, llAction2, llAction3, magicIndicator,
          pdfCfAll, pdfCfAllText, pdfCfQq, pdfCfQqText, pdfCfWx, pdfCfWxText, pdfListEdittext,
          pdfListQqImg, pdfListWxImg, pdfQb, pdfQbImg, pdfQq, pdfWx, pdfhbPc, tvBtnSearch, tvTitle,
          txt1);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
