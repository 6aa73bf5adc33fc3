/*
 * Binds the star_main screen layout, whose root is a RelativeLayout holding a title bar, a
 * description area and several TextViews used as buttons, exposing ten named descendants as final
 * fields. The inflate overloads create the view tree and pass it to bind, which resolves the
 * children in a fixed order and throws if any is missing, so a returned binding always has every
 * field set.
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

public final class StarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView descriptionButton;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView onlyStartButton;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView tipText;

  /**
   * A RelativeLayout nested under the root RelativeLayout; its declared type must match the
   * layout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static StarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; the root is added to it
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.star_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private StarMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backPressIcon,
      @NonNull TextView descriptionButton, @NonNull ImageView descriptionImage,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView onlyStartButton,
      @NonNull TextView reportButton, @NonNull TextView startButton, @NonNull TextView tipText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.descriptionButton = descriptionButton;
    this.descriptionImage = descriptionImage;
    this.descriptionLayout = descriptionLayout;
    this.onlyStartButton = onlyStartButton;
    this.reportButton = reportButton;
    this.startButton = startButton;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static StarMainBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in alphabetical field order from back_press_icon to title_text; id always
    // holds the ID being looked up, so after a break it names the first absent view. If tip_text
    // alone is missing, the seven earlier lookups succeed and the error names tip_text.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.description_button;
      TextView descriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.description_image;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.only_start_button;
      TextView onlyStartButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyStartButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; a LinearLayout root with
      // the same IDs would fail here with ClassCastException.
      return new StarMainBinding((RelativeLayout) rootView, backPressIcon, descriptionButton,
          descriptionImage, descriptionLayout, onlyStartButton, reportButton, startButton, tipText,
          titleLayout, titleText);
    }
    // The NullPointerException carries the resource name of the single missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
