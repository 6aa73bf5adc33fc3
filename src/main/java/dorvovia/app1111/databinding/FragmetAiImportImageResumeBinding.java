/*
 * Gives typed access to the thirteen views that the fragmet_ai_import_image_resume layout must
 * contain. inflate builds the tree from that layout and hands it to bind, which looks up each id
 * under the root and stores the results in final fields. None of these views is wrapped in a
 * nested binding: each field is the view itself, including a ConstraintLayout Barrier helper and a
 * plain View. The private constructor is only called from bind, so an instance exists only after
 * all thirteen lookups succeed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

public final class FragmetAiImportImageResumeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to ConstraintLayout only after every lookup,
   * so a root of another type fails with a ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that other views are positioned against rather than a
   * view that draws content, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier brTitle;

  @NonNull
  public final MaterialButton btnConfirmImport;

  /**
   * A second ConstraintLayout, separate from the one held in rootView, even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgShiny;

  @NonNull
  public final AppCompatImageView imgTutorial;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvImageImportCount;

  @NonNull
  public final TextView tvImageImportHint;

  @NonNull
  public final TextView tvImageImportTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmetAiImportImageResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brTitle, @NonNull MaterialButton btnConfirmImport,
      @NonNull ConstraintLayout clActionBar, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgShiny, @NonNull AppCompatImageView imgTutorial,
      @NonNull RecyclerView rvImages, @NonNull NestedScrollView scrollView,
      @NonNull View topDivider, @NonNull TextView tvImageImportCount,
      @NonNull TextView tvImageImportHint, @NonNull TextView tvImageImportTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brTitle = brTitle;
    this.btnConfirmImport = btnConfirmImport;
    this.clActionBar = clActionBar;
    this.imgBack = imgBack;
    this.imgShiny = imgShiny;
    this.imgTutorial = imgTutorial;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.topDivider = topDivider;
    this.tvImageImportCount = tvImageImportCount;
    this.tvImageImportHint = tvImageImportHint;
    this.tvImageImportTitle = tvImageImportTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetAiImportImageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetAiImportImageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false, so attaching
    // happens only in the step below.
    View root = inflater.inflate(R.layout.fragmet_ai_import_image_resume, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws with root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmetAiImportImageResumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The thirteen ids are checked in this order and only the first missing one is reported. For
      // example, a layout lacking both imgShiny and rvImages names imgShiny, because its lookup
      // comes first and the break skips the rest.
      id = R.id.brTitle;
      Barrier brTitle = ViewBindings.findChildViewById(rootView, id);
      if (brTitle == null) {
        break missingId;
      }

      id = R.id.btnConfirmImport;
      MaterialButton btnConfirmImport = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmImport == null) {
        break missingId;
      }

      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShiny;
      AppCompatImageView imgShiny = ViewBindings.findChildViewById(rootView, id);
      if (imgShiny == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      AppCompatImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // R.id constants are shared across the app by name, so this same R.id.scrollView value is
      // also looked up by FragmentWorkInformationBinding, each time under a different root.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvImageImportCount;
      TextView tvImageImportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageImportCount == null) {
        break missingId;
      }

      id = R.id.tvImageImportHint;
      TextView tvImageImportHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageImportHint == null) {
        break missingId;
      }

      id = R.id.tvImageImportTitle;
      TextView tvImageImportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageImportTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null here.
      return new FragmetAiImportImageResumeBinding((ConstraintLayout) rootView, brTitle,
          btnConfirmImport, clActionBar, imgBack, imgShiny, imgTutorial, rvImages, scrollView,
          topDivider, tvImageImportCount, tvImageImportHint, tvImageImportTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id the break left behind, which is
    // then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
