/*
 * Binds the ten required views of the fragment_test_avatar_view layout to non-null fields under a
 * ConstraintLayout root: eight AvatarView fields, avatar1 to avatar8, plus a NavigationView and a
 * plain View. inflate inflates the layout and hands the root to bind. bind checks each id in
 * declaration order and throws for the first one it cannot find, so an instance exists only when
 * all ten were found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.avatar.AvatarView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentTestAvatarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight avatars are separate fields rather than an array, and each must be an AvatarView or
   * a subclass in the layout, since bind casts the lookup result to that type on assignment.
   */
  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final AvatarView avatar3;

  @NonNull
  public final AvatarView avatar4;

  @NonNull
  public final AvatarView avatar5;

  @NonNull
  public final AvatarView avatar6;

  @NonNull
  public final AvatarView avatar7;

  @NonNull
  public final AvatarView avatar8;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  /**
   * Stores references only, with no checks, because bind has already verified every argument.
   */
  private FragmentTestAvatarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar1, @NonNull AvatarView avatar2, @NonNull AvatarView avatar3,
      @NonNull AvatarView avatar4, @NonNull AvatarView avatar5, @NonNull AvatarView avatar6,
      @NonNull AvatarView avatar7, @NonNull AvatarView avatar8, @NonNull NavigationView navTopBar,
      @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; false keeps the inflater from attaching, so root is
    // the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_test_avatar_view, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestAvatarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and goes to the throw below, carrying the
    // id of the first missing view.
    missingId: {
      id = R.id.avatar1;
      AvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      AvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      AvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      AvatarView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      AvatarView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar6;
      AvatarView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar7;
      AvatarView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar8;
      AvatarView avatar8 = ViewBindings.findChildViewById(rootView, id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      // Declared as View, so any view type at this id is accepted without a type check.
      id = R.id.navTopBarShadow;
      View navTopBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (navTopBarShadow == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast then requires the root to be
      // a ConstraintLayout.
      return new FragmentTestAvatarViewBinding((ConstraintLayout) rootView, avatar1, avatar2,
          avatar3, avatar4, avatar5, avatar6, avatar7, avatar8, navTopBar, navTopBarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with avatar1 to avatar4 present and avatar5 absent, id is R.id.avatar5 here, and
    // the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
