/*
 * Binds the fragment_voice_resume_result layout and exposes its twenty-two required children as
 * public final fields after checking that each one exists. Control runs from inflate through bind
 * to the private constructor. inflate creates the tree from the layout resource. bind walks a
 * fixed list of ids and either collects every view or throws an exception naming the first missing
 * one. None of the lookups is optional, so the loading, content, suggestion and result views must
 * all be present under the same root at once.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Holds direct view references only; it keeps no other state and changes no view's visibility or
 * content.
 */
public final class FragmentVoiceResumeResultBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is whatever view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clStartButton;

  @NonNull
  public final ConstraintLayout clSuggestionCard;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgGuide;

  @NonNull
  public final AppCompatImageView imgStartBtnArrow;

  @NonNull
  public final AppCompatImageView imgSuggestionIcon;

  @NonNull
  public final NestedScrollView sclText;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvHintBtnText;

  @NonNull
  public final TextView tvLoadingHint;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvStartBtnText;

  @NonNull
  public final TextView tvSuggestionContent;

  @NonNull
  public final TextView tvSuggestionTitle;

  @NonNull
  public final LogoVideoView videoLoading;

  /**
   * Both videoLoading and videoLogo have the same LogoVideoView type and are told apart only by
   * their ids in bind.
   */
  @NonNull
  public final LogoVideoView videoLogo;

  /**
   * Declared as a plain ImageView, while the other icons are AppCompatImageView. The lookup casts
   * to whatever type the assignment expects, so the layout element must be assignable to the
   * declared type, or that assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvResultMessage;

  /**
   * The parameter order must match the return call in bind exactly. Many parameters share a type,
   * such as TextView, so a swapped pair would still compile and silently bind the wrong view.
   * Adding a view means updating the field, the parameter, the assignment and that call together.
   */
  private FragmentVoiceResumeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clStartButton,
      @NonNull ConstraintLayout clSuggestionCard, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgGuide, @NonNull AppCompatImageView imgStartBtnArrow,
      @NonNull AppCompatImageView imgSuggestionIcon, @NonNull NestedScrollView sclText,
      @NonNull TextView tvContentMessage, @NonNull TextView tvHintBtnText,
      @NonNull TextView tvLoadingHint, @NonNull TextView tvLoadingText,
      @NonNull TextView tvStartBtnText, @NonNull TextView tvSuggestionContent,
      @NonNull TextView tvSuggestionTitle, @NonNull LogoVideoView videoLoading,
      @NonNull LogoVideoView videoLogo, @NonNull ImageView ivResultIcon, @NonNull TextView tvResultTitle, @NonNull TextView tvResultMessage) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.clStartButton = clStartButton;
    this.clSuggestionCard = clSuggestionCard;
    this.imgClose = imgClose;
    this.imgGuide = imgGuide;
    this.imgStartBtnArrow = imgStartBtnArrow;
    this.imgSuggestionIcon = imgSuggestionIcon;
    this.sclText = sclText;
    this.tvContentMessage = tvContentMessage;
    this.tvHintBtnText = tvHintBtnText;
    this.tvLoadingHint = tvLoadingHint;
    this.tvLoadingText = tvLoadingText;
    this.tvStartBtnText = tvStartBtnText;
    this.tvSuggestionContent = tvSuggestionContent;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.videoLoading = videoLoading;
    this.videoLogo = videoLogo;
    this.ivResultIcon = ivResultIcon;
    this.tvResultTitle = tvResultTitle;
    this.tvResultMessage = tvResultMessage;
  }

  /**
   * Returns the same root that bind received; never null once an instance exists.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentVoiceResumeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentVoiceResumeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of this call because an attaching inflate returns the parent instead
    // of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_voice_resume_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is found by id under rootView; the first null ends the labeled block and
   * leads to the exception at the end, and success returns a fully populated binding.
   */
  @NonNull
  public static FragmentVoiceResumeResultBinding bind(@NonNull View rootView) {
    // Kept outside the block so it survives the break and identifies the failed lookup.
    int id;
    missingId: {
      // Lookup order sets which view is reported when several are missing: it starts with the five
      // ConstraintLayout containers.
      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.clStartButton;
      ConstraintLayout clStartButton = ViewBindings.findChildViewById(rootView, id);
      if (clStartButton == null) {
        break missingId;
      }

      id = R.id.clSuggestionCard;
      ConstraintLayout clSuggestionCard = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestionCard == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGuide;
      AppCompatImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.imgStartBtnArrow;
      AppCompatImageView imgStartBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgStartBtnArrow == null) {
        break missingId;
      }

      id = R.id.imgSuggestionIcon;
      AppCompatImageView imgSuggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSuggestionIcon == null) {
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

      id = R.id.tvHintBtnText;
      TextView tvHintBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBtnText == null) {
        break missingId;
      }

      id = R.id.tvLoadingHint;
      TextView tvLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tvStartBtnText;
      TextView tvStartBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBtnText == null) {
        break missingId;
      }

      id = R.id.tvSuggestionContent;
      TextView tvSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionContent == null) {
        break missingId;
      }

      id = R.id.tvSuggestionTitle;
      TextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.videoLoading;
      LogoVideoView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.videoLogo;
      LogoVideoView videoLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoLogo == null) {
        break missingId;
      }

      // The result views are looked up last. A layout missing both videoLogo and tvResultTitle
      // therefore reports videoLogo.
      id = R.id.ivResultIcon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvResultMessage;
      TextView tvResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMessage == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentVoiceResumeResultBinding((ConstraintLayout) rootView, clBody, clContent,
          clLoading, clStartButton, clSuggestionCard, imgClose, imgGuide, imgStartBtnArrow,
          imgSuggestionIcon, sclText, tvContentMessage, tvHintBtnText, tvLoadingHint, tvLoadingText,
          tvStartBtnText, tvSuggestionContent, tvSuggestionTitle, videoLoading, videoLogo, ivResultIcon, tvResultTitle, tvResultMessage);
    }
    // Resolves the id of the failed lookup to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as NullPointerException carrying that name, so the layout mismatch is
    // visible at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
