/*
 * Binds position_item, a layout rooted at a CardView with three TextViews below it. The inflate
 * overloads produce the root, and bind fetches the three views by ID. The object is built only
 * when all three are present; otherwise bind throws a NullPointerException naming the missing ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class PositionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView workLocation;

  private PositionItemBinding(@NonNull CardView rootView, @NonNull TextView companyText,
      @NonNull TextView positionText, @NonNull TextView workLocation) {
    this.rootView = rootView;
    this.companyText = companyText;
    this.positionText = positionText;
    this.workLocation = workLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs mix naming styles (companyText, positionText, work_location). Each must match the
      // layout's android:id exactly, or the lookup returns null and bind throws.
      id = R.id.companyText;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.work_location;
      TextView workLocation = ViewBindings.findChildViewById(rootView, id);
      if (workLocation == null) {
        break missingId;
      }

      // The root must be the androidx CardView or a subclass of it for this cast to succeed.
      return new PositionItemBinding((CardView) rootView, companyText, positionText, workLocation);
    }
    // For example, if companyText and positionText are found but work_location is not, id still
    // holds R.id.work_location here and the message ends in id/work_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
