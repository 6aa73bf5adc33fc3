/*
 * Holds the job_position_item_view layout's RelativeLayout root and its two required TextViews.
 * Both inflate paths end in bind, which uses the root directly as positionLayout and looks up the
 * two text views by id. bind throws naming the first id that is absent, or returns a binding whose
 * fields are all set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class JobPositionItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout positionLayout;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public static JobPositionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPositionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root instead of the parent. A caller
    // passing true must also pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.job_position_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPositionItemViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The root doubles as positionLayout, so only the two children below need lookups, and a
      // non-RelativeLayout root fails at this cast.
      RelativeLayout positionLayout = (RelativeLayout) rootView;

      // text_count is checked before tv_position. When both are missing, the message therefore
      // names text_count.
      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new JobPositionItemViewBinding((RelativeLayout) rootView, positionLayout, textCount,
          tvPosition);
    }
    // Only a break reaches this line, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private JobPositionItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout positionLayout, @NonNull TextView textCount,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.positionLayout = positionLayout;
    this.textCount = textCount;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
