/*
 * Wraps the root of the item_im_company_message layout and holds ten children: two nested
 * constraint layouts, an avatar, two images, a guideline, a Markdown view and three text views.
 * bind searches for each child in declaration order and returns a new instance only if all ten are
 * present. Otherwise it throws, naming the first id it could not find. The inflate overloads
 * inflate the layout and route through bind, so callers of either path get a fully populated
 * binding or an exception.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView;
import dorvovia.app1111.core_lib.widget.avatar.AvatarView;

public final class ItemImCompanyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Constraint layout found beneath the root by the clMsg id, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clPhoneMessage;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgPhoneIcon;

  /**
   * A Guideline is a View, so it is resolved and held like the visible children.
   */
  @NonNull
  public final Guideline limitGuideline;

  @NonNull
  public final AppCompatImageView tail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MarkdownView tvMsg;

  @NonNull
  public final TextView tvPhoneMessage;

  @NonNull
  public final TextView tvPhoneSubmessage;

  private ItemImCompanyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull ConstraintLayout clPhoneMessage,
      @NonNull AvatarView imgAvatar, @NonNull AppCompatImageView imgPhoneIcon,
      @NonNull Guideline limitGuideline, @NonNull AppCompatImageView tail, @NonNull TextView tvDate,
      @NonNull MarkdownView tvMsg, @NonNull TextView tvPhoneMessage,
      @NonNull TextView tvPhoneSubmessage) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.clPhoneMessage = clPhoneMessage;
    this.imgAvatar = imgAvatar;
    this.imgPhoneIcon = imgPhoneIcon;
    this.limitGuideline = limitGuideline;
    this.tail = tail;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvPhoneMessage = tvPhoneMessage;
    this.tvPhoneSubmessage = tvPhoneSubmessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImCompanyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImCompanyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from that parent; parent must
    // be non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_im_company_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImCompanyMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById is generic, so each assignment casts to the declared type; a view of
      // another class under the same id throws ClassCastException instead of being reported as
      // missing.
      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.clPhoneMessage;
      ConstraintLayout clPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneMessage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      // AvatarView and MarkdownView are app widgets; the lookup requires the layout to declare
      // these exact classes, or subclasses of them, under their ids.
      AvatarView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgPhoneIcon;
      AppCompatImageView imgPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneIcon == null) {
        break missingId;
      }

      id = R.id.limitGuideline;
      Guideline limitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuideline == null) {
        break missingId;
      }

      id = R.id.tail;
      AppCompatImageView tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      MarkdownView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPhoneMessage;
      TextView tvPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMessage == null) {
        break missingId;
      }

      id = R.id.tvPhoneSubmessage;
      TextView tvPhoneSubmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSubmessage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every field satisfies its NonNull contract.
      return new ItemImCompanyMessageBinding((ConstraintLayout) rootView, clMsg, clPhoneMessage,
          imgAvatar, imgPhoneIcon, limitGuideline, tail, tvDate, tvMsg, tvPhoneMessage,
          tvPhoneSubmessage);
    }
    // With ten checks, the message names the earliest missing id: if tvDate and tvMsg are both
    // absent, it reports "dorvovia.app1111:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
