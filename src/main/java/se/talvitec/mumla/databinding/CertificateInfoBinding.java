/*
 * Wraps the certificate_info layout, a LinearLayout root with one required text view. inflate
 * builds the view tree and hands it to bind. bind finds certificate_info_text below the root and
 * builds the binding, or throws a NullPointerException carrying that id's resource name when the
 * view is absent.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class CertificateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certificateInfoText;

  private CertificateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificateInfoText) {
    this.rootView = rootView;
    this.certificateInfoText = certificateInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise addView below throws.
    View root = inflater.inflate(R.layout.certificate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    int id;
    missingId: {
      id = R.id.certificate_info_text;
      TextView certificateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (certificateInfoText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even though the text view was found.
      return new CertificateInfoBinding((LinearLayout) rootView, certificateInfoText);
    }

    // Only certificate_info_text can be missing at this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
