/*
 * Gives typed access to the views of the quickly_main_small layout, with the same sixteen ids,
 * field names and widget types as the quickly_main binding. Callers get an instance from either
 * inflate method, which inflates quickly_main_small and then calls bind, or by calling bind on a
 * tree already inflated from a layout that holds these ids. bind finds each view in turn and
 * builds the instance only when all are present. Otherwise it throws an exception that names the
 * first id it could not find. The views are held in final fields, so each instance refers to one
 * fixed view tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class QuicklyMainSmallBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; the views below it are held in the public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RelativeLayout chat;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconPlant;

  @NonNull
  public final LinearLayout last;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView say;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final RelativeLayout searchCountLayout;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView welcome1;

  @NonNull
  public final ImageView welcome2;

  @NonNull
  public final TextView welcome3;

  @NonNull
  public final RelativeLayout welcomeText;

  @NonNull
  public final TextView workCount;

  @NonNull
  public final TextView workTitle;

  /**
   * Reached only from bind, which passes views it has already checked for null.
   */
  private QuicklyMainSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull RelativeLayout chat, @NonNull ImageView icon,
      @NonNull ImageView iconPlant, @NonNull LinearLayout last, @NonNull LinearLayout next,
      @NonNull TextView say, @NonNull TextView searchCount,
      @NonNull RelativeLayout searchCountLayout, @NonNull TextView txtNext,
      @NonNull TextView welcome1, @NonNull ImageView welcome2, @NonNull TextView welcome3,
      @NonNull RelativeLayout welcomeText, @NonNull TextView workCount,
      @NonNull TextView workTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.chat = chat;
    this.icon = icon;
    this.iconPlant = iconPlant;
    this.last = last;
    this.next = next;
    this.say = say;
    this.searchCount = searchCount;
    this.searchCountLayout = searchCountLayout;
    this.txtNext = txtNext;
    this.welcome1 = welcome1;
    this.welcome2 = welcome2;
    this.welcome3 = welcome3;
    this.welcomeText = welcomeText;
    this.workCount = workCount;
    this.workTitle = workTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is neither attached nor given layout parameters, and
   * the caller must do both.
   */
  @NonNull
  public static QuicklyMainSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuicklyMainSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root gets layout parameters for
    // the parent while the call still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.quickly_main_small, parent, false);
    // Calling this with attachToParent true requires a non-null parent, since addView is invoked
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklyMainSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups run from bottom_bar to work_title, and id always holds the id being searched;
    // if, say, only work_title is absent, every earlier lookup succeeds and the block exits with
    // id equal to R.id.work_title.
    missingId: {
      id = R.id.bottom_bar;
      // The found view is assigned to the field's declared type, so an id that is bound to a
      // different widget class in the layout fails with ClassCastException.
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chat;
      RelativeLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_plant;
      ImageView iconPlant = ViewBindings.findChildViewById(rootView, id);
      if (iconPlant == null) {
        break missingId;
      }

      id = R.id.last;
      LinearLayout last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.say;
      TextView say = ViewBindings.findChildViewById(rootView, id);
      if (say == null) {
        break missingId;
      }

      id = R.id.search_count;
      TextView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.search_count_layout;
      RelativeLayout searchCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCountLayout == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.welcome_1;
      TextView welcome1 = ViewBindings.findChildViewById(rootView, id);
      if (welcome1 == null) {
        break missingId;
      }

      id = R.id.welcome_2;
      ImageView welcome2 = ViewBindings.findChildViewById(rootView, id);
      if (welcome2 == null) {
        break missingId;
      }

      id = R.id.welcome_3;
      TextView welcome3 = ViewBindings.findChildViewById(rootView, id);
      if (welcome3 == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      RelativeLayout welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.work_count;
      TextView workCount = ViewBindings.findChildViewById(rootView, id);
      if (workCount == null) {
        break missingId;
      }

      id = R.id.work_title;
      TextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is of another
      // type, even when every child view was found.
      return new QuicklyMainSmallBinding((RelativeLayout) rootView, bottomBar, chat, icon, iconPlant,
          last, next, say, searchCount, searchCountLayout, txtNext, welcome1, welcome2, welcome3,
          welcomeText, workCount, workTitle);
    }
    // The resource name, of the form package:id/entry, makes the message show which id the layout
    // is missing, for example ending in id/work_title in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
