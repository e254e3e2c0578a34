/*
 * Wraps the view tree of the activity_pdf_cf layout so callers reach its 25 required child views
 * through typed final fields instead of repeated findViewById calls. Both inflate overloads
 * inflate the layout and hand its top view to bind. bind looks every child up once by id and stops
 * at the first one that is absent; otherwise it passes all of them to the private constructor. The
 * resulting object holds no other state, and each field keeps pointing at the same view for as
 * long as the binding is kept.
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
 * Instances come only from bind, because the constructor is private, and bind throws before
 * constructing anything if a view is missing, so no instance ever has a null field.
 */
public final class ActivityPdfCfBinding implements ViewBinding {
    /**
     * Top view of the bound tree, kept private and handed out through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat bannerBox;

    @NonNull
    public final ImageView btnMainLeft;

    /**
     * Typed as the project's MyListView, so the view with id fragment_listview must be of that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final MyListView fragmentListview;

    @NonNull
    public final LinearLayout houseActivityNone;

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
    public final ShapeTextView pdfhbCf;

    @NonNull
    public final ImageView tvBtnSearch;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txt1;

    /**
     * Receives views that bind has already checked for null. The argument order must match the
     * call at the end of bind exactly. Many neighbouring parameters share a type, so swapping two
     * LinearLayout or TextView arguments would still compile but wire fields to the wrong views.
     */
    private ActivityPdfCfBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
            @NonNull MyListView fragmentListview, @NonNull LinearLayout houseActivityNone,
            @NonNull ShapeLinearLayout llAction1, @NonNull LinearLayout llAction2,
            @NonNull LinearLayout llAction3, @NonNull MagicIndicator magicIndicator,
            @NonNull LinearLayout pdfCfAll, @NonNull TextView pdfCfAllText,
            @NonNull LinearLayout pdfCfQq, @NonNull TextView pdfCfQqText,
            @NonNull LinearLayout pdfCfWx, @NonNull TextView pdfCfWxText,
            @NonNull EditText pdfListEdittext, @NonNull ImageView pdfListQqImg,
            @NonNull ImageView pdfListWxImg, @NonNull LinearLayout pdfQb,
            @NonNull ImageView pdfQbImg, @NonNull LinearLayout pdfQq, @NonNull LinearLayout pdfWx,
            @NonNull ShapeTextView pdfhbCf, @NonNull ImageView tvBtnSearch,
            @NonNull TextView tvTitle, @NonNull TextView txt1) {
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
        this.pdfhbCf = pdfhbCf;
        this.tvBtnSearch = tvBtnSearch;
        this.tvTitle = tvTitle;
        this.txt1 = txt1;
    }

    /**
     * Returns the same view that was passed to bind, already typed as LinearLayout by the cast
     * there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a parent and is not attached; the
     * caller must place the returned root itself.
     */
    @NonNull
    public static ActivityPdfCfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls parent.addView directly.
     */
    @NonNull
    public static ActivityPdfCfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params of the parent's type
        // for the root. Attachment is always false here and done separately below, so that root
        // stays the layout's own top view, which bind requires, rather than the parent.
        View root = inflater.inflate(R.layout.activity_pdf_cf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown after root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Every lookup below must succeed; the first absent id ends the scan, and no partly filled
     * binding is ever returned.
     */
    @NonNull
    public static ActivityPdfCfBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // view that was not found and can be named in the exception.
        int id;
        // Labelled block used as a forward jump: each failed check breaks to the code after the
        // block instead of repeating the throw 25 times.
        missingId: {
            // Set before each lookup, so the value seen after a break is always the id whose
            // lookup just returned null.
            id = R.id.bannerBox;
            // The result type is inferred from the variable. If a view with this id exists but has
            // another class, this assignment throws ClassCastException instead of reaching the
            // null check.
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

            id = R.id.pdfhb_cf;
            ShapeTextView pdfhbCf = ViewBindings.findChildViewById(rootView, id);
            if (pdfhbCf == null) {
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

            // Reached only when all 25 lookups returned views. The cast requires the layout's top
            // element to be a LinearLayout; any other root class throws ClassCastException even
            // though every child was found.
            return new ActivityPdfCfBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
                    fragmentListview, houseActivityNone, llAction1, llAction2, llAction3,
                    magicIndicator, pdfCfAll, pdfCfAllText, pdfCfQq, pdfCfQqText, pdfCfWx,
                    pdfCfWxText, pdfListEdittext, pdfListQqImg, pdfListWxImg, pdfQb, pdfQbImg,
                    pdfQq, pdfWx, pdfhbCf, tvBtnSearch, tvTitle, txt1);
        }
        // Example: if the layout lacked pdf_cf_qq_text, the first 11 checks pass and the twelfth
        // breaks with id still equal to R.id.pdf_cf_qq_text. getResourceName then turns that id
        // into a name of the form package:id/pdf_cf_qq_text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never need a null
        // check, but the layout must define every listed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
