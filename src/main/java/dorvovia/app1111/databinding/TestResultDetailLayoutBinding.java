/*
 * Holds typed references to the root and the twenty-four required child views of
 * R.layout.test_result_detail_layout, so callers can reach them without repeated findViewById
 * calls. There are two ways in. inflate builds the tree and passes it to bind, or a caller hands
 * an existing tree straight to bind. bind resolves every child by ID and throws a
 * NullPointerException naming the first absent ID. Only when all lookups succeed does it call the
 * private constructor, so any binding it returns has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class TestResultDetailLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows ViewBinding's View return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout advsLayout;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RecyclerView detailResultRecycle;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextView makeAnswerPercent;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final LinearLayout pointAllLayout;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout positionRecyclerview;

  @NonNull
  public final TextView reliabilityPercent;

  @NonNull
  public final TextView resultPreview;

  @NonNull
  public final RelativeLayout secretLayout;

  @NonNull
  public final LinearLayout secretLayoutDots;

  @NonNull
  public final RecyclerView secretRecycle;

  @NonNull
  public final TextView secretText;

  @NonNull
  public final LinearLayout tabLayoutDots;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeOfWork;

  @NonNull
  public final RelativeLayout typeOfWorkLayout;

  @NonNull
  public final LinearLayout watchMoreView;

  /**
   * Private, so the only way to get an instance is through bind, after the all-present check has
   * run; the constructor itself only stores the references and validates nothing.
   */
  private TestResultDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout advsLayout, @NonNull ImageView backPressIcon,
      @NonNull RecyclerView detailResultRecycle, @NonNull ImageView hintImage,
      @NonNull TextView makeAnswerPercent, @NonNull ImageView moreArrow,
      @NonNull TextView moreView, @NonNull LinearLayout pointAllLayout,
      @NonNull LinearLayout pointLayout, @NonNull LinearLayout positionRecyclerview,
      @NonNull TextView reliabilityPercent, @NonNull TextView resultPreview,
      @NonNull RelativeLayout secretLayout, @NonNull LinearLayout secretLayoutDots,
      @NonNull RecyclerView secretRecycle, @NonNull TextView secretText,
      @NonNull LinearLayout tabLayoutDots, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleText, @NonNull TextView typeOfWork,
      @NonNull RelativeLayout typeOfWorkLayout, @NonNull LinearLayout watchMoreView) {
    this.rootView = rootView;
    this.advsLayout = advsLayout;
    this.backPressIcon = backPressIcon;
    this.detailResultRecycle = detailResultRecycle;
    this.hintImage = hintImage;
    this.makeAnswerPercent = makeAnswerPercent;
    this.moreArrow = moreArrow;
    this.moreView = moreView;
    this.pointAllLayout = pointAllLayout;
    this.pointLayout = pointLayout;
    this.positionRecyclerview = positionRecyclerview;
    this.reliabilityPercent = reliabilityPercent;
    this.resultPreview = resultPreview;
    this.secretLayout = secretLayout;
    this.secretLayoutDots = secretLayoutDots;
    this.secretRecycle = secretRecycle;
    this.secretText = secretText;
    this.tabLayoutDots = tabLayoutDots;
    this.text1 = text1;
    this.text2 = text2;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.typeOfWork = typeOfWork;
    this.typeOfWorkLayout = typeOfWorkLayout;
    this.watchMoreView = watchMoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container: the tree gets no layout parameters from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static TestResultDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it uses parent only for layout
   * parameters and returns the layout's own root rather than the parent. Attaching is then done
   * explicitly with addView. Passing attachToParent as true requires a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static TestResultDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_result_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, otherwise the cast in the final constructor call
   * throws ClassCastException, and that happens only after every child lookup has succeeded.
   */
  @NonNull
  public static TestResultDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block sends every failed lookup to one shared error path with id still holding
    // the ID that was not found. Control can leave the block only through a break, because its
    // last statement returns.
    missingId: {
      id = R.id.advs_layout;
      // findChildViewById searches beneath rootView. Its generic result is cast to the declared
      // local type, so a view found at this ID but of another class fails with ClassCastException
      // rather than being reported as missing.
      LinearLayout advsLayout = ViewBindings.findChildViewById(rootView, id);
      if (advsLayout == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.detail_result_recycle;
      RecyclerView detailResultRecycle = ViewBindings.findChildViewById(rootView, id);
      if (detailResultRecycle == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.make_answer_percent;
      TextView makeAnswerPercent = ViewBindings.findChildViewById(rootView, id);
      if (makeAnswerPercent == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      ImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.point_all_layout;
      LinearLayout pointAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointAllLayout == null) {
        break missingId;
      }

      id = R.id.point_layout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.position_recyclerview;
      LinearLayout positionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (positionRecyclerview == null) {
        break missingId;
      }

      id = R.id.reliability_percent;
      TextView reliabilityPercent = ViewBindings.findChildViewById(rootView, id);
      if (reliabilityPercent == null) {
        break missingId;
      }

      id = R.id.result_preview;
      TextView resultPreview = ViewBindings.findChildViewById(rootView, id);
      if (resultPreview == null) {
        break missingId;
      }

      id = R.id.secret_layout;
      RelativeLayout secretLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretLayout == null) {
        break missingId;
      }

      id = R.id.secret_layout_dots;
      LinearLayout secretLayoutDots = ViewBindings.findChildViewById(rootView, id);
      if (secretLayoutDots == null) {
        break missingId;
      }

      id = R.id.secret_recycle;
      RecyclerView secretRecycle = ViewBindings.findChildViewById(rootView, id);
      if (secretRecycle == null) {
        break missingId;
      }

      id = R.id.secret_text;
      TextView secretText = ViewBindings.findChildViewById(rootView, id);
      if (secretText == null) {
        break missingId;
      }

      id = R.id.tab_layout_dots;
      LinearLayout tabLayoutDots = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDots == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type_of_work;
      TextView typeOfWork = ViewBindings.findChildViewById(rootView, id);
      if (typeOfWork == null) {
        break missingId;
      }

      id = R.id.type_of_work_layout;
      RelativeLayout typeOfWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeOfWorkLayout == null) {
        break missingId;
      }

      // Checked last, so watch_more_view is reported only when all twenty-three earlier lookups
      // succeeded and this one alone returns null.
      id = R.id.watch_more_view;
      LinearLayout watchMoreView = ViewBindings.findChildViewById(rootView, id);
      if (watchMoreView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new TestResultDetailLayoutBinding((RelativeLayout) rootView, advsLayout, backPressIcon,
          detailResultRecycle, hintImage, makeAnswerPercent, moreArrow, moreView, pointAllLayout,
          pointLayout, positionRecyclerview, reliabilityPercent, resultPreview, secretLayout,
          secretLayoutDots, secretRecycle, secretText, tabLayoutDots, text1, text2, titleBar,
          titleText, typeOfWork, typeOfWorkLayout, watchMoreView);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    // For example, a tree with no text1 view yields "Missing required view with ID: " followed by
    // the package-qualified name ending in id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a mismatch between the layout and this
    // binding surfaces at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
