/*
 * Binds the bst_fragment_my_rewards layout, which has a FrameLayout root and one required
 * LinearLayout child. With only one child there is no labeled block: bind checks it directly and
 * either builds the binding or throws.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstFragmentMyRewardsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myRewardsList;

  private BstFragmentMyRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout myRewardsList) {
    this.rootView = rootView;
    this.myRewardsList = myRewardsList;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BstFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bst_fragment_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentMyRewardsBinding bind(@NonNull View rootView) {
    int id = R.id.myRewardsList;
    LinearLayout myRewardsList = ViewBindings.findChildViewById(rootView, id);
    // A null result means no child with this id was found under the root; the message names it by
    // resource name.
    if (myRewardsList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a missing list is reported before a wrong root type.
    return new BstFragmentMyRewardsBinding((FrameLayout) rootView, myRewardsList);
  }
}
