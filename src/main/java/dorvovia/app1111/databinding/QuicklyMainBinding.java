/*
 * Gives typed access to the views of the quickly_main layout so callers do not repeat id lookups.
 * Both inflate methods inflate the layout and then call bind, and bind can also be called on a
 * view tree already inflated from that layout. bind looks up sixteen ids in a fixed order and
 * passes the found views with the root to the private constructor. The first id that is absent
 * stops the lookups and throws an exception naming it. Every field is final and set once, so an
 * instance always returns the same views.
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

public final class QuicklyMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, while the child views below are
   * public fields.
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
   * Private, so bind is the only way in, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private QuicklyMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar,
      @NonNull RelativeLayout chat, @NonNull ImageView icon, @NonNull ImageView iconPlant,
      @NonNull LinearLayout last, @NonNull LinearLayout next, @NonNull TextView say,
      @NonNull TextView searchCount, @NonNull RelativeLayout searchCountLayout,
      @NonNull TextView txtNext, @NonNull TextView welcome1, @NonNull ImageView welcome2,
      @NonNull TextView welcome3, @NonNull RelativeLayout welcomeText, @NonNull TextView workCount,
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
   * With no parent, the layout attributes of the root have no container to resolve against, so the
   * caller must attach the root and give it layout parameters.
   */
  @NonNull
  public static QuicklyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuicklyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the layout's own root and not the
    // parent, while the parent, if given, still lets the root get layout parameters for that
    // container.
    View root = inflater.inflate(R.layout.quickly_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklyMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is written before each lookup, so on a break it names the view that failed; for example,
    // if bottom_bar is found but chat is not, the block exits with id equal to R.id.chat.
    missingId: {
      id = R.id.bottom_bar;
      // The result is assigned to the declared widget type, so a view with this id but of another
      // class throws ClassCastException instead of reaching the null check.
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

      // The root must itself be a RelativeLayout; any other root throws ClassCastException here,
      // after all sixteen lookups have passed.
      return new QuicklyMainBinding((RelativeLayout) rootView, bottomBar, chat, icon, iconPlant,
          last, next, say, searchCount, searchCountLayout, txtNext, welcome1, welcome2, welcome3,
          welcomeText, workCount, workTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/chat in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
