/*
 * Inflates or wraps the resume_example_list_type item, whose RelativeLayout root is itself exposed
 * as quicklySearchItemLayout alongside one TextView child. bind resolves the text view and passes
 * the root twice to the private constructor, so quicklySearchItemLayout and getRoot() return the
 * same object.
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

public final class ResumeExampleListTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout quicklySearchItemLayout;

  @NonNull
  public final TextView quicklySearchListItemText;

  private ResumeExampleListTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout quicklySearchItemLayout,
      @NonNull TextView quicklySearchListItemText) {
    this.rootView = rootView;
    this.quicklySearchItemLayout = quicklySearchItemLayout;
    this.quicklySearchListItemText = quicklySearchListItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeExampleListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied until the row is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeExampleListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_example_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeExampleListTypeBinding bind(@NonNull View rootView) {
    // The root fills this field itself, because the lookup helper searches only below the root.
    // The cast comes before the text view check, so a root that is not a RelativeLayout throws
    // ClassCastException even when the text view is also absent.
    RelativeLayout quicklySearchItemLayout = (RelativeLayout) rootView;

    int id = R.id.quickly_search_list_item_text;
    TextView quicklySearchListItemText = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the error is thrown inline instead of through a labeled block.
    if (quicklySearchListItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ResumeExampleListTypeBinding((RelativeLayout) rootView, quicklySearchItemLayout,
        quicklySearchListItemText);
  }
}
