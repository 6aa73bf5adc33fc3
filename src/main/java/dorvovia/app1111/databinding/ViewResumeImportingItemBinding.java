/*
 * Inflates the resume-importing card layout and holds typed references to its six child views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order. It then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The root is cast to CardView, so the
 * layout's top element must be a card.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.AnimatedGradientProgressBar;

public final class ViewResumeImportingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView importingMessage;

  @NonNull
  public final TextView importingText;

  /**
   * Typed as the app's own progress bar class, so callers can use its methods without casting.
   */
  @NonNull
  public final AnimatedGradientProgressBar progressBar;

  @NonNull
  public final TextView resumeImportTag;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final View topLine;

  private ViewResumeImportingItemBinding(@NonNull CardView rootView,
      @NonNull TextView importingMessage, @NonNull TextView importingText,
      @NonNull AnimatedGradientProgressBar progressBar, @NonNull TextView resumeImportTag,
      @NonNull TextView resumeName, @NonNull View topLine) {
    this.rootView = rootView;
    this.importingMessage = importingMessage;
    this.importingText = importingText;
    this.progressBar = progressBar;
    this.resumeImportTag = resumeImportTag;
    this.resumeName = resumeName;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeImportingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeImportingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it, and
    // attaching is done in the next step. A null parent with attachToParent true therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.view_resume_importing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeImportingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break jumps past the return to the error code below, with id still holding the failed
    // lookup. For example, if importing_text and top_line are both absent, importing_text is
    // checked first, so it is the id reported.
    missingId: {
      id = R.id.importing_message;
      TextView importingMessage = ViewBindings.findChildViewById(rootView, id);
      if (importingMessage == null) {
        break missingId;
      }

      id = R.id.importing_text;
      TextView importingText = ViewBindings.findChildViewById(rootView, id);
      if (importingText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AnimatedGradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resume_import_tag;
      TextView resumeImportTag = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportTag == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ViewResumeImportingItemBinding((CardView) rootView, importingMessage, importingText,
          progressBar, resumeImportTag, resumeName, topLine);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
