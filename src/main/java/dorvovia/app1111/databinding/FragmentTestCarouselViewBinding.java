/*
 * Holds typed references to the ten required views of the fragment_test_carousel_view layout: one
 * control button, two indicator views, three step views, a top bar with its shadow, a RecyclerView
 * and a ViewPager2. inflate creates the tree and passes the root to bind. bind looks up each child
 * in a fixed order and either returns a filled holder or throws, naming the first missing ID. The
 * fields are final and set once, so the holder keeps the views found at bind time.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.designsystem.widget.carousel.CarouselIndicatorView;
import com.android.designsystem.widget.carousel.CarouselStepView;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentTestCarouselViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnControlCsvStep;

  @NonNull
  public final CarouselIndicatorView civStepRv;

  @NonNull
  public final CarouselIndicatorView civStepVp;

  @NonNull
  public final CarouselStepView csvStep;

  @NonNull
  public final CarouselStepView csvStepRv;

  @NonNull
  public final CarouselStepView csvStepVp;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final ViewPager2 vpStep;

  @NonNull
  public static FragmentTestCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attachment is applied afterward
    // by addView, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTestCarouselViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnControlCsvStep, @NonNull CarouselIndicatorView civStepRv,
      @NonNull CarouselIndicatorView civStepVp, @NonNull CarouselStepView csvStep,
      @NonNull CarouselStepView csvStepRv, @NonNull CarouselStepView csvStepVp,
      @NonNull NavigationView navTopBar, @NonNull View navTopBarShadow,
      @NonNull RecyclerView rvStep, @NonNull ViewPager2 vpStep) {
    this.rootView = rootView;
    this.btnControlCsvStep = btnControlCsvStep;
    this.civStepRv = civStepRv;
    this.civStepVp = civStepVp;
    this.csvStep = csvStep;
    this.csvStepRv = csvStepRv;
    this.csvStepVp = csvStepVp;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
    this.rvStep = rvStep;
    this.vpStep = vpStep;
  }

  @NonNull
  public static FragmentTestCarouselViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID of the first one not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; the block
    // itself ends in a return.
    missingId: {
      id = R.id.btnControlCsvStep;
      // findChildViewById searches under rootView and returns null when no view has the ID. The
      // result is cast to the declared type, so a view of another class with the same ID throws
      // ClassCastException.
      MainButtonView btnControlCsvStep = ViewBindings.findChildViewById(rootView, id);
      if (btnControlCsvStep == null) {
        break missingId;
      }

      id = R.id.civStepRv;
      CarouselIndicatorView civStepRv = ViewBindings.findChildViewById(rootView, id);
      if (civStepRv == null) {
        break missingId;
      }

      id = R.id.civStepVp;
      CarouselIndicatorView civStepVp = ViewBindings.findChildViewById(rootView, id);
      if (civStepVp == null) {
        break missingId;
      }

      id = R.id.csvStep;
      CarouselStepView csvStep = ViewBindings.findChildViewById(rootView, id);
      // Example: if the button and both indicators are found but csvStep is absent, the break
      // leaves id at R.id.csvStep, and the exception names it even if later views are missing too.
      if (csvStep == null) {
        break missingId;
      }

      id = R.id.csvStepRv;
      CarouselStepView csvStepRv = ViewBindings.findChildViewById(rootView, id);
      if (csvStepRv == null) {
        break missingId;
      }

      id = R.id.csvStepVp;
      CarouselStepView csvStepVp = ViewBindings.findChildViewById(rootView, id);
      if (csvStepVp == null) {
        break missingId;
      }

      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.navTopBarShadow;
      View navTopBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (navTopBarShadow == null) {
        break missingId;
      }

      id = R.id.rvStep;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.vpStep;
      ViewPager2 vpStep = ViewBindings.findChildViewById(rootView, id);
      if (vpStep == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws for any other root type.
      return new FragmentTestCarouselViewBinding((ConstraintLayout) rootView, btnControlCsvStep,
          civStepRv, civStepVp, csvStep, csvStepRv, csvStepVp, navTopBar, navTopBarShadow, rvStep,
          vpStep);
    }
    // getResourceName turns the integer ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
