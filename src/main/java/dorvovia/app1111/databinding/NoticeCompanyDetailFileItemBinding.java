/*
 * Binds the notice_company_detail_file_item layout, whose root is a RelativeLayout holding a
 * TextView for the file name and an ImageView. bind reuses the root itself as collectLayout and
 * looks up only the two children, throwing a NullPointerException with the resource name of the
 * first id not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeCompanyDetailFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView itemFilename;

  @NonNull
  public final ImageView itemFilepic;

  private NoticeCompanyDetailFileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collectLayout, @NonNull TextView itemFilename,
      @NonNull ImageView itemFilepic) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.itemFilename = itemFilename;
    this.itemFilepic = itemFilepic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCompanyDetailFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCompanyDetailFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.notice_company_detail_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCompanyDetailFileItemBinding bind(@NonNull View rootView) {
    // The root is cast directly, so a root that is not a RelativeLayout throws ClassCastException
    // before any child lookup.
    RelativeLayout collectLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Only these two children are checked; if one is missing, its id is left in id for the error
      // message.
      id = R.id.item_filename;
      TextView itemFilename = ViewBindings.findChildViewById(rootView, id);
      if (itemFilename == null) {
        break missingId;
      }

      id = R.id.item_filepic;
      ImageView itemFilepic = ViewBindings.findChildViewById(rootView, id);
      if (itemFilepic == null) {
        break missingId;
      }

      return new NoticeCompanyDetailFileItemBinding((RelativeLayout) rootView, collectLayout,
          itemFilename, itemFilepic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
