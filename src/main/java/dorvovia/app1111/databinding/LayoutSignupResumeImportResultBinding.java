/*
 * Binds a layout whose root is a BlurConstraintLayout and exposes five children as final fields: a
 * card, a close image, a photo image, a login TextView and a message text view. The inflate
 * overloads inflate R.layout.layout_signup_resume_import_result and pass the view to bind. bind
 * checks the five children by ID in order and throws, naming the first one absent. The root itself
 * is only cast, not looked up.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.BlurConstraintLayout;
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class LayoutSignupResumeImportResultBinding implements ViewBinding {
  /**
   * Typed as BlurConstraintLayout, so getRoot hands callers that type without a further cast.
   */
  @NonNull
  private final BlurConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBody;

  @NonNull
  public final CircleImageView imgClose;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayoutSignupResumeImportResultBinding(@NonNull BlurConstraintLayout rootView,
      @NonNull MaterialCardView cardBody, @NonNull CircleImageView imgClose,
      @NonNull AppCompatImageView imgPhoto, @NonNull TextView tvLoginBtn,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.imgClose = imgClose;
    this.imgPhoto = imgPhoto;
    this.tvLoginBtn = tvLoginBtn;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public BlurConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupResumeImportResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupResumeImportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because false is always passed. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_signup_resume_import_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupResumeImportResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cardBody, imgClose, imgPhoto, tvLoginBtn, tvMessage. If both imgPhoto and
    // tvMessage are missing, only imgPhoto is reported, because the break skips the rest.
    missingId: {
      id = R.id.cardBody;
      MaterialCardView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.imgClose;
      CircleImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, so none of the stored fields is null.
      return new LayoutSignupResumeImportResultBinding((BlurConstraintLayout) rootView, cardBody,
          imgClose, imgPhoto, tvLoginBtn, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
