/*
 * Holds typed references to the five child views of the notice_act_layout resource, rooted in a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each required child by ID in a fixed order and builds the object only when every child is
 * found, so every public field is non-null. Callers use getRoot as the content view and the public
 * fields to reach the children.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class NoticeActLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox choseAll;

  @NonNull
  public final View editElevation;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final StickyView noticeActRecycler;

  @NonNull
  public final TextView readButtonText;

  private NoticeActLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox choseAll,
      @NonNull View editElevation, @NonNull LinearLayout editLayout,
      @NonNull StickyView noticeActRecycler, @NonNull TextView readButtonText) {
    this.rootView = rootView;
    this.choseAll = choseAll;
    this.editElevation = editElevation;
    this.editLayout = editLayout;
    this.noticeActRecycler = noticeActRecycler;
    this.readButtonText = readButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent; the manual addView below then attaches it, and bind still receives
    // the correct view.
    View root = inflater.inflate(R.layout.notice_act_layout, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but passing attachToParent as true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeActLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found; e.g. if chose_all is found but edit_elevation is not, control leaves the block
    // with id equal to R.id.edit_elevation.
    missingId: {
      id = R.id.chose_all;
      CheckBox choseAll = ViewBindings.findChildViewById(rootView, id);
      if (choseAll == null) {
        break missingId;
      }

      id = R.id.edit_elevation;
      View editElevation = ViewBindings.findChildViewById(rootView, id);
      if (editElevation == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.notice_act_recycler;
      StickyView noticeActRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeActRecycler == null) {
        break missingId;
      }

      id = R.id.read_button_text;
      TextView readButtonText = ViewBindings.findChildViewById(rootView, id);
      if (readButtonText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; passing a view of any other type
      // throws ClassCastException here.
      return new NoticeActLayoutBinding((RelativeLayout) rootView, choseAll, editElevation,
          editLayout, noticeActRecycler, readButtonText);
    }
    // Converts the numeric ID into its full resource name so the exception says which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
