/*
 * Binds a fingerprint dialog layout: an image view and three text views under a RelativeLayout
 * root. inflate builds the tree and passes it to bind, which finds each view by id in turn. bind
 * returns a holder only if all four are present, and otherwise throws naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutFingerprintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public static LayoutFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not through the inflater. A true flag with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fingerprint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutFingerprintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFingerprint, @NonNull TextView tvCancel,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivFingerprint = ivFingerprint;
    this.tvCancel = tvCancel;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutFingerprintDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivFingerprint is checked first, so if it and txt_title are both missing, the message names
      // ivFingerprint.
      id = R.id.ivFingerprint;
      AppCompatImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The private constructor is called only here, after all four lookups succeed.
      return new LayoutFingerprintDialogBinding((RelativeLayout) rootView, ivFingerprint, tvCancel,
          txtMsg, txtTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
