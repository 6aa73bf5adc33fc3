/*
 * Binds the choose_country_fragment layout, whose root is a LinearLayout, to three children: a
 * back icon image, a RecyclerView and a title text view. The inflate methods build the tree and
 * hand it to bind. bind looks up each child in a fixed order and stops at the first one missing,
 * turning its resource ID into the exception message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ChooseCountryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RecyclerView choseJobList;

  @NonNull
  public final TextView titleName;

  @NonNull
  public static ChooseCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached root with no container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the root is added manually below. This
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ChooseCountryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull RecyclerView choseJobList,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.choseJobList = choseJobList;
    this.titleName = titleName;
  }

  @NonNull
  public static ChooseCountryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run back_press_icon, chose_job_list, title_name, and id is updated before each
    // one. So if back_press_icon is found but chose_job_list is not, the thrown message carries
    // chose_job_list's resource name.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.chose_job_list;
      RecyclerView choseJobList = ViewBindings.findChildViewById(rootView, id);
      if (choseJobList == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of
      // another type then throws ClassCastException rather than the missing-view exception.
      return new ChooseCountryFragmentBinding((LinearLayout) rootView, backPressIcon, choseJobList,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
