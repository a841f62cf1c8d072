/*
 * Wraps bst_activity_referral: a ConstraintLayout root with two library Buttons, a guide TextView,
 * a ProgressBar, an EditText for the code and a Toolbar. inflate creates the tree and passes it to
 * bind, which resolves the six children in field order. It returns a binding only when all exist,
 * and otherwise throws with the first missing id's name.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Button;
import com.zenvitec.booster.internal.library.ui.Toolbar;

/**
 * Holds one final reference per required child; nothing changes after construction, so a binding
 * stays tied to the tree it was built from.
 */
public final class BstActivityReferralBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the internal.library.ui Button, not android.widget.Button; the layout's view at this
   * id must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView guideMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText referralCodeEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button verificationButton;

  private BstActivityReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completeButton, @NonNull TextView guideMessageTextView,
      @NonNull ProgressBar progressBar, @NonNull EditText referralCodeEditText,
      @NonNull Toolbar toolbar, @NonNull Button verificationButton) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.guideMessageTextView = guideMessageTextView;
    this.progressBar = progressBar;
    this.referralCodeEditText = referralCodeEditText;
    this.toolbar = toolbar;
    this.verificationButton = verificationButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityReferralBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is this layout's top view; attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.bst_activity_referral, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityReferralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id always names the one in progress.
    missingId: {
      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.guideMessageTextView;
      TextView guideMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referralCodeEditText;
      EditText referralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verificationButton;
      Button verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new BstActivityReferralBinding((ConstraintLayout) rootView, completeButton,
          guideMessageTextView, progressBar, referralCodeEditText, toolbar, verificationButton);
    }
    // Example: the first four views are found but toolbar is missing, so id is R.id.toolbar and
    // verificationButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
