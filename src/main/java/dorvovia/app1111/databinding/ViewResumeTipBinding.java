/*
 * Binds a card layout that holds one TextView. With a single child, bind checks it directly and
 * throws at once, without a labeled block.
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

public final class ViewResumeTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView resumeTip;

  private ViewResumeTipBinding(@NonNull CardView rootView, @NonNull TextView resumeTip) {
    this.rootView = rootView;
    this.resumeTip = resumeTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_resume_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeTipBinding bind(@NonNull View rootView) {
    int id = R.id.resume_tip;
    TextView resumeTip = ViewBindings.findChildViewById(rootView, id);
    // A missing resume_tip is reported by its resource name, in package:id/resume_tip form, inside
    // a NullPointerException.
    if (resumeTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView, or this cast throws ClassCastException.
    return new ViewResumeTipBinding((CardView) rootView, resumeTip);
  }
}
