/*
 * Binds the four views of the step_layout layout, a step count text, a finish image, an inner
 * RelativeLayout and a line view, under a LinearLayout root. inflate creates the tree and hands it
 * to bind, and bind alone wraps a tree built elsewhere. bind checks the four ids in order and
 * throws with the resource name of the first one it cannot find.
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

public final class StepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final ImageView stepFinish;

  /**
   * A child found by R.id.step_layout, distinct from rootView even though the layout file is also
   * named step_layout.
   */
  @NonNull
  public final RelativeLayout stepLayout;

  @NonNull
  public final View stepLine;

  private StepLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView stepCount,
      @NonNull ImageView stepFinish, @NonNull RelativeLayout stepLayout, @NonNull View stepLine) {
    this.rootView = rootView;
    this.stepCount = stepCount;
    this.stepFinish = stepFinish;
    this.stepLayout = stepLayout;
    this.stepLine = stepLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's top view; parent is used only for
    // its layout params.
    View root = inflater.inflate(R.layout.step_layout, parent, false);
    // A null parent combined with a true flag fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.step_count;
      TextView stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_finish;
      ImageView stepFinish = ViewBindings.findChildViewById(rootView, id);
      if (stepFinish == null) {
        break missingId;
      }

      id = R.id.step_layout;
      RelativeLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.step_line;
      View stepLine = ViewBindings.findChildViewById(rootView, id);
      if (stepLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new StepLayoutBinding((LinearLayout) rootView, stepCount, stepFinish, stepLayout,
          stepLine);
    }
    // id holds the first failed lookup, e.g. step_finish when step_count was found and step_finish
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
