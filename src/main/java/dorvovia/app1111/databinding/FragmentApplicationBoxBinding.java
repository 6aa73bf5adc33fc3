/*
 * Binds fragment_application_box to typed fields: a title bar, tabs, a RecyclerView, an
 * empty-state view, and a bottom area with selection counts and a next button. Both inflate
 * overloads lead to bind, which checks thirteen child IDs in order and throws on the first one
 * that is missing. One child, empty_view, is an included layout. bind finds it as a plain View and
 * wraps it in ViewApplicationBoxEmptyBinding, so the emptyView field exposes that nested binding
 * rather than the raw view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class FragmentApplicationBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the nested binding built from the empty_view child, not the view itself.
   */
  @NonNull
  public final ViewApplicationBoxEmptyBinding emptyView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectUpperLimit;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView totalSelect;

  /**
   * A ConstraintLayout Group, found by ID like the other views; it is a helper that sets the
   * visibility of the views it references and draws nothing itself.
   */
  @NonNull
  public final Group totalSelectGroup;

  /**
   * Private, so a binding is only built by bind once every lookup, including the nested one, has
   * succeeded.
   */
  private FragmentApplicationBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CardView cardView,
      @NonNull ViewApplicationBoxEmptyBinding emptyView, @NonNull TextView nextButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectUpperLimit,
      @NonNull View shadow, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleBar, @NonNull TextView totalSelect,
      @NonNull Group totalSelectGroup) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.emptyView = emptyView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.selectUpperLimit = selectUpperLimit;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.totalSelect = totalSelect;
    this.totalSelectGroup = totalSelectGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs; attaching is then done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_application_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBoxBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view can be named below.
    int id;
    // Thirteen IDs are checked, from bottom_layout to total_select_group; the first null exits the
    // block with id pointing at it, and the later IDs are not searched.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because it is the root of an included layout; the nested bind is
      // called only after this view is found.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // id is not changed for this call, so a failure inside ViewApplicationBoxEmptyBinding.bind
      // surfaces from that method rather than through this method's missing-ID message.
      ViewApplicationBoxEmptyBinding binding_emptyView = ViewApplicationBoxEmptyBinding.bind(emptyView);

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_upper_limit;
      TextView selectUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (selectUpperLimit == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_select;
      TextView totalSelect = ViewBindings.findChildViewById(rootView, id);
      if (totalSelect == null) {
        break missingId;
      }

      id = R.id.total_select_group;
      Group totalSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectGroup == null) {
        break missingId;
      }

      // Receives the nested binding instead of the raw emptyView, which serves only to create it;
      // the cast needs the root to be a ConstraintLayout.
      return new FragmentApplicationBoxBinding((ConstraintLayout) rootView, bottomLayout, cardView,
          binding_emptyView, nextButton, recyclerView, selectUpperLimit, shadow, tabLayout, title,
          titleBack, titleBar, totalSelect, totalSelectGroup);
    }
    // For example, a layout without total_select_group gives a message ending in
    // dorvovia.app1111:id/total_select_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
