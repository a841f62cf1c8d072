/*
 * Binds bst_boxed_information_view, a ConstraintLayout with three text views and an image. Both
 * inflate overloads funnel into bind, which looks up the four ids in a fixed order. It builds the
 * binding only when every one exists, so its fields are never null.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/**
 * Binding for bst_boxed_information_view: the left text, an icon, the right text and its denominator.
 */
public final class BstBoxedInformationViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, exposed through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout missing it fails before any other lookup runs.
   */
  @NonNull
  public final TextView infoDenominatorTextView;

  @NonNull
  public final TextView infoGuideTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  private BstBoxedInformationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoDenominatorTextView, @NonNull TextView infoGuideTextView,
      @NonNull ImageView infoImageView, @NonNull TextView infoTextView) {
    this.rootView = rootView;
    this.infoDenominatorTextView = infoDenominatorTextView;
    this.infoGuideTextView = infoGuideTextView;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root even with a parent given; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.bst_boxed_information_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBoxedInformationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.infoDenominatorTextView;
      TextView infoDenominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoDenominatorTextView == null) {
        break missingId;
      }

      id = R.id.infoGuideTextView;
      TextView infoGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoGuideTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // Reached only when all four are found; a root of any type other than ConstraintLayout
      // throws at the cast.
      return new BstBoxedInformationViewBinding((ConstraintLayout) rootView,
          infoDenominatorTextView, infoGuideTextView, infoImageView, infoTextView);
    }
    // Example: infoDenominatorTextView, infoGuideTextView and infoImageView are found but
    // infoTextView is missing, so id is R.id.infoTextView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
