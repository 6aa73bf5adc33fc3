/*
 * Binds the item_work_info_news layout, a ConstraintLayout root with a news AppCompatImageView and
 * TextViews for content and title, to typed final fields. Both inflate overloads produce a root
 * and pass it to bind, the only route to the private constructor. bind checks image, content and
 * title in that order and throws with the name of the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemWorkInfoNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgNews;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemWorkInfoNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgNews, @NonNull TextView tvNewsContent,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkInfoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkInfoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. The conditional addView does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_work_info_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkInfoNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. A layout lacking tvNewsContent therefore ends here with
    // id equal to R.id.tvNewsContent, and the message built below names it.
    missingId: {
      id = R.id.imgNews;
      AppCompatImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.tvNewsContent;
      TextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ItemWorkInfoNewsBinding((ConstraintLayout) rootView, imgNews, tvNewsContent,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
