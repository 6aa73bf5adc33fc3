/*
 * Binds the views of the fragment_self_recommended layout to typed fields, so callers reach them
 * without repeated findViewById calls. Either inflate overload turns the layout into a view tree
 * and passes its root to bind, which finds each required child by ID and builds the immutable
 * holder. bind can also be called directly on a tree inflated elsewhere. The root must be a
 * RelativeLayout and all four children must be present, or bind throws before any holder exists.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentSelfRecommendedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot, for example as a
   * fragment's content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final RelativeLayout warningWord;

  @NonNull
  public static FragmentSelfRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while
    // attaching is left to the caller's flag; a true flag needs a non-null parent because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.fragment_self_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentSelfRecommendedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull RecyclerView recommendRecycler,
      @NonNull RelativeLayout titlebar, @NonNull RelativeLayout warningWord) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.recommendRecycler = recommendRecycler;
    this.titlebar = titlebar;
    this.warningWord = warningWord;
  }

  @NonNull
  public static FragmentSelfRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the ID
    // that failed: if back_press_icon is found but recommend_recycler is not, the message names
    // recommend_recycler.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.warning_word;
      RelativeLayout warningWord = ViewBindings.findChildViewById(rootView, id);
      if (warningWord == null) {
        break missingId;
      }

      return new FragmentSelfRecommendedBinding((RelativeLayout) rootView, backPressIcon,
          recommendRecycler, titlebar, warningWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
