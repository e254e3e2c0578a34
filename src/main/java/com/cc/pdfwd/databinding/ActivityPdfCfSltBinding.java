/*
 * Binds the activity_pdf_cf_slt layout, exposing its six required child views and its LinearLayout
 * root as final fields. inflate inflates the layout and passes the root to bind. bind checks the
 * ids in declaration order and either builds the binding through the private constructor or
 * throws, naming the first id it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityPdfCfSltBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat bannerBox;

    @NonNull
    public final ImageView btnMainLeft;

    @NonNull
    public final TextView pdfCfSltSelectall;

    @NonNull
    public final ShapeTextView pdfhbCf;

    /**
     * Typed as RecyclerView, so the view with id rv_trumbnail must be a RecyclerView or a
     * subclass, or its lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView rvTrumbnail;

    @NonNull
    public final TextView tvTitle;

    private ActivityPdfCfSltBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
            @NonNull TextView pdfCfSltSelectall, @NonNull ShapeTextView pdfhbCf,
            @NonNull RecyclerView rvTrumbnail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bannerBox = bannerBox;
        this.btnMainLeft = btnMainLeft;
        this.pdfCfSltSelectall = pdfCfSltSelectall;
        this.pdfhbCf = pdfhbCf;
        this.rvTrumbnail = rvTrumbnail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfCfSltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. Inflation itself never attaches, so
     * the binding's root is always the inflated top view, which is added to parent afterwards only
     * on request.
     */
    @NonNull
    public static ActivityPdfCfSltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pdf_cf_slt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfCfSltBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id still set to that lookup's id. For
        // example, if rv_trumbnail were missing, four checks pass and the fifth leaves id at
        // R.id.rv_trumbnail.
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

            id = R.id.pdf_cf_slt_selectall;
            TextView pdfCfSltSelectall = ViewBindings.findChildViewById(rootView, id);
            if (pdfCfSltSelectall == null) {
                break missingId;
            }

            id = R.id.pdfhb_cf;
            ShapeTextView pdfhbCf = ViewBindings.findChildViewById(rootView, id);
            if (pdfhbCf == null) {
                break missingId;
            }

            id = R.id.rv_trumbnail;
            RecyclerView rvTrumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rvTrumbnail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the top element of the layout must be a
            // LinearLayout for this cast to pass.
            return new ActivityPdfCfSltBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
                    pdfCfSltSelectall, pdfhbCf, rvTrumbnail, tvTitle);
        }
        // The id is turned into its full resource name only on this failure path, and the
        // NullPointerException carries that name so the missing view can be located in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
