/*
 * Gives typed access to the views of the fragment_timely_activity layout. inflate builds the view
 * tree and hands its root to bind, which finds the image, list and title children by ID and stores
 * them with the root in an immutable holder.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentTimelyActivityBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMember;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvTitle;

  private FragmentTimelyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMember, @NonNull RecyclerView rvActivity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMember = imgMember;
    this.rvActivity = rvActivity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent.
    // Passing parent still lets the inflater create layout params that suit it. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_timely_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelyActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its ID.
    int id;
    // id always holds the last ID tried, so only the first missing view is named. For example, if
    // imgMember is found but rvActivity is not, the break leaves id at R.id.rvActivity.
    missingId: {
      id = R.id.imgMember;
      AppCompatImageView imgMember = ViewBindings.findChildViewById(rootView, id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentTimelyActivityBinding((ConstraintLayout) rootView, imgMember, rvActivity,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
