/*
 * Gives typed access to the views of the fragment_channel layout, which fall into two groups. The
 * required views are the push-to-talk button and its container, and the target panel with its
 * cancel image and warning text; they must exist or bind throws. The optional views, namely the
 * pager, its tab strip, the chat and list frames and the left and right split panes, are looked up
 * but may be null, so code using them must check first. inflate feeds the new root to bind, and
 * bind reuses that same root as channelcontainer.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import se.talvitec.mumla.R;

@SuppressWarnings("checkstyle:all")
public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final PagerTabStrip channelTabStrip;

  @Nullable
  public final ViewPager channelViewPager;

  /**
   * This is the same object as the private root, because bind assigns the cast root rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout channelcontainer;

  @Nullable
  public final FrameLayout chatFragment;

  @Nullable
  public final LinearLayout leftSplit;

  @Nullable
  public final FrameLayout listFragment;

  @NonNull
  public final Button pushtotalk;

  @NonNull
  public final LinearLayout pushtotalkView;

  @Nullable
  public final LinearLayout rightSplit;

  @NonNull
  public final FrameLayout targetPanel;

  @NonNull
  public final ImageView targetPanelCancel;

  @NonNull
  public final TextView targetPanelWarning;

  private FragmentChannelBinding(@NonNull LinearLayout rootView,
      @Nullable PagerTabStrip channelTabStrip, @Nullable ViewPager channelViewPager,
      @NonNull LinearLayout channelcontainer, @Nullable FrameLayout chatFragment,
      @Nullable LinearLayout leftSplit, @Nullable FrameLayout listFragment,
      @NonNull Button pushtotalk, @NonNull LinearLayout pushtotalkView,
      @Nullable LinearLayout rightSplit, @NonNull FrameLayout targetPanel,
      @NonNull ImageView targetPanelCancel, @NonNull TextView targetPanelWarning) {
    this.rootView = rootView;
    this.channelTabStrip = channelTabStrip;
    this.channelViewPager = channelViewPager;
    this.channelcontainer = channelcontainer;
    this.chatFragment = chatFragment;
    this.leftSplit = leftSplit;
    this.listFragment = listFragment;
    this.pushtotalk = pushtotalk;
    this.pushtotalkView = pushtotalkView;
    this.rightSplit = rightSplit;
    this.targetPanel = targetPanel;
    this.targetPanelCancel = targetPanelCancel;
    this.targetPanelWarning = targetPanelWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. Letting the inflater attach would make
    // it return the parent, and bind would then search and cast the wrong view. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.channel_tab_strip;
      // Optional lookups are not null-checked. id is still set before each one, but only a
      // required lookup can break out, so at the error id holds the id of a required view.
      PagerTabStrip channelTabStrip = ViewBindings.findChildViewById(rootView, id);
      id = R.id.channel_view_pager;
      ViewPager channelViewPager = ViewBindings.findChildViewById(rootView, id);
      // This cast runs before any required check, so a root that is not a LinearLayout throws
      // ClassCastException before a missing required view could be reported.
      LinearLayout channelcontainer = (LinearLayout) rootView;

      id = R.id.chat_fragment;
      FrameLayout chatFragment = ViewBindings.findChildViewById(rootView, id);
      id = R.id.left_split;
      LinearLayout leftSplit = ViewBindings.findChildViewById(rootView, id);
      id = R.id.list_fragment;
      FrameLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      id = R.id.pushtotalk;
      Button pushtotalk = ViewBindings.findChildViewById(rootView, id);
      // This is the first required view. For example, if pushtotalk and pushtotalk_view are
      // present but target_panel is absent, the break happens at the target panel check with id
      // holding R.id.target_panel.
      if (pushtotalk == null) {
        break missingId;
      }

      id = R.id.pushtotalk_view;
      LinearLayout pushtotalkView = ViewBindings.findChildViewById(rootView, id);
      if (pushtotalkView == null) {
        break missingId;
      }

      id = R.id.right_split;
      LinearLayout rightSplit = ViewBindings.findChildViewById(rootView, id);
      id = R.id.target_panel;
      FrameLayout targetPanel = ViewBindings.findChildViewById(rootView, id);
      if (targetPanel == null) {
        break missingId;
      }

      id = R.id.target_panel_cancel;
      ImageView targetPanelCancel = ViewBindings.findChildViewById(rootView, id);
      if (targetPanelCancel == null) {
        break missingId;
      }

      id = R.id.target_panel_warning;
      TextView targetPanelWarning = ViewBindings.findChildViewById(rootView, id);
      if (targetPanelWarning == null) {
        break missingId;
      }

      return new FragmentChannelBinding((LinearLayout) rootView, channelTabStrip, channelViewPager,
          channelcontainer, chatFragment, leftSplit, listFragment, pushtotalk, pushtotalkView,
          rightSplit, targetPanel, targetPanelCancel, targetPanelWarning);
    }
    // Converts the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
