/*
 * Binds the dialect_layout tree, rooted in a LinearLayout, to seven required descendants: three
 * text views, two images and two containers. inflate creates the tree and passes it on to bind,
 * whose lookups run in declaration order inside a labelled block. The first null breaks out to an
 * exception naming that id, and only a complete set reaches the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class DialectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputLevel;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final LinearLayout listenAndSpeak;

  @NonNull
  public final TextView titleLanguage;

  private DialectLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView inputLevel,
      @NonNull ImageView itemDelete, @NonNull ImageView itemRight,
      @NonNull RelativeLayout languageLayout, @NonNull TextView levelTitle,
      @NonNull LinearLayout listenAndSpeak, @NonNull TextView titleLanguage) {
    this.rootView = rootView;
    this.inputLevel = inputLevel;
    this.itemDelete = itemDelete;
    this.itemRight = itemRight;
    this.languageLayout = languageLayout;
    this.levelTitle = levelTitle;
    this.listenAndSpeak = listenAndSpeak;
    this.titleLanguage = titleLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned root is the layout's own view; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialect_layout, parent, false);
    // When true, parent must not be null, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialectLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it identifies the failing view when control leaves the
    // block.
    int id;
    missingId: {
      id = R.id.input_level;
      TextView inputLevel = ViewBindings.findChildViewById(rootView, id);
      if (inputLevel == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_right;
      ImageView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.language_layout;
      RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.listen_and_speak;
      LinearLayout listenAndSpeak = ViewBindings.findChildViewById(rootView, id);
      if (listenAndSpeak == null) {
        break missingId;
      }

      id = R.id.title_language;
      TextView titleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (titleLanguage == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a different root type fails here after
      // all lookups succeed.
      return new DialectLayoutBinding((LinearLayout) rootView, inputLevel, itemDelete, itemRight,
          languageLayout, levelTitle, listenAndSpeak, titleLanguage);
    }
    // Example: with listen_and_speak missing, the first five lookups pass and id is
    // R.id.listen_and_speak when the block breaks. title_language is not checked, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
