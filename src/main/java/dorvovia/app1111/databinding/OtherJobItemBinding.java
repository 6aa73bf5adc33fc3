/*
 * Binds the other_job_item layout: a FrameLayout root with fourteen required descendants, namely
 * eleven text views, two LinearLayouts and one ImageView. inflate creates the tree from that
 * resource and hands it to bind. bind checks each id in turn and throws at the first one it cannot
 * find. The root is held twice, as the private rootView behind getRoot and as the public
 * otherMainLayout. Every field is final and non-null once construction succeeds.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class OtherJobItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companySalaryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView grade;

  /**
   * This field and remindText, rinitiativeText and topText require their views to be
   * AppCompatTextView instances at runtime. A plain TextView with one of these ids fails the cast
   * in bind.
   */
  @NonNull
  public final AppCompatTextView highLightText;

  @NonNull
  public final LinearLayout listlayout;

  /**
   * This is the same object as rootView; it is not found by id.
   */
  @NonNull
  public final FrameLayout otherMainLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final AppCompatTextView remindText;

  @NonNull
  public final AppCompatTextView rinitiativeText;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final TextView type;

  /**
   * Parameters arrive in field order, and bind must pass them positionally in that order. Several
   * share the TextView type, so a swapped pair would still compile but would wire the wrong views.
   */
  private OtherJobItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView collectButton,
      @NonNull TextView companySalaryText, @NonNull LinearLayout contentLayout,
      @NonNull TextView descriptionText, @NonNull TextView experience, @NonNull TextView grade,
      @NonNull AppCompatTextView highLightText, @NonNull LinearLayout listlayout,
      @NonNull FrameLayout otherMainLayout, @NonNull TextView positionText,
      @NonNull TextView postTimeText, @NonNull AppCompatTextView remindText,
      @NonNull AppCompatTextView rinitiativeText, @NonNull AppCompatTextView topText,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.experience = experience;
    this.grade = grade;
    this.highLightText = highLightText;
    this.listlayout = listlayout;
    this.otherMainLayout = otherMainLayout;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
    this.remindText = remindText;
    this.rinitiativeText = rinitiativeText;
    this.topText = topText;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.other_job_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherJobItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup, so that path knows which view was missing.
    missingId: {
      id = R.id.collectButton;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.companySalaryText;
      TextView companySalaryText = ViewBindings.findChildViewById(rootView, id);
      if (companySalaryText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent. If both grade and
      // topText were missing, only grade would be named, since its check comes first.
      id = R.id.high_light_Text;
      AppCompatTextView highLightText = ViewBindings.findChildViewById(rootView, id);
      if (highLightText == null) {
        break missingId;
      }

      id = R.id.listlayout;
      LinearLayout listlayout = ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      // Cast directly from the root between two lookups. It leaves id unchanged, has no failure
      // branch of its own, and throws ClassCastException if the root is not a FrameLayout.
      FrameLayout otherMainLayout = (FrameLayout) rootView;

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.postTimeText;
      TextView postTimeText = ViewBindings.findChildViewById(rootView, id);
      if (postTimeText == null) {
        break missingId;
      }

      id = R.id.remindText;
      AppCompatTextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.rinitiativeText;
      AppCompatTextView rinitiativeText = ViewBindings.findChildViewById(rootView, id);
      if (rinitiativeText == null) {
        break missingId;
      }

      id = R.id.topText;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root was already cast for
      // otherMainLayout, so this cast cannot fail, and both root arguments are the same object.
      return new OtherJobItemBinding((FrameLayout) rootView, collectButton, companySalaryText, contentLayout, descriptionText, experience, grade, highLightText, listlayout, otherMainLayout, positionText, postTimeText, remindText, rinitiativeText, topText, type);
    }
    // For example, a missing postTimeText gives a message ending in id/postTimeText, with the
    // package name before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
