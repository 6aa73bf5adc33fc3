/*
 * Binds the views of the nav_view layout to typed fields. Inflating builds the tree, and bind
 * looks up each required child by id and stops at the first missing one with a
 * NullPointerException. The root must be a FrameLayout, and it serves as both the binding root and
 * the navBarRoot field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NavViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconRed;

  /**
   * Never looked up: bind sets it to the root, so it and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout navBarRoot;

  @NonNull
  public final TextView navLoginBtn;

  @NonNull
  public final ImageView navLogoImg;

  @NonNull
  public final TextView navLogoText;

  @NonNull
  public final ImageView navMember;

  private NavViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconRed,
      @NonNull FrameLayout navBarRoot, @NonNull TextView navLoginBtn,
      @NonNull ImageView navLogoImg, @NonNull TextView navLogoText, @NonNull ImageView navMember) {
    this.rootView = rootView;
    this.iconRed = iconRed;
    this.navBarRoot = navBarRoot;
    this.navLoginBtn = navLoginBtn;
    this.navLogoImg = navLogoImg;
    this.navLogoText = navLogoText;
    this.navMember = navMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand only when asked, so a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.icon_red;
      ImageView iconRed = ViewBindings.findChildViewById(rootView, id);
      if (iconRed == null) {
        break missingId;
      }

      // This cast happens after icon_red is found. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout navBarRoot = (FrameLayout) rootView;

      id = R.id.nav_loginBtn;
      TextView navLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (navLoginBtn == null) {
        break missingId;
      }

      id = R.id.nav_logo_img;
      ImageView navLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (navLogoImg == null) {
        break missingId;
      }

      id = R.id.nav_logo_text;
      TextView navLogoText = ViewBindings.findChildViewById(rootView, id);
      if (navLogoText == null) {
        break missingId;
      }

      id = R.id.nav_member;
      ImageView navMember = ViewBindings.findChildViewById(rootView, id);
      if (navMember == null) {
        break missingId;
      }

      return new NavViewBinding((FrameLayout) rootView, iconRed, navBarRoot, navLoginBtn,
          navLogoImg, navLogoText, navMember);
    }
    // The id left over from the failed lookup becomes a "package:id/name" string. For example, if
    // nav_member is missing, the message names nav_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
