/*
 * Wraps the job_box_layout layout, a RelativeLayout root with a single required RecyclerView
 * child, recycler_treasure_box. The inflate overloads create the view tree and hand it to bind.
 * bind returns a binding only when that child is present and throws a NullPointerException naming
 * its id when it is not.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class JobBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerTreasureBox;

  private JobBoxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerTreasureBox) {
    this.rootView = rootView;
    this.recyclerTreasureBox = recyclerTreasureBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so parent contributes only layout params.
    // Adding it manually keeps the layout root as the view passed to bind. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.job_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBoxLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_treasure_box;
      // findChildViewById searches the children of rootView for this id, returning null when
      // nothing matches.
      RecyclerView recyclerTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTreasureBox == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the bound view to be the layout's root type. Binding
      // any other view throws ClassCastException.
      return new JobBoxLayoutBinding((RelativeLayout) rootView, recyclerTreasureBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
