/*
 * Gives typed access to the description_layout tree through three required descendants: a title
 * bar container, a title text and a back image. inflate creates the tree and passes it to bind.
 * bind checks the ids in the order resume_title_bar, title, title_back and either returns a
 * binding holding all three or throws naming the first one absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class DescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  private DescriptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout resumeTitleBar, @NonNull TextView title,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.description_layout, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the exception after the block reports exactly the view that
    // was null.
    int id;
    missingId: {
      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast.
      return new DescriptionLayoutBinding((RelativeLayout) rootView, resumeTitleBar, title,
          titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
