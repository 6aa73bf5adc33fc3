/*
 * Binds the bar_resume view tree, a RelativeLayout root with seventeen required descendants. Five
 * of them are RelativeLayout containers, each paired with an ImageView and a TextView, and the
 * other two are actionbar and cTitle. Inflation goes through bind, which resolves the child IDs in
 * declaration order and builds the binding only once each is found; otherwise it throws, naming
 * the first absent ID. Callers therefore get either a fully populated binding or an exception,
 * never one with null fields.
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

public final class BarResumeBinding implements ViewBinding {
  /**
   * Root of the bound tree, distinct from actionbar: actionbar is found by ID among the root's
   * descendants, so it cannot be the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final RelativeLayout left1;

  @NonNull
  public final ImageView left1Img;

  @NonNull
  public final TextView left1Txt;

  @NonNull
  public final RelativeLayout leftBack;

  @NonNull
  public final ImageView leftBackImg;

  @NonNull
  public final TextView leftBackTxt;

  @NonNull
  public final RelativeLayout right1;

  @NonNull
  public final ImageView right1Img;

  @NonNull
  public final TextView right1Txt;

  @NonNull
  public final RelativeLayout right2;

  @NonNull
  public final ImageView right2Img;

  @NonNull
  public final TextView right2Txt;

  @NonNull
  public final RelativeLayout right3;

  @NonNull
  public final ImageView right3Img;

  @NonNull
  public final TextView right3Txt;

  /**
   * Reachable only from bind, which passes the views in parameter order; adding a view means
   * changing the field, this signature, the lookup and the constructor call together.
   */
  private BarResumeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionbar,
      @NonNull TextView cTitle, @NonNull RelativeLayout left1, @NonNull ImageView left1Img,
      @NonNull TextView left1Txt, @NonNull RelativeLayout leftBack,
      @NonNull ImageView leftBackImg, @NonNull TextView leftBackTxt,
      @NonNull RelativeLayout right1, @NonNull ImageView right1Img, @NonNull TextView right1Txt,
      @NonNull RelativeLayout right2, @NonNull ImageView right2Img, @NonNull TextView right2Txt,
      @NonNull RelativeLayout right3, @NonNull ImageView right3Img, @NonNull TextView right3Txt) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.cTitle = cTitle;
    this.left1 = left1;
    this.left1Img = left1Img;
    this.left1Txt = left1Txt;
    this.leftBack = leftBack;
    this.leftBackImg = leftBackImg;
    this.leftBackTxt = leftBackTxt;
    this.right1 = right1;
    this.right1Img = right1Img;
    this.right1Txt = right1Txt;
    this.right2 = right2;
    this.right2Img = right2Img;
    this.right2Txt = right2Txt;
    this.right3 = right3;
    this.right3Img = right3Img;
    this.right3Txt = right3Txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's own layout_ attributes get
    // no matching layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout parameters
    // for that parent without adding the root to it; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bar_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the error path, with id left at the
    // ID whose lookup returned null; since each ID is assigned just before its search, the
    // reported name is always the first missing one in this order.
    missingId: {
      id = R.id.actionbar;
      // Returns null when rootView is not a ViewGroup, so binding a single view with no children
      // fails here on actionbar.
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.c_title;
      TextView cTitle = ViewBindings.findChildViewById(rootView, id);
      if (cTitle == null) {
        break missingId;
      }

      id = R.id.left1;
      RelativeLayout left1 = ViewBindings.findChildViewById(rootView, id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.left1_img;
      ImageView left1Img = ViewBindings.findChildViewById(rootView, id);
      if (left1Img == null) {
        break missingId;
      }

      id = R.id.left1_txt;
      TextView left1Txt = ViewBindings.findChildViewById(rootView, id);
      if (left1Txt == null) {
        break missingId;
      }

      id = R.id.left_back;
      RelativeLayout leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.left_back_img;
      ImageView leftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (leftBackImg == null) {
        break missingId;
      }

      id = R.id.left_back_txt;
      TextView leftBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (leftBackTxt == null) {
        break missingId;
      }

      id = R.id.right1;
      RelativeLayout right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right1_img;
      ImageView right1Img = ViewBindings.findChildViewById(rootView, id);
      if (right1Img == null) {
        break missingId;
      }

      id = R.id.right1_txt;
      TextView right1Txt = ViewBindings.findChildViewById(rootView, id);
      if (right1Txt == null) {
        break missingId;
      }

      id = R.id.right2;
      RelativeLayout right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right2_img;
      ImageView right2Img = ViewBindings.findChildViewById(rootView, id);
      if (right2Img == null) {
        break missingId;
      }

      id = R.id.right2_txt;
      TextView right2Txt = ViewBindings.findChildViewById(rootView, id);
      if (right2Txt == null) {
        break missingId;
      }

      id = R.id.right3;
      RelativeLayout right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.right3_img;
      ImageView right3Img = ViewBindings.findChildViewById(rootView, id);
      if (right3Img == null) {
        break missingId;
      }

      id = R.id.right3_txt;
      TextView right3Txt = ViewBindings.findChildViewById(rootView, id);
      if (right3Txt == null) {
        break missingId;
      }

      // Only the root is cast explicitly; a root that is not a RelativeLayout throws
      // ClassCastException here, after all seventeen lookups have succeeded.
      return new BarResumeBinding((RelativeLayout) rootView, actionbar, cTitle, left1, left1Img,
          left1Txt, leftBack, leftBackImg, leftBackTxt, right1, right1Img, right1Txt, right2,
          right2Img, right2Txt, right3, right3Img, right3Txt);
    }
    // getResourceName yields a package:type/entry string, so a missing right3_txt, for instance,
    // gives a message ending in id/right3_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
