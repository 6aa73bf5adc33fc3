/*
 * Binds the welcome_main_page layout, rooted in a ConstraintLayout, to typed fields for two
 * constraint layouts, a tab layout, three text views and a ViewPager2. The short inflate delegates
 * with no parent. The full inflate inflates detached, adds the root to parent only when
 * attachToParent is true, and hands it to bind. bind resolves all seven children in a fixed order,
 * so a returned binding has no null fields, and otherwise throws with the resource name of the
 * first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class WelcomeMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFinalButton;

  @NonNull
  public final ConstraintLayout clWelcomeTools;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView tvCheckJob;

  @NonNull
  public final TextView tvLoginOrRegister;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vpWelcomePager;

  private WelcomeMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFinalButton, @NonNull ConstraintLayout clWelcomeTools,
      @NonNull TabLayout tabDots, @NonNull TextView tvCheckJob,
      @NonNull TextView tvLoginOrRegister, @NonNull TextView tvSkip,
      @NonNull ViewPager2 vpWelcomePager) {
    this.rootView = rootView;
    this.clFinalButton = clFinalButton;
    this.clWelcomeTools = clWelcomeTools;
    this.tabDots = tabDots;
    this.tvCheckJob = tvCheckJob;
    this.tvLoginOrRegister = tvLoginOrRegister;
    this.tvSkip = tvSkip;
    this.vpWelcomePager = vpWelcomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters, and the false flag stops the inflater
    // from attaching the root. Attaching is left to addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeMainPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report a missing view.
    int id;
    // Every null lookup exits this block past the return. For instance, if vpWelcomePager alone is
    // missing, the first six lookups succeed, id ends as R.id.vpWelcomePager, and that resource
    // name goes into the message.
    missingId: {
      id = R.id.clFinalButton;
      ConstraintLayout clFinalButton = ViewBindings.findChildViewById(rootView, id);
      if (clFinalButton == null) {
        break missingId;
      }

      id = R.id.clWelcomeTools;
      ConstraintLayout clWelcomeTools = ViewBindings.findChildViewById(rootView, id);
      if (clWelcomeTools == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tvCheckJob;
      TextView tvCheckJob = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckJob == null) {
        break missingId;
      }

      id = R.id.tvLoginOrRegister;
      TextView tvLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpWelcomePager;
      ViewPager2 vpWelcomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpWelcomePager == null) {
        break missingId;
      }

      return new WelcomeMainPageBinding((ConstraintLayout) rootView, clFinalButton, clWelcomeTools,
          tabDots, tvCheckJob, tvLoginOrRegister, tvSkip, vpWelcomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of either inflate
    // overload get a binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
