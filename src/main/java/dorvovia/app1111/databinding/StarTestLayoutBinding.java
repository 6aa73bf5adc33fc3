/*
 * Collects the views of the star_test_layout screen as final fields: a title bar with a back icon,
 * a MultistageProgress, a scroll view around a RecyclerView, and a next area with next and finish
 * text views plus a percent label. inflate creates the tree and forwards it to bind; bind can also
 * wrap a tree that already exists. bind finds nine children by id in a fixed sequence, throwing on
 * the first absent one with its resource name, and otherwise returns a binding whose fields stay
 * tied to that tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.MultistageProgress;

public final class StarTestLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final TextView finishPercent;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RelativeLayout nextLayout;

  /**
   * A custom widget from this app's view package; bind accepts under R.id.progress only a view
   * that can be assigned to this type.
   */
  @NonNull
  public final MultistageProgress progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView testRecyclerview;

  @NonNull
  public final RelativeLayout titleBar;

  private StarTestLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull TextView finishButton,
      @NonNull TextView finishPercent, @NonNull TextView nextButton,
      @NonNull RelativeLayout nextLayout, @NonNull MultistageProgress progress,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView testRecyclerview,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.finishButton = finishButton;
    this.finishPercent = finishPercent;
    this.nextButton = nextButton;
    this.nextLayout = nextLayout;
    this.progress = progress;
    this.scrollView = scrollView;
    this.testRecyclerview = testRecyclerview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's top view itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.star_test_layout, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarTestLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Each id is stored in id before its lookup so that the code after the block can name
      // whichever view was missing.
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.finish_button;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finish_percent;
      TextView finishPercent = ViewBindings.findChildViewById(rootView, id);
      if (finishPercent == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_layout;
      RelativeLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      MultistageProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.test_recyclerview;
      RecyclerView testRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must also be a RelativeLayout or the
      // cast throws ClassCastException.
      return new StarTestLayoutBinding((RelativeLayout) rootView, backPressIcon, finishButton,
          finishPercent, nextButton, nextLayout, progress, scrollView, testRecyclerview, titleBar);
    }
    // Looks up the resource name of the id that failed, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
