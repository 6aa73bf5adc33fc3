/*
 * Gives typed access to the views of the fragment_tutorial layout. inflate builds the tree and
 * passes its root to bind, which looks up eighteen children by ID in a fixed order and adds the
 * root itself as tutorialRootView. The holder is constructed only when every lookup succeeds, so
 * all its fields are non-null. Otherwise bind throws, naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * Same object as tutorialRootView; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomControlView;

  /**
   * The Guideline fields are ConstraintLayout helpers that draw nothing. Holding them lets code
   * read or move the lines other views are constrained to, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline bottomViewGuideline;

  @NonNull
  public final TextView btCenterOk;

  /**
   * The next and previous page controls are typed as LinearLayout, not Button, so any click
   * listener goes on the whole container.
   */
  @NonNull
  public final LinearLayout btNextPage;

  @NonNull
  public final LinearLayout btPrevPage;

  @NonNull
  public final TextView btRightOk;

  @NonNull
  public final TextView btSkip;

  /**
   * As a FrameLayout this is a ViewGroup, so callers can add their own views into it at run time.
   */
  @NonNull
  public final FrameLayout customButtonContainer;

  @NonNull
  public final TextView guideTextView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline lowerGuideline;

  @NonNull
  public final ImageView nextPageImg;

  @NonNull
  public final TextView nextPageText;

  @NonNull
  public final ImageView prevPageImg;

  @NonNull
  public final TextView prevPageText;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView tutorialPicView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same reference as
   * rootView and as the value of getRoot.
   */
  @NonNull
  public final ConstraintLayout tutorialRootView;

  @NonNull
  public final Guideline upperGuideline;

  /**
   * Private, so instances come only from bind, which reaches this call only after finding every
   * view.
   */
  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomControlView, @NonNull Guideline bottomViewGuideline,
      @NonNull TextView btCenterOk, @NonNull LinearLayout btNextPage,
      @NonNull LinearLayout btPrevPage, @NonNull TextView btRightOk, @NonNull TextView btSkip,
      @NonNull FrameLayout customButtonContainer, @NonNull TextView guideTextView,
      @NonNull Guideline leftGuideline, @NonNull Guideline lowerGuideline,
      @NonNull ImageView nextPageImg, @NonNull TextView nextPageText,
      @NonNull ImageView prevPageImg, @NonNull TextView prevPageText,
      @NonNull Guideline rightGuideline, @NonNull ImageView tutorialPicView,
      @NonNull ConstraintLayout tutorialRootView, @NonNull Guideline upperGuideline) {
    this.rootView = rootView;
    this.bottomControlView = bottomControlView;
    this.bottomViewGuideline = bottomViewGuideline;
    this.btCenterOk = btCenterOk;
    this.btNextPage = btNextPage;
    this.btPrevPage = btPrevPage;
    this.btRightOk = btRightOk;
    this.btSkip = btSkip;
    this.customButtonContainer = customButtonContainer;
    this.guideTextView = guideTextView;
    this.leftGuideline = leftGuideline;
    this.lowerGuideline = lowerGuideline;
    this.nextPageImg = nextPageImg;
    this.nextPageText = nextPageText;
    this.prevPageImg = prevPageImg;
    this.prevPageText = prevPageText;
    this.rightGuideline = rightGuideline;
    this.tutorialPicView = tutorialPicView;
    this.tutorialRootView = tutorialRootView;
    this.upperGuideline = upperGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the layout's root are not turned into layout params
    // and the view is not attached. The caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent.
    // Attaching is done by addView instead, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its ID.
    int id;
    // Each step stores the ID before searching, so when a break fires, id names exactly the view
    // that was absent and later IDs are never checked.
    missingId: {
      id = R.id.bottom_control_view;
      ConstraintLayout bottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlView == null) {
        break missingId;
      }

      id = R.id.bottom_view_guideline;
      Guideline bottomViewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewGuideline == null) {
        break missingId;
      }

      id = R.id.bt_center_ok;
      TextView btCenterOk = ViewBindings.findChildViewById(rootView, id);
      if (btCenterOk == null) {
        break missingId;
      }

      id = R.id.bt_next_page;
      LinearLayout btNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btNextPage == null) {
        break missingId;
      }

      id = R.id.bt_prev_page;
      LinearLayout btPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btPrevPage == null) {
        break missingId;
      }

      id = R.id.bt_right_ok;
      TextView btRightOk = ViewBindings.findChildViewById(rootView, id);
      if (btRightOk == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.custom_button_container;
      FrameLayout customButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (customButtonContainer == null) {
        break missingId;
      }

      id = R.id.guide_text_view;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.lower_guideline;
      Guideline lowerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lowerGuideline == null) {
        break missingId;
      }

      id = R.id.next_page_img;
      ImageView nextPageImg = ViewBindings.findChildViewById(rootView, id);
      if (nextPageImg == null) {
        break missingId;
      }

      id = R.id.next_page_text;
      TextView nextPageText = ViewBindings.findChildViewById(rootView, id);
      if (nextPageText == null) {
        break missingId;
      }

      id = R.id.prev_page_img;
      ImageView prevPageImg = ViewBindings.findChildViewById(rootView, id);
      if (prevPageImg == null) {
        break missingId;
      }

      id = R.id.prev_page_text;
      TextView prevPageText = ViewBindings.findChildViewById(rootView, id);
      if (prevPageText == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tutorial_pic_view;
      ImageView tutorialPicView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPicView == null) {
        break missingId;
      }

      // tutorialRootView is the root itself, so it is taken by a cast instead of a child lookup.
      // The cast runs after the first seventeen lookups and before upper_guideline, so a root of
      // the wrong type throws ClassCastException only if those seventeen views were found.
      ConstraintLayout tutorialRootView = (ConstraintLayout) rootView;

      id = R.id.upper_guideline;
      Guideline upperGuideline = ViewBindings.findChildViewById(rootView, id);
      if (upperGuideline == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The repeated cast yields the same object
      // already stored as tutorialRootView, so both fields hold one view.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, bottomControlView,
          bottomViewGuideline, btCenterOk, btNextPage, btPrevPage, btRightOk, btSkip,
          customButtonContainer, guideTextView, leftGuideline, lowerGuideline, nextPageImg,
          nextPageText, prevPageImg, prevPageText, rightGuideline, tutorialPicView, tutorialRootView,
          upperGuideline);
    }
    // If, say, bt_skip is absent, id still holds R.id.bt_skip, and getResourceName gives a name of
    // the form package:id/bt_skip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
