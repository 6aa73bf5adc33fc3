/*
 * Binds the views of the view_website layout, whose root is a LinearLayout, to typed fields. The
 * one-argument inflate delegates to the three-argument one with no parent. That one inflates
 * without attaching, adds the root to parent only on request, and hands the root to bind. bind
 * looks up six children by id in a fixed order, reuses the root itself as mainLayout, and throws
 * naming the first id it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.view.CustomWebView.CustomWebView;

import dorvovia.app1111.R;

public final class ViewWebsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleMain;

  @NonNull
  public final CustomWebView webView;

  private ViewWebsiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPressIcon,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar proBar, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleMain,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.mainLayout = mainLayout;
    this.proBar = proBar;
    this.title = title;
    this.titleBar = titleBar;
    this.titleMain = titleMain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with the false flag so its layout parameters can be applied to the root
    // without adding it. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebsiteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report a missing view.
    int id;
    // A missing view breaks out of this block past the return and leaves id at the failed lookup.
    // For example, a root lacking proBar ends with id equal to R.id.proBar and a message naming
    // that resource.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child, so there is no lookup or null check and
      // id is left unchanged. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.proBar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_main;
      RelativeLayout titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewWebsiteBinding((LinearLayout) rootView, backPressIcon, mainLayout, proBar,
          title, titleBar, titleMain, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
