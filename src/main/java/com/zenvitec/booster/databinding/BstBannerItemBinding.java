/*
 * Binds bst_banner_item, giving typed fields for the card, three text views and an image under a
 * FrameLayout root. Either inflate overload builds the tree and calls bind. bind resolves the five
 * ids in order and stops at the first absent one with an exception naming it.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/**
 * Binding for R.layout.bst_banner_item: a FrameLayout root around the banner card.
 */
public final class BstBannerItemBinding {
  /**
   * Outer FrameLayout returned by getRoot; since lookups only match views below the root, it is a
   * different view from bannerCardView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final TextView bannerLabelText;

  @NonNull
  public final TextView bannerTitleFirstText;

  @NonNull
  public final TextView bannerTitleSecondText;

  @NonNull
  public final ImageView imageView;

  private BstBannerItemBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCardView,
      @NonNull TextView bannerLabelText, @NonNull TextView bannerTitleFirstText,
      @NonNull TextView bannerTitleSecondText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerLabelText = bannerLabelText;
    this.bannerTitleFirstText = bannerTitleFirstText;
    this.bannerTitleSecondText = bannerTitleSecondText;
    this.imageView = imageView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root even when a parent is supplied; that parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.bst_banner_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerCardView;
      // Lookups search each child's whole subtree, so views nested inside the card resolve as
      // well.
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.bannerLabelText;
      TextView bannerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabelText == null) {
        break missingId;
      }

      id = R.id.bannerTitleFirstText;
      TextView bannerTitleFirstText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleFirstText == null) {
        break missingId;
      }

      id = R.id.bannerTitleSecondText;
      TextView bannerTitleSecondText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleSecondText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // All five are present; the root must be a FrameLayout, otherwise the cast throws
      // ClassCastException.
      return new BstBannerItemBinding((FrameLayout) rootView, bannerCardView, bannerLabelText,
          bannerTitleFirstText, bannerTitleSecondText, imageView);
    }
    // Example: bannerCardView and bannerLabelText are found but bannerTitleFirstText is missing,
    // so id is R.id.bannerTitleFirstText and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
