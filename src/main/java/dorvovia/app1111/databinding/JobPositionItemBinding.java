/*
 * Binds the job_position_item layout, a RelativeLayout root holding four required children, into
 * an object of final view fields. The inflate overloads funnel into bind. bind reuses the root as
 * one field and resolves the rest by id, throwing on the first one absent. The root is thus
 * reachable both through backgroundLayout and through getRoot.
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

public final class JobPositionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView icSwitch;

  @NonNull
  public final LinearLayout jobPositionB;

  @NonNull
  public final TextView jobPositionC;

  @NonNull
  public final RelativeLayout positionBor;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public static JobPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item root rather than the parent.
    // When attachToParent is true, a non-null parent is required by the addView call below.
    View root = inflater.inflate(R.layout.job_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPositionItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The root view itself is the backgroundLayout view, so no id lookup is made for it. This
      // cast is also what fails first if the root is not a RelativeLayout.
      RelativeLayout backgroundLayout = (RelativeLayout) rootView;

      // Lookups follow this order. If ic_switch exists but job_positionB does not, the break
      // leaves id at R.id.job_positionB.
      id = R.id.ic_switch;
      ImageView icSwitch = ViewBindings.findChildViewById(rootView, id);
      if (icSwitch == null) {
        break missingId;
      }

      id = R.id.job_positionB;
      LinearLayout jobPositionB = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionB == null) {
        break missingId;
      }

      id = R.id.job_positionC;
      TextView jobPositionC = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionC == null) {
        break missingId;
      }

      id = R.id.position_bor;
      RelativeLayout positionBor = ViewBindings.findChildViewById(rootView, id);
      if (positionBor == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // rootView and backgroundLayout receive the same object, so the two fields always refer to
      // one view.
      return new JobPositionItemBinding((RelativeLayout) rootView, backgroundLayout, icSwitch,
          jobPositionB, jobPositionC, positionBor, totalCount);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private JobPositionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull ImageView icSwitch,
      @NonNull LinearLayout jobPositionB, @NonNull TextView jobPositionC,
      @NonNull RelativeLayout positionBor, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.icSwitch = icSwitch;
    this.jobPositionB = jobPositionB;
    this.jobPositionC = jobPositionC;
    this.positionBor = positionBor;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
