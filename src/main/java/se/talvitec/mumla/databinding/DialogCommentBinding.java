/*
 * Wraps the views of the dialog_comment layout in one object, so callers reach them as typed
 * fields instead of looking them up. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an existing root to bind directly. bind looks up all seven
 * child views by id and builds the instance only when every one is present. Otherwise it throws,
 * naming the first one missing. The fields are final and set once in the private constructor, so
 * an instance keeps referring to the same views.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

@SuppressWarnings("checkstyle:all")
public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentTabEdit;

  @NonNull
  public final LinearLayout commentTabView;

  /**
   * The tab strip and tab content bound below use the platform ids android.R.id.tabs and
   * android.R.id.tabcontent, which are the ids TabHost expects its children to carry.
   */
  @NonNull
  public final TabHost commentTabhost;

  @NonNull
  public final WebView commentView;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEdit,
      @NonNull LinearLayout commentTabEdit, @NonNull LinearLayout commentTabView,
      @NonNull TabHost commentTabhost, @NonNull WebView commentView,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.commentTabEdit = commentTabEdit;
    this.commentTabView = commentTabView;
    this.commentTabhost = commentTabhost;
    this.commentView = commentView;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters.
    // Attaching here would make LayoutInflater return the parent instead of the new root, and bind
    // needs the layout root. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_tab_edit;
      LinearLayout commentTabEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentTabEdit == null) {
        break missingId;
      }

      id = R.id.comment_tab_view;
      LinearLayout commentTabView = ViewBindings.findChildViewById(rootView, id);
      if (commentTabView == null) {
        break missingId;
      }

      id = R.id.comment_tabhost;
      TabHost commentTabhost = ViewBindings.findChildViewById(rootView, id);
      if (commentTabhost == null) {
        break missingId;
      }

      id = R.id.comment_view;
      WebView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCommentBinding((LinearLayout) rootView, commentEdit, commentTabEdit,
          commentTabView, commentTabhost, commentView, tabcontent, tabs);
    }
    // Checks run in field order, so the first absent view is the one reported. For example, a
    // layout without the tab strip yields "Missing required view with ID: android:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
