/*
 * Wraps the item_language_resume layout, a LinearLayout root holding nine TextViews, in one object
 * with a typed field per child. Both inflate methods end in bind, and bind can also be handed a
 * root that is already inflated. The constructor is private, so every instance comes from bind
 * with all ten references non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Holds view references only and sets no text or listeners, so filling the TextViews is up to
 * whoever gets the binding.
 */
public final class ItemLanguageResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputListen;

  @NonNull
  public final TextView inputRead;

  @NonNull
  public final TextView inputSpeak;

  @NonNull
  public final TextView inputWrite;

  @NonNull
  public final TextView listenTitle;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final TextView speakTitle;

  @NonNull
  public final TextView titleDialect;

  @NonNull
  public final TextView writeTitle;

  private ItemLanguageResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputListen, @NonNull TextView inputRead, @NonNull TextView inputSpeak,
      @NonNull TextView inputWrite, @NonNull TextView listenTitle, @NonNull TextView readTitle,
      @NonNull TextView speakTitle, @NonNull TextView titleDialect, @NonNull TextView writeTitle) {
    this.rootView = rootView;
    this.inputListen = inputListen;
    this.inputRead = inputRead;
    this.inputSpeak = inputSpeak;
    this.inputWrite = inputWrite;
    this.listenTitle = listenTitle;
    this.readTitle = readTitle;
    this.speakTitle = speakTitle;
    this.titleDialect = titleDialect;
    this.writeTitle = writeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_language_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageResumeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing child can be reported.
    int id;
    // Every failed lookup breaks out of this block past the return, so the code below runs only on
    // failure.
    missingId: {
      id = R.id.input_listen;
      TextView inputListen = ViewBindings.findChildViewById(rootView, id);
      if (inputListen == null) {
        break missingId;
      }

      id = R.id.input_read;
      TextView inputRead = ViewBindings.findChildViewById(rootView, id);
      if (inputRead == null) {
        break missingId;
      }

      id = R.id.input_speak;
      TextView inputSpeak = ViewBindings.findChildViewById(rootView, id);
      if (inputSpeak == null) {
        break missingId;
      }

      id = R.id.input_write;
      TextView inputWrite = ViewBindings.findChildViewById(rootView, id);
      if (inputWrite == null) {
        break missingId;
      }

      id = R.id.listen_title;
      TextView listenTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenTitle == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.speak_title;
      TextView speakTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakTitle == null) {
        break missingId;
      }

      id = R.id.title_dialect;
      TextView titleDialect = ViewBindings.findChildViewById(rootView, id);
      if (titleDialect == null) {
        break missingId;
      }

      id = R.id.write_title;
      TextView writeTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemLanguageResumeBinding((LinearLayout) rootView, inputListen, inputRead,
          inputSpeak, inputWrite, listenTitle, readTitle, speakTitle, titleDialect, writeTitle);
    }
    // Example: if input_listen and input_read are found but input_speak is not, id still holds
    // R.id.input_speak and the message carries that resource's name, while the six later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
