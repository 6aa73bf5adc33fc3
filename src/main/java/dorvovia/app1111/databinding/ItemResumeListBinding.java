/*
 * Binds item_resume_list, holding its LinearLayout root and three children found by id: an
 * ImageView, a TextView and a LinearLayout. Both inflate methods end in bind, which looks up each
 * id in turn and either returns a complete binding or throws with the first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemResumeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemResumeEdit;

  @NonNull
  public final TextView itemResumeListTitle;

  @NonNull
  public final LinearLayout resumeListMainLayout;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private ItemResumeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemResumeEdit,
      @NonNull TextView itemResumeListTitle, @NonNull LinearLayout resumeListMainLayout) {
    this.rootView = rootView;
    this.itemResumeEdit = itemResumeEdit;
    this.itemResumeListTitle = itemResumeListTitle;
    this.resumeListMainLayout = resumeListMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied; pass a parent to
    // the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeListBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // Checked in the order item_resume_edit, item_resume_list_title, resume_list_main_layout; if
      // several are missing, the message names the earliest.
      id = R.id.item_resume_edit;
      ImageView itemResumeEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeEdit == null) {
        break missingId;
      }

      id = R.id.item_resume_list_title;
      TextView itemResumeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeListTitle == null) {
        break missingId;
      }

      id = R.id.resume_list_main_layout;
      LinearLayout resumeListMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeListMainLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even after every child was found.
      return new ItemResumeListBinding((LinearLayout) rootView, itemResumeEdit, itemResumeListTitle,
          resumeListMainLayout);
    }
    // Converts the stored int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
