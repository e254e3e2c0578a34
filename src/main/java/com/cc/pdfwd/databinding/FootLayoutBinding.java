/*
 * Binds the foot_layout layout, whose only exposed view is its root LinearLayout. bind looks up no
 * children, so it cannot fail with a missing-view error; footLayout and getRoot() return the same
 * object.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cc.pdfwd.R;

public final class FootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footLayout;

  private FootLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footLayout) {
    this.rootView = rootView;
    this.footLayout = footLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root rather than parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null root fail here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout; footLayout
    // and rootView then refer to the same view.
    LinearLayout footLayout = (LinearLayout) rootView;

    return new FootLayoutBinding((LinearLayout) rootView, footLayout);
  }
}
