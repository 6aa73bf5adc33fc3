/*
 * Binds the autobiography editing layout: a ConstraintLayout root holding fifteen bound views,
 * among them an EditText, several TextViews, two LinearLayouts, a nested ConstraintLayout, an
 * ImageView, a Space and a plain View. Either inflate overload inflates the layout detached, may
 * add it to a parent, and then calls bind. bind runs fourteen lookups by ID in field order and
 * reuses the root as mainlayoutAutobiography. It throws, naming the first ID it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewResumeEditAutobiographyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autobiographySecretaryDescription;

  @NonNull
  public final TextView autobiographySecretaryTitle;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView contentCount;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editContent;

  /**
   * goExperience is a LinearLayout container, and goExperienceText is a separate TextView found by
   * its own ID, so each is reached directly.
   */
  @NonNull
  public final LinearLayout goExperience;

  @NonNull
  public final TextView goExperienceText;

  @NonNull
  public final LinearLayout magicLayout;

  /**
   * Not looked up by ID; bind assigns the root view itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainlayoutAutobiography;

  @NonNull
  public final ConstraintLayout resumeTitleBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Private; bind passes the root twice, as rootView and as mainlayoutAutobiography.
   */
  private ViewResumeEditAutobiographyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autobiographySecretaryDescription,
      @NonNull TextView autobiographySecretaryTitle, @NonNull Space bottomSpace,
      @NonNull TextView clearBtn, @NonNull TextView contentCount, @NonNull View divider,
      @NonNull EditText editContent, @NonNull LinearLayout goExperience,
      @NonNull TextView goExperienceText, @NonNull LinearLayout magicLayout,
      @NonNull ConstraintLayout mainlayoutAutobiography, @NonNull ConstraintLayout resumeTitleBar,
      @NonNull TextView save, @NonNull TextView title, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.autobiographySecretaryDescription = autobiographySecretaryDescription;
    this.autobiographySecretaryTitle = autobiographySecretaryTitle;
    this.bottomSpace = bottomSpace;
    this.clearBtn = clearBtn;
    this.contentCount = contentCount;
    this.divider = divider;
    this.editContent = editContent;
    this.goExperience = goExperience;
    this.goExperienceText = goExperienceText;
    this.magicLayout = magicLayout;
    this.mainlayoutAutobiography = mainlayoutAutobiography;
    this.resumeTitleBar = resumeTitleBar;
    this.save = save;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent. When
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_resume_edit_autobiography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditAutobiographyBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the search, so leaving the block by break carries
    // the failing ID to the exception code. For example, with edit_content missing, the six
    // earlier lookups succeed and the message names the edit_content resource.
    missingId: {
      id = R.id.autobiography_secretary_description;
      TextView autobiographySecretaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (autobiographySecretaryDescription == null) {
        break missingId;
      }

      id = R.id.autobiography_secretary_title;
      TextView autobiographySecretaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (autobiographySecretaryTitle == null) {
        break missingId;
      }

      // The Space is required like every other view here; if the layout lacks it, bind throws.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.go_experience;
      LinearLayout goExperience = ViewBindings.findChildViewById(rootView, id);
      if (goExperience == null) {
        break missingId;
      }

      id = R.id.go_experience_text;
      TextView goExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (goExperienceText == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      LinearLayout magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      // Assigned by cast between lookups. It leaves id unchanged, so the missing-ID path is
      // unaffected, but a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainlayoutAutobiography = (ConstraintLayout) rootView;

      id = R.id.resume_title_bar;
      ConstraintLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // The root is cast a second time for the rootView argument; both casts refer to the same
      // object.
      return new ViewResumeEditAutobiographyBinding((ConstraintLayout) rootView,
          autobiographySecretaryDescription, autobiographySecretaryTitle, bottomSpace, clearBtn,
          contentCount, divider, editContent, goExperience, goExperienceText, magicLayout,
          mainlayoutAutobiography, resumeTitleBar, save, title, titleBack);
    }
    // getResourceName converts the numeric ID to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
