/*
 * Gives typed access to the resume_download_fragment layout: a RelativeLayout root with a bottom
 * bar, a check box, a delete text, a title bar and a back image. inflate creates the root and
 * forwards it to bind. bind resolves the five children in a fixed order, throws on the first
 * missing one, and otherwise casts the root and constructs the binding. The constructor only
 * stores the references in final fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container found under R.id.bottom_bar; it is a sibling of checkBox and deleteButtonText here,
   * not a binding that owns them.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under R.id.title_back passes the cast
   * in bind.
   */
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public static ResumeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; when attachToParent is true the root is added to parent
   * afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static ResumeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDownloadFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block names the view that was
    // absent.
    int id;
    missingId: {
      // Order matters for error reporting: if both bottom_bar and title_back are missing, the
      // message names bottom_bar.
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type causes ClassCastException.
      return new ResumeDownloadFragmentBinding((RelativeLayout) rootView, bottomBar, checkBox,
          deleteButtonText, resumeTitleBar, titleBack);
    }
    // Reached only through a break; getResourceName gives the package:type/name form, for example
    // ending in id/check_box when the check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ResumeDownloadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull CheckBox checkBox,
      @NonNull TextView deleteButtonText, @NonNull RelativeLayout resumeTitleBar,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.checkBox = checkBox;
    this.deleteButtonText = deleteButtonText;
    this.resumeTitleBar = resumeTitleBar;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
