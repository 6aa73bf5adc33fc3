/*
 * Binds a card layout with five TextViews, an ImageView and two plain Views to typed fields. Each
 * inflate method inflates the layout and calls bind, and bind can also take a root inflated
 * elsewhere. bind looks up the eight children in a fixed order. It constructs the binding only if
 * all eight are present, and otherwise throws naming the first missing id. Several ids match those
 * looked up by the import failure item binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewResumeImportSuccessItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so the layout may put any view class at horizontal_divider. The same
   * holds for topLine.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView resumeImportTag;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView updateDateText;

  /**
   * Declared as ImageView, so update_date_tip_icon must be an ImageView or a subclass. Any other
   * type fails the lookup with ClassCastException.
   */
  @NonNull
  public final ImageView updateDateTipIcon;

  @NonNull
  public final TextView viewResumeButton;

  /**
   * Private, so bind is the only way to create one, and it does so only after all eight views were
   * found.
   */
  private ViewResumeImportSuccessItemBinding(@NonNull CardView rootView,
      @NonNull View horizontalDivider, @NonNull TextView message,
      @NonNull TextView resumeImportTag, @NonNull TextView resumeName, @NonNull View topLine,
      @NonNull TextView updateDateText, @NonNull ImageView updateDateTipIcon,
      @NonNull TextView viewResumeButton) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.message = message;
    this.resumeImportTag = resumeImportTag;
    this.resumeName = resumeName;
    this.topLine = topLine;
    this.updateDateText = updateDateText;
    this.updateDateTipIcon = updateDateTipIcon;
    this.viewResumeButton = viewResumeButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeImportSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot() to a
    // hierarchy when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeImportSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, while attaching is done by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.view_resume_import_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeImportSuccessItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      // Ids such as message and resume_name are searched only under this root, so sharing them
      // with another layout cannot pick up a view from outside this card.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      id = R.id.update_date_text;
      TextView updateDateText = ViewBindings.findChildViewById(rootView, id);
      if (updateDateText == null) {
        break missingId;
      }

      id = R.id.update_date_tip_icon;
      ImageView updateDateTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateDateTipIcon == null) {
        break missingId;
      }

      id = R.id.view_resume_button;
      TextView viewResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewResumeButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // CardView and throws ClassCastException otherwise.
      return new ViewResumeImportSuccessItemBinding((CardView) rootView, horizontalDivider, message,
          resumeImportTag, resumeName, topLine, updateDateText, updateDateTipIcon, viewResumeButton);
    }
    // Holds the first id in lookup order that was missing. With both message and
    // view_resume_button absent, the message names message in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
