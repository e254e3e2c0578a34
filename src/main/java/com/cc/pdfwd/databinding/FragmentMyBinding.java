/*
 * Binds the fragment_my layout, whose root is a RelativeLayout, and exposes eleven child views as
 * final public fields: LinearLayouts, RelativeLayouts, an ImageView and two TextViews. inflate
 * builds the layout and passes the root to bind, which finds each child by id in a fixed order and
 * throws a NullPointerException naming the first missing id. The constructor is private and only
 * bind calls it, after all lookups succeed, so every field is non-null. Field types mirror the
 * layout: anim_empty_cache and anim_score are read as RelativeLayout while anim_feedback is read
 * as a LinearLayout.
 */
package com.cc.pdfwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.pdfwd.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the view, returned by getRoot typed as RelativeLayout rather than LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final RelativeLayout advLayout;

  /**
   * Typed as RelativeLayout, unlike animFeedback; the layout must declare this id on a
   * RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  public final RelativeLayout animEmptyCache;

  @NonNull
  public final LinearLayout animFeedback;

  @NonNull
  public final RelativeLayout animScore;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final LinearLayout userAgreement;

  private FragmentMyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull RelativeLayout advLayout,
      @NonNull RelativeLayout animEmptyCache, @NonNull LinearLayout animFeedback,
      @NonNull RelativeLayout animScore, @NonNull ImageView ivLogin,
      @NonNull LinearLayout loginLayout, @NonNull LinearLayout privacyPolicy,
      @NonNull TextView tvLogin, @NonNull TextView tvUserId, @NonNull LinearLayout userAgreement) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.advLayout = advLayout;
    this.animEmptyCache = animEmptyCache;
    this.animFeedback = animFeedback;
    this.animScore = animScore;
    this.ivLogin = ivLogin;
    this.loginLayout = loginLayout;
    this.privacyPolicy = privacyPolicy;
    this.tvLogin = tvLogin;
    this.tvUserId = tvUserId;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have nothing to produce layout params against,
    // so they take effect only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params matching that parent while returning the
    // fragment's own root, which bind casts to RelativeLayout; true would return parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step sets id before its lookup so a break leaves id on the failed view; e.g. a layout
    // without tv_user_id exits with id equal to R.id.tv_user_id, and user_agreement is never
    // searched. Each result is cast to its declared type at assignment, so a view of another class
    // throws ClassCastException at that step.
    missingId: {
      id = R.id.about_layout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.adv_layout;
      RelativeLayout advLayout = ViewBindings.findChildViewById(rootView, id);
      if (advLayout == null) {
        break missingId;
      }

      id = R.id.anim_empty_cache;
      RelativeLayout animEmptyCache = ViewBindings.findChildViewById(rootView, id);
      if (animEmptyCache == null) {
        break missingId;
      }

      id = R.id.anim_feedback;
      LinearLayout animFeedback = ViewBindings.findChildViewById(rootView, id);
      if (animFeedback == null) {
        break missingId;
      }

      id = R.id.anim_score;
      RelativeLayout animScore = ViewBindings.findChildViewById(rootView, id);
      if (animScore == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentMyBinding((RelativeLayout) rootView, aboutLayout, advLayout,
          animEmptyCache, animFeedback, animScore, ivLogin, loginLayout, privacyPolicy, tvLogin,
          tvUserId, userAgreement);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
