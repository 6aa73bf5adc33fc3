/*
 * Gives typed, final references to the views of the star_result_item layout, so callers read
 * fields instead of searching the tree by id. A caller either calls inflate, which builds the view
 * tree and passes it to bind, or passes an already inflated tree straight to bind. bind looks up
 * ten child views by id in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. A binding is built only when every view is present, and it always
 * refers to the tree it was built from.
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

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

public final class StarResultItemBinding implements ViewBinding {
  /**
   * Top view of the tree, reachable only through getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout lookReportLayout;

  @NonNull
  public final TextView resultJobText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView testDate;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView whichOne;

  private StarResultItemBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull ImageView imageView, @NonNull View line,
      @NonNull RelativeLayout lookReportLayout, @NonNull TextView resultJobText,
      @NonNull TextView resultText, @NonNull TextView resultTitle, @NonNull TextView testDate,
      @NonNull LinearLayout titleLayout, @NonNull TextView whichOne) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.imageView = imageView;
    this.line = line;
    this.lookReportLayout = lookReportLayout;
    this.resultJobText = resultJobText;
    this.resultText = resultText;
    this.resultTitle = resultTitle;
    this.testDate = testDate;
    this.titleLayout = titleLayout;
    this.whichOne = whichOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view and not
    // the parent; the parent is still passed so its layout params apply to that top view.
    View root = inflater.inflate(R.layout.star_result_item, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarResultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.look_report_layout;
      RelativeLayout lookReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookReportLayout == null) {
        break missingId;
      }

      id = R.id.result_job_text;
      TextView resultJobText = ViewBindings.findChildViewById(rootView, id);
      if (resultJobText == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.test_date;
      TextView testDate = ViewBindings.findChildViewById(rootView, id);
      if (testDate == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.which_one;
      TextView whichOne = ViewBindings.findChildViewById(rootView, id);
      if (whichOne == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top view type fails this cast with a
      // ClassCastException even when all ten children were found.
      return new StarResultItemBinding((RelativeLayout) rootView, chipGroup, imageView, line,
          lookReportLayout, resultJobText, resultText, resultTitle, testDate, titleLayout,
          whichOne);
    }
    // id still holds the first lookup that failed: a tree lacking both result_text and test_date
    // reports only result_text, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
