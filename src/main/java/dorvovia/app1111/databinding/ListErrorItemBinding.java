/*
 * Binds the list_error_item layout: a FrameLayout holding an error area, a hint text and an
 * included next-layout section. bind finds the error layout, the included view and the hint under
 * the root. It wraps the included view in its own LayoutItemNextBinding, so callers reach that
 * section's children through nextLayout. The root serves twice, as the private rootView and as the
 * public mainLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ListErrorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for it.
   */
  @NonNull
  public final FrameLayout mainLayout;

  /**
   * A binding for the included layout rather than a plain view; its own bind checks that layout's
   * children and can throw for them as well.
   */
  @NonNull
  public final LayoutItemNextBinding nextLayout;

  @NonNull
  public final TextView tvHint;

  private ListErrorItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout mainLayout, @NonNull LayoutItemNextBinding nextLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.mainLayout = mainLayout;
    this.nextLayout = nextLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListErrorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it needs no lookup or null check, and the cast fails
      // only if the root is not a FrameLayout.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.nextLayout;
      View nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }
      // Runs before tvHint is looked up, so a fault inside the included layout surfaces before a
      // missing hint would.
      LayoutItemNextBinding binding_nextLayout = LayoutItemNextBinding.bind(nextLayout);

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ListErrorItemBinding((FrameLayout) rootView, errorLayout, mainLayout,
          binding_nextLayout, tvHint);
    }
    // By this point id names whichever of errorLayout, nextLayout or tvHint was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
