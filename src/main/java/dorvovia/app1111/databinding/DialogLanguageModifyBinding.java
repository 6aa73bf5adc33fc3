/*
 * Binding for the language-change dialog. inflate creates the layout and bind resolves a Group, a
 * RecyclerView and two TextViews by ID under the ConstraintLayout root. A Group is found like any
 * view, and changing its visibility applies to the views it references in the layout. The first
 * lookup that returns null ends bind with a NullPointerException naming that ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class DialogLanguageModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupHint;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogLanguageModifyBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupHint, @NonNull RecyclerView rvLanguages, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupHint = groupHint;
    this.rvLanguages = rvLanguages;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout parameters are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches it, which fails if attachToParent is true
    // with no parent.
    View root = inflater.inflate(R.layout.dialog_language_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageModifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go groupHint, rvLanguages, tvHint, then tvTitle. id records the current one, so the
    // error names whichever failed first.
    missingId: {
      id = R.id.groupHint;
      Group groupHint = ViewBindings.findChildViewById(rootView, id);
      if (groupHint == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a ConstraintLayout.
      return new DialogLanguageModifyBinding((ConstraintLayout) rootView, groupHint, rvLanguages, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
