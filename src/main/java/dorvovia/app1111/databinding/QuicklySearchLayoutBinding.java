/*
 * Wraps the quickly_search_layout view tree so callers reach its fifteen child views through typed
 * final fields instead of repeated id lookups. A caller either inflates the layout through one of
 * the inflate overloads, both of which end in bind, or passes an existing root straight to bind.
 * bind resolves each required id in a fixed order and builds the instance only when every one is
 * found. The first missing id aborts with an exception naming it. Once built, the fields never
 * change, and getRoot returns the same RelativeLayout that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomStepLayout;

/**
 * Holds references only: it creates no views itself and keeps no state besides the bound root and
 * its children.
 */
public final class QuicklySearchLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to RelativeLayout and stores that same
   * object here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomStepLayout customStepLayout;

  @NonNull
  public final RelativeLayout firstBottomBar;

  @NonNull
  public final LinearLayout firstLast;

  @NonNull
  public final LinearLayout firstNext;

  @NonNull
  public final ImageView firstNextImg;

  @NonNull
  public final TextView firstNextText;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView jobOpportunity;

  @NonNull
  public final LinearLayout pageFourLayout;

  @NonNull
  public final LinearLayout quicklyFirstTitle;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvChose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView workCountFirst;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument was found and is non-null.
   */
  private QuicklySearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomStepLayout customStepLayout, @NonNull RelativeLayout firstBottomBar,
      @NonNull LinearLayout firstLast, @NonNull LinearLayout firstNext,
      @NonNull ImageView firstNextImg, @NonNull TextView firstNextText,
      @NonNull RecyclerView firstRecyclerView, @NonNull TextView jobOpportunity,
      @NonNull LinearLayout pageFourLayout, @NonNull LinearLayout quicklyFirstTitle,
      @NonNull RecyclerView secondRecyclerView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvChose, @NonNull TextView tvCount, @NonNull TextView workCountFirst) {
    this.rootView = rootView;
    this.customStepLayout = customStepLayout;
    this.firstBottomBar = firstBottomBar;
    this.firstLast = firstLast;
    this.firstNext = firstNext;
    this.firstNextImg = firstNextImg;
    this.firstNextText = firstNextText;
    this.firstRecyclerView = firstRecyclerView;
    this.jobOpportunity = jobOpportunity;
    this.pageFourLayout = pageFourLayout;
    this.quicklyFirstTitle = quicklyFirstTitle;
    this.secondRecyclerView = secondRecyclerView;
    this.titleBar = titleBar;
    this.tvChose = tvChose;
    this.tvCount = tvCount;
    this.workCountFirst = workCountFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static QuicklySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuicklySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. The parent still supplies layout params, but
    // inflate returns the new root rather than the parent, which is what bind needs. The addView
    // below then does the attaching.
    View root = inflater.inflate(R.layout.quickly_search_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklySearchLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null. That skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.custom_step_layout;
      CustomStepLayout customStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (customStepLayout == null) {
        break missingId;
      }

      id = R.id.first_bottom_bar;
      RelativeLayout firstBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBottomBar == null) {
        break missingId;
      }

      id = R.id.first_last;
      LinearLayout firstLast = ViewBindings.findChildViewById(rootView, id);
      if (firstLast == null) {
        break missingId;
      }

      id = R.id.first_next;
      LinearLayout firstNext = ViewBindings.findChildViewById(rootView, id);
      if (firstNext == null) {
        break missingId;
      }

      id = R.id.first_next_img;
      ImageView firstNextImg = ViewBindings.findChildViewById(rootView, id);
      if (firstNextImg == null) {
        break missingId;
      }

      id = R.id.first_next_text;
      TextView firstNextText = ViewBindings.findChildViewById(rootView, id);
      if (firstNextText == null) {
        break missingId;
      }

      id = R.id.first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.job_opportunity;
      TextView jobOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (jobOpportunity == null) {
        break missingId;
      }

      id = R.id.page_four_layout;
      LinearLayout pageFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageFourLayout == null) {
        break missingId;
      }

      id = R.id.quickly_first_title;
      LinearLayout quicklyFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (quicklyFirstTitle == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chose;
      TextView tvChose = ViewBindings.findChildViewById(rootView, id);
      if (tvChose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.work_count_first;
      TextView workCountFirst = ViewBindings.findChildViewById(rootView, id);
      if (workCountFirst == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout; otherwise a ClassCastException is thrown here.
      return new QuicklySearchLayoutBinding((RelativeLayout) rootView, customStepLayout,
          firstBottomBar, firstLast, firstNext, firstNextImg, firstNextText, firstRecyclerView,
          jobOpportunity, pageFourLayout, quicklyFirstTitle, secondRecyclerView, titleBar, tvChose,
          tvCount, workCountFirst);
    }
    // Turns the failing id into its resource name for the message. For example, if title_bar is
    // absent while the eleven views before it were found, the message names title_bar, and the
    // three ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
