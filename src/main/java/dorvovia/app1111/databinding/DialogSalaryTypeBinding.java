/*
 * Holds typed references into the dialog_salary_type layout: a custom MainButtonView, two
 * RecyclerViews and a title text view, under a ConstraintLayout root. inflate creates the view
 * tree and bind resolves the children. Inflation and direct binding both go through bind, so a
 * layout missing any of the four ids fails the same way however the binding is created.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class DialogSalaryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnSave;

  @NonNull
  public final RecyclerView rvSalaryItem;

  @NonNull
  public final RecyclerView rvSalaryType;

  @NonNull
  public final TextView tvTitle;

  private DialogSalaryTypeBinding(@NonNull ConstraintLayout rootView, @NonNull MainButtonView btnSave, @NonNull RecyclerView rvSalaryItem, @NonNull RecyclerView rvSalaryType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvSalaryItem = rvSalaryItem;
    this.rvSalaryType = rvSalaryType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalaryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalaryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params that fit the
    // parent without adding the view yet. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_salary_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalaryTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id identifies exactly the view that
    // was not found. btnSave is checked first and tvTitle last.
    missingId: {
      id = R.id.btnSave;
      MainButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvSalaryItem;
      RecyclerView rvSalaryItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSalaryItem == null) {
        break missingId;
      }

      id = R.id.rvSalaryType;
      RecyclerView rvSalaryType = ViewBindings.findChildViewById(rootView, id);
      if (rvSalaryType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView itself must be a ConstraintLayout for
      // the cast to hold.
      return new DialogSalaryTypeBinding((ConstraintLayout) rootView, btnSave, rvSalaryItem, rvSalaryType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
