/*
 * Binds the activity_pdf_cf_xin_xi layout, giving typed access to its seven required child views
 * and its LinearLayout root. The child views include the EditText pdfcfXinxiName and the
 * ShapeTextView pdfcfXinxiOk. The two inflate methods inflate the layout and delegate to bind.
 * bind resolves each id once, in declaration order, and either constructs the binding or throws
 * for the first id it cannot find.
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

public final class ActivityPdfCfXinXiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat bannerBox;

    @NonNull
    public final ImageView btnMainLeft;

    @NonNull
    public final TextView pdfHbPath;

    @NonNull
    public final EditText pdfcfXinxiName;

    @NonNull
    public final ShapeTextView pdfcfXinxiOk;

    @NonNull
    public final LinearLayout pdfhbXinxiLj;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after checking that each argument is non-null; the argument order has
     * to stay aligned with the call at the end of bind.
     */
    private ActivityPdfCfXinXiBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
            @NonNull TextView pdfHbPath, @NonNull EditText pdfcfXinxiName,
            @NonNull ShapeTextView pdfcfXinxiOk, @NonNull LinearLayout pdfhbXinxiLj,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bannerBox = bannerBox;
        this.btnMainLeft = btnMainLeft;
        this.pdfHbPath = pdfHbPath;
        this.pdfcfXinxiName = pdfcfXinxiName;
        this.pdfcfXinxiOk = pdfcfXinxiOk;
        this.pdfhbXinxiLj = pdfhbXinxiLj;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfCfXinXiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent is required to be non-null. The layout is always inflated
     * unattached, so bind receives the layout's own root, and attaching happens afterwards with
     * addView.
     */
    @NonNull
    public static ActivityPdfCfXinXiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pdf_cf_xin_xi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfCfXinXiBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id left on the missing view. For
        // example, if pdfcf_xinxi_name is absent, the first three lookups pass and id stays at
        // R.id.pdfcf_xinxi_name.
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

            id = R.id.pdfcf_xinxi_name;
            // A view with this id that is not an EditText makes this assignment throw
            // ClassCastException instead of breaking out.
            EditText pdfcfXinxiName = ViewBindings.findChildViewById(rootView, id);
            if (pdfcfXinxiName == null) {
                break missingId;
            }

            id = R.id.pdfcf_xinxi_ok;
            ShapeTextView pdfcfXinxiOk = ViewBindings.findChildViewById(rootView, id);
            if (pdfcfXinxiOk == null) {
                break missingId;
            }

            id = R.id.pdfhb_xinxi_lj;
            LinearLayout pdfhbXinxiLj = ViewBindings.findChildViewById(rootView, id);
            if (pdfhbXinxiLj == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when all seven lookups found views; the cast requires the layout's top
            // element to be a LinearLayout.
            return new ActivityPdfCfXinXiBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
                    pdfHbPath, pdfcfXinxiName, pdfcfXinxiOk, pdfhbXinxiLj, tvTitle);
        }
        // The numeric id is resolved to its resource name only here, so a successful bind never
        // pays for that lookup; the exception message ends with the name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
