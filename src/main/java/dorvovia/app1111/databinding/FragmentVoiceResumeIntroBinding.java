/*
 * Gives typed access to the views of the fragment_voice_resume_intro layout. inflate builds the
 * tree and passes the root to bind, which looks up ten children by ID, one of them a LogoVideoView
 * from the core_lib widget package. bind then returns an immutable holder, or throws naming the
 * first absent ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.LogoVideoView;

public final class FragmentVoiceResumeIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clStartButton;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgStartBtnArrow;

  /**
   * A NestedScrollView hosts a single direct child, so whatever scrolls here sits inside one
   * container.
   */
  @NonNull
  public final NestedScrollView sclText;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvStartBtnText;

  @NonNull
  public final TextView tvUserWelcomeText;

  /**
   * The generic lookup in bind casts to this type, so a view with this ID but of another type
   * throws ClassCastException there.
   */
  @NonNull
  public final LogoVideoView videoLogo;

  /**
   * Private; instances come only from bind after all ten lookups succeed, so no field is null.
   */
  private FragmentVoiceResumeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clStartButton,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgStartBtnArrow,
      @NonNull NestedScrollView sclText, @NonNull TextView tvContentMessage,
      @NonNull TextView tvContentTitle, @NonNull TextView tvStartBtnText,
      @NonNull TextView tvUserWelcomeText, @NonNull LogoVideoView videoLogo) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clStartButton = clStartButton;
    this.imgClose = imgClose;
    this.imgStartBtnArrow = imgStartBtnArrow;
    this.sclText = sclText;
    this.tvContentMessage = tvContentMessage;
    this.tvContentTitle = tvContentTitle;
    this.tvStartBtnText = tvStartBtnText;
    this.tvUserWelcomeText = tvUserWelcomeText;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceResumeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceResumeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root. addView attaches it afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_resume_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceResumeIntroBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its ID.
    int id;
    // The checks stop at the first gap. With clStartButton absent, clContent has been found, id
    // holds R.id.clStartButton, and none of the later eight IDs are tried.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clStartButton;
      ConstraintLayout clStartButton = ViewBindings.findChildViewById(rootView, id);
      if (clStartButton == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgStartBtnArrow;
      AppCompatImageView imgStartBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgStartBtnArrow == null) {
        break missingId;
      }

      id = R.id.sclText;
      NestedScrollView sclText = ViewBindings.findChildViewById(rootView, id);
      if (sclText == null) {
        break missingId;
      }

      id = R.id.tvContentMessage;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvStartBtnText;
      TextView tvStartBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBtnText == null) {
        break missingId;
      }

      id = R.id.tvUserWelcomeText;
      TextView tvUserWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWelcomeText == null) {
        break missingId;
      }

      id = R.id.videoLogo;
      LogoVideoView videoLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoLogo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException, not
      // the missing-view error.
      return new FragmentVoiceResumeIntroBinding((ConstraintLayout) rootView, clContent,
          clStartButton, imgClose, imgStartBtnArrow, sclText, tvContentMessage, tvContentTitle,
          tvStartBtnText, tvUserWelcomeText, videoLogo);
    }
    // The ID of the absent view is turned into its resource name, so the NullPointerException
    // message reads as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
