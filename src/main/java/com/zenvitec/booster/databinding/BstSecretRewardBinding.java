/*
 * Binds the bst_secret_reward layout: a ConstraintLayout root holding two SecretRewardItem views
 * with ids left and right. inflate creates the layout and forwards the root to bind. bind finds
 * left first, then right, and throws a NullPointerException naming the first one that is absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;

import androidx.viewbinding.ViewBindings;

public final class BstSecretRewardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SecretRewardItem is a project view class, so left and right give direct access to its methods
   * without a cast.
   */
  @NonNull
  public final SecretRewardItem left;

  @NonNull
  public final SecretRewardItem right;

  private BstSecretRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecretRewardItem left, @NonNull SecretRewardItem right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BstSecretRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstSecretRewardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only to size the view's layout params. The view is attached below, only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_secret_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstSecretRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.left;
      // When both items are missing, the exception names left, because its lookup runs first and
      // leaves the block.
      SecretRewardItem left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      SecretRewardItem right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new BstSecretRewardBinding((ConstraintLayout) rootView, left, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
