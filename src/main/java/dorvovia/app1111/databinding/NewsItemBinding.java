/*
 * Binds the views of the news_item layout: an image, a tag, two text views, an inner
 * RelativeLayout and one plain view. inflate builds the tree from R.layout.news_item and passes
 * the root to bind. bind checks the six ids in field order and either builds the immutable binding
 * or throws, naming the first id that was not found.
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
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView infoNewsImage;

  @NonNull
  public final RelativeLayout infoNewsLayout;

  @NonNull
  public final TextView infoNewsText;

  @NonNull
  public final TextView infoNewsValue;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed only as View, so a view of any class with the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it passes views in the same order as these parameters.
   */
  private NewsItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomImageView infoNewsImage,
      @NonNull RelativeLayout infoNewsLayout, @NonNull TextView infoNewsText,
      @NonNull TextView infoNewsValue, @NonNull TextView tvTag, @NonNull View view) {
    this.rootView = rootView;
    this.infoNewsImage = infoNewsImage;
    this.infoNewsLayout = infoNewsLayout;
    this.infoNewsText = infoNewsText;
    this.infoNewsValue = infoNewsValue;
    this.tvTag = tvTag;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching happens
    // below, and a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.info_news_image;
      // The lookup is assigned to CustomImageView, so a view with this id but another class throws
      // a ClassCastException rather than being reported as missing.
      CustomImageView infoNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsImage == null) {
        break missingId;
      }

      id = R.id.info_news_layout;
      RelativeLayout infoNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsLayout == null) {
        break missingId;
      }

      id = R.id.info_news_text;
      TextView infoNewsText = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsText == null) {
        break missingId;
      }

      id = R.id.info_news_value;
      TextView infoNewsValue = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsValue == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a RelativeLayout root even when
      // all six children are found.
      return new NewsItemBinding((RelativeLayout) rootView, infoNewsImage, infoNewsLayout,
          infoNewsText, infoNewsValue, tvTag, view);
    }
    // id holds the lookup that failed; if tvTag is absent, the first four checks pass and the
    // message names the tvTag id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
