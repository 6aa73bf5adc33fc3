/*
 * Binds the item_workplace_experience layout: a ConstraintLayout root with two MaterialDividers,
 * three LinearLayout groups and four text views. inflate turns the layout into views and passes
 * the root to bind, which looks up all nine children by id in field order and wraps them, with the
 * root, in a holder whose fields never change. The root is only cast, not looked up, so bind also
 * needs it to be a ConstraintLayout. The first absent id ends the lookups and is reported by
 * resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;

public final class ItemWorkplaceExperienceBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not found by id but is the view handed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final LinearLayout llChatCunt;

  @NonNull
  public final LinearLayout llGoodCount;

  @NonNull
  public final LinearLayout llWatchCunt;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCunt;

  /**
   * Called only from bind after all nine lookups succeeded; the argument order must match that
   * call, since several neighbours share a type and a swap would still compile.
   */
  private ItemWorkplaceExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull LinearLayout llChatCunt, @NonNull LinearLayout llGoodCount,
      @NonNull LinearLayout llWatchCunt, @NonNull TextView tvChatCount,
      @NonNull TextView tvGoodCount, @NonNull TextView tvTitle, @NonNull TextView tvWatchCunt) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llChatCunt = llChatCunt;
    this.llGoodCount = llGoodCount;
    this.llWatchCunt = llWatchCunt;
    this.tvChatCount = tvChatCount;
    this.tvGoodCount = tvGoodCount;
    this.tvTitle = tvTitle;
    this.tvWatchCunt = tvWatchCunt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the parent build layout params for the root
    // without attaching it; a null parent from the one-argument overload skips those params.
    View root = inflater.inflate(R.layout.item_workplace_experience, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, which then needs a non-null parent; the view is
      // attached before bind runs, so it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceExperienceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.divider1;
      // The generic result is cast on assignment, so a view under this id that is not a
      // MaterialDivider throws ClassCastException instead of reaching the null check.
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llChatCunt;
      LinearLayout llChatCunt = ViewBindings.findChildViewById(rootView, id);
      if (llChatCunt == null) {
        break missingId;
      }

      id = R.id.llGoodCount;
      LinearLayout llGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (llGoodCount == null) {
        break missingId;
      }

      id = R.id.llWatchCunt;
      LinearLayout llWatchCunt = ViewBindings.findChildViewById(rootView, id);
      if (llWatchCunt == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvGoodCount;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchCunt;
      TextView tvWatchCunt = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCunt == null) {
        break missingId;
      }

      // This cast is the only check on the root's type: a root that is not a ConstraintLayout
      // throws ClassCastException even when every child was found.
      return new ItemWorkplaceExperienceBinding((ConstraintLayout) rootView, divider1, divider2,
          llChatCunt, llGoodCount, llWatchCunt, tvChatCount, tvGoodCount, tvTitle, tvWatchCunt);
    }
    // Example: if llGoodCount is absent, divider1, divider2 and llChatCunt were found, id holds
    // R.id.llGoodCount, the message names it, and the five later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
