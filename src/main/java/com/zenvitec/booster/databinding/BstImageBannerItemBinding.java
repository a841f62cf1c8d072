/*
 * Binds R.layout.bst_image_banner_item, whose root is itself an ImageView with no children to look
 * up, so bind only checks and casts the view it is given.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zenvitec.booster.R;

public final class BstImageBannerItemBinding {
  @NonNull
  private final ImageView rootLayout;

  private BstImageBannerItemBinding(@NonNull ImageView rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ImageView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BstImageBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_image_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstImageBannerItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and would yield a binding with a null root, so this check
    // fails early with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BstImageBannerItemBinding((ImageView) rootView);
  }
}
