/*
 * Wraps the two required children of widget_call_assistant: inflate attaches the layout to the
 * given parent and then binds that parent, while bind looks up both children and throws, naming
 * the first missing id, if either is absent.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldelin.widget.avatar.AvatarViewNoTheme;

import se.talvitec.mumla.R;

/**
 * Binding for R.layout.widget_call_assistant, which CallIconView inflates into itself; the root is that view, so
 * it is kept as a plain View.
 */
public final class WidgetCallAssistantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AvatarViewNoTheme logoImage;

  private WidgetCallAssistantBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull AvatarViewNoTheme logoImage) {
    this.rootView = rootView;
    this.icon = icon;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCallAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // parent itself becomes the root handed to bind.
    inflater.inflate(R.layout.widget_call_assistant, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCallAssistantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on leaving the block, it holds the id that was not
      // found; for example, a missing logoImage makes the message end with R.id.logoImage's
      // resource name.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AvatarViewNoTheme logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new WidgetCallAssistantBinding(rootView, icon, logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
