/*
 * Holds typed references to the views of the view_language_layout layout, whose root is a
 * ConstraintLayout. The layout has eleven required children: the cvLang card, the
 * listenSpeakLayout row, langText, and a title/text pair of TextViews for each of listen, read,
 * speak and write. inflate creates the layout and passes its root to bind. bind resolves each
 * child by id, in order, and either builds the binding or throws, naming the first id it could not
 * find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvLang;

  @NonNull
  public final TextView langText;

  @NonNull
  public final LinearLayout listenSpeakLayout;

  @NonNull
  public final TextView listenText;

  @NonNull
  public final TextView listenTitle;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final TextView speakText;

  @NonNull
  public final TextView speakTitle;

  @NonNull
  public final TextView writeText;

  @NonNull
  public final TextView writeTitle;

  private ViewLanguageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvLang, @NonNull TextView langText,
      @NonNull LinearLayout listenSpeakLayout, @NonNull TextView listenText,
      @NonNull TextView listenTitle, @NonNull TextView readText, @NonNull TextView readTitle,
      @NonNull TextView speakText, @NonNull TextView speakTitle, @NonNull TextView writeText,
      @NonNull TextView writeTitle) {
    this.rootView = rootView;
    this.cvLang = cvLang;
    this.langText = langText;
    this.listenSpeakLayout = listenSpeakLayout;
    this.listenText = listenText;
    this.listenTitle = listenTitle;
    this.readText = readText;
    this.readTitle = readTitle;
    this.speakText = speakText;
    this.speakTitle = speakTitle;
    this.writeText = writeText;
    this.writeTitle = writeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so parent only shapes the root's layout params;
    // with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks stop at the first null in this order, so if both read_text and write_text are
    // absent, only read_text is reported. id always holds the failing lookup's id when the block
    // is left.
    missingId: {
      id = R.id.cvLang;
      MaterialCardView cvLang = ViewBindings.findChildViewById(rootView, id);
      if (cvLang == null) {
        break missingId;
      }

      id = R.id.lang_text;
      TextView langText = ViewBindings.findChildViewById(rootView, id);
      if (langText == null) {
        break missingId;
      }

      // Ids here mix forms such as cvLang and lang_text; each R.id constant must match the name
      // declared in the layout exactly.
      id = R.id.listenSpeakLayout;
      LinearLayout listenSpeakLayout = ViewBindings.findChildViewById(rootView, id);
      if (listenSpeakLayout == null) {
        break missingId;
      }

      id = R.id.listen_text;
      TextView listenText = ViewBindings.findChildViewById(rootView, id);
      if (listenText == null) {
        break missingId;
      }

      id = R.id.listen_title;
      TextView listenTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenTitle == null) {
        break missingId;
      }

      id = R.id.read_text;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.speak_text;
      TextView speakText = ViewBindings.findChildViewById(rootView, id);
      if (speakText == null) {
        break missingId;
      }

      id = R.id.speak_title;
      TextView speakTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakTitle == null) {
        break missingId;
      }

      id = R.id.write_text;
      TextView writeText = ViewBindings.findChildViewById(rootView, id);
      if (writeText == null) {
        break missingId;
      }

      id = R.id.write_title;
      TextView writeTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTitle == null) {
        break missingId;
      }

      // Nine arguments share the TextView type, so swapping two of them still compiles but binds
      // the wrong views; keep this order matched to the constructor. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewLanguageLayoutBinding((ConstraintLayout) rootView, cvLang, langText,
          listenSpeakLayout, listenText, listenTitle, readText, readTitle, speakText, speakTitle,
          writeText, writeTitle);
    }
    // The name comes back as package:id/entry, so a missing listen_title yields a message ending
    // in id/listen_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
