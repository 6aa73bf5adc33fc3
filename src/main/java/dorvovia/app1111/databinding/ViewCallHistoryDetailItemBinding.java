/*
 * Binds a call-history detail row whose root is a FrameLayout, holding a ConstraintLayout, an
 * image view, three text views and a plain View. inflate creates the tree from its layout resource
 * and passes it to bind. bind resolves the six children by ID in declaration order and returns a
 * binding only if all of them are present. The binding exposes them as final public fields and the
 * root through getRoot, so callers work through the fields rather than calling findViewById.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewCallHistoryDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatTextView tvCallTime;

  @NonNull
  public final AppCompatTextView tvCallType;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed only as View, so a widget of any class carrying the underline ID satisfies the lookup.
   */
  @NonNull
  public final View underline;

  private ViewCallHistoryDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatTextView tvCallTime, @NonNull AppCompatTextView tvCallType,
      @NonNull AppCompatTextView tvTime, @NonNull View underline) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivCall = ivCall;
    this.tvCallTime = tvCallTime;
    this.tvCallType = tvCallType;
    this.tvTime = tvTime;
    this.underline = underline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. addView below then attaches it only when asked, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_call_history_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallHistoryDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      AppCompatTextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvCallType;
      AppCompatTextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException even after all six
      // lookups have succeeded.
      return new ViewCallHistoryDetailItemBinding((FrameLayout) rootView, clContainer, ivCall,
          tvCallTime, tvCallType, tvTime, underline);
    }
    // With ivCall present but tvCallType absent, id holds R.id.tvCallType at the break, so the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
