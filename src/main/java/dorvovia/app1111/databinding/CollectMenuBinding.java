/*
 * Gives typed access to the views of the collect_menu layout. Both inflate methods end in bind.
 * bind looks up every required child by id, then either builds the object with all fourteen views
 * or throws an exception naming the first id it could not find. The object holds only final
 * references, so it reflects the view tree as it was at bind time and shares those views with
 * whoever owns the root.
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

/**
 * Instances exist only through bind, so every public field is non-null once an object is returned.
 */
public final class CollectMenuBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same View that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionCollection;

  @NonNull
  public final ImageView actionModeSwitch;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final ImageView collectionAnimation;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final TextView mapFilterKeyword;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleJobCount;

  @NonNull
  public final TextView titleName;

  /**
   * Private so that callers cannot build a half-filled binding; bind calls it only after all
   * fourteen lookups have succeeded.
   */
  private CollectMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionCollection,
      @NonNull ImageView actionModeSwitch, @NonNull TextView collectCount,
      @NonNull RelativeLayout collectLayout, @NonNull ImageView collectionAnimation,
      @NonNull ImageView icBack, @NonNull RelativeLayout iconLayout,
      @NonNull RelativeLayout mainFragment, @NonNull TextView mapFilterKeyword,
      @NonNull RelativeLayout mapFilterKeywordLayout, @NonNull ImageView removeKeyword,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleJobCount,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.actionCollection = actionCollection;
    this.actionModeSwitch = actionModeSwitch;
    this.collectCount = collectCount;
    this.collectLayout = collectLayout;
    this.collectionAnimation = collectionAnimation;
    this.icBack = icBack;
    this.iconLayout = iconLayout;
    this.mainFragment = mainFragment;
    this.mapFilterKeyword = mapFilterKeyword;
    this.mapFilterKeywordLayout = mapFilterKeywordLayout;
    this.removeKeyword = removeKeyword;
    this.titleBar = titleBar;
    this.titleJobCount = titleJobCount;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater would return the
    // parent instead of the new root and bind would then search the wrong view. The parent is
    // still passed so that the root's XML layout params are resolved against it.
    View root = inflater.inflate(R.layout.collect_menu, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so with attachToParent true the parent must be non-null or
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the checks below decides which id is reported when several views are missing;
    // for example, if both action_collection and title_name are absent, the message names
    // action_collection.
    missingId: {
      id = R.id.action_collection;
      // Only the children of rootView are searched, not rootView itself; a root that is not a
      // ViewGroup yields null here, so the first check already fails.
      ImageView actionCollection = ViewBindings.findChildViewById(rootView, id);
      if (actionCollection == null) {
        break missingId;
      }

      id = R.id.action_mode_switch;
      ImageView actionModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionModeSwitch == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collection_animation;
      ImageView collectionAnimation = ViewBindings.findChildViewById(rootView, id);
      if (collectionAnimation == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      RelativeLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword;
      TextView mapFilterKeyword = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeyword == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword_layout;
      RelativeLayout mapFilterKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeywordLayout == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_job_count;
      TextView titleJobCount = ViewBindings.findChildViewById(rootView, id);
      if (titleJobCount == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new CollectMenuBinding((RelativeLayout) rootView, actionCollection, actionModeSwitch,
          collectCount, collectLayout, collectionAnimation, icBack, iconLayout, mainFragment,
          mapFilterKeyword, mapFilterKeywordLayout, removeKeyword, titleBar, titleJobCount,
          titleName);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // such as package:id/ic_back, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
