/*
 * Wraps the dialog_lottie layout, binding a Lottie animation view and a message TextView under a
 * LinearLayout root. inflate always goes through bind, which looks up lottie before txt_msg and
 * throws at the first one it cannot find.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cc.pdfwd.R;

public final class DialogLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the id lottie as a LottieAnimationView, so the layout entry must be that class
   * or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView txtMsg;

  private DialogLottieBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads reach this line; with the one-argument form parent is null and the addView
    // branch is skipped.
    View root = inflater.inflate(R.layout.dialog_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLottieBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so neither field is ever null.
      return new DialogLottieBinding((LinearLayout) rootView, lottie, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
