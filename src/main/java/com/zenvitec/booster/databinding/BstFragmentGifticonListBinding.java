/*
 * Binds the bst_fragment_gifticon_list layout, a ConstraintLayout root containing an ErrorView, a
 * gifticon RecyclerView and a ProgressBar. Callers either inflate a fresh tree or bind an existing
 * one, and both paths end in bind. bind checks the three children in order and throws, naming the
 * first that is absent; otherwise it returns a binding with fixed references.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstFragmentGifticonListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView gifticonRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private BstFragmentGifticonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView gifticonRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.gifticonRecyclerView = gifticonRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BstFragmentGifticonListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentGifticonListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true this method adds the root itself,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bst_fragment_gifticon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentGifticonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with errorView, so it is the one named when it and any later view are both
      // missing.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.gifticonRecyclerView;
      RecyclerView gifticonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gifticonRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found; a different root type then
      // fails with ClassCastException.
      return new BstFragmentGifticonListBinding((ConstraintLayout) rootView, errorView,
          gifticonRecyclerView, progressBar);
    }
    // Turns the numeric id into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
