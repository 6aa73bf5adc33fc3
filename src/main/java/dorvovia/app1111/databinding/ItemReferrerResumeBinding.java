/*
 * Wraps one inflated item_referrer_resume layout, holding typed references to its LinearLayout
 * root and fifteen child views so callers can read and set them without repeated lookups.
 * Instances come only from bind, called directly on an existing view or through either inflate
 * method, both of which end in bind. bind resolves each child id in a fixed order and stops at the
 * first one not found, throwing with that id's resource name, so a binding either holds every view
 * or is never created. The root is also exposed as autobiographyLayout, the same object getRoot
 * returns.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemReferrerResumeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same view here and to
   * autobiographyLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout autobiographyLayout;

  @NonNull
  public final TextView inputRecommcompany;

  @NonNull
  public final TextView inputRecommemail;

  @NonNull
  public final TextView inputRecommmobile;

  @NonNull
  public final TextView inputRecommname;

  @NonNull
  public final TextView inputRecommtel;

  @NonNull
  public final TextView inputRecommtitle;

  @NonNull
  public final LinearLayout layoutCompanyPhone;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutWhite;

  @NonNull
  public final TextView recommcompanyTitle;

  @NonNull
  public final TextView recommemailTitle;

  @NonNull
  public final TextView recommmobileTitle;

  @NonNull
  public final TextView recommtelTitle;

  @NonNull
  public final TextView recommtitleTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null as
   * the annotations state.
   */
  private ItemReferrerResumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autobiographyLayout, @NonNull TextView inputRecommcompany,
      @NonNull TextView inputRecommemail, @NonNull TextView inputRecommmobile,
      @NonNull TextView inputRecommname, @NonNull TextView inputRecommtel,
      @NonNull TextView inputRecommtitle, @NonNull LinearLayout layoutCompanyPhone,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutWhite, @NonNull TextView recommcompanyTitle,
      @NonNull TextView recommemailTitle, @NonNull TextView recommmobileTitle,
      @NonNull TextView recommtelTitle, @NonNull TextView recommtitleTitle) {
    this.rootView = rootView;
    this.autobiographyLayout = autobiographyLayout;
    this.inputRecommcompany = inputRecommcompany;
    this.inputRecommemail = inputRecommemail;
    this.inputRecommmobile = inputRecommmobile;
    this.inputRecommname = inputRecommname;
    this.inputRecommtel = inputRecommtel;
    this.inputRecommtitle = inputRecommtitle;
    this.layoutCompanyPhone = layoutCompanyPhone;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutWhite = layoutWhite;
    this.recommcompanyTitle = recommcompanyTitle;
    this.recommemailTitle = recommemailTitle;
    this.recommmobileTitle = recommmobileTitle;
    this.recommtelTitle = recommtelTitle;
    this.recommtitleTitle = recommtitleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; use the three-argument form when the view will sit in a ViewGroup.
   */
  @NonNull
  public static ItemReferrerResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferrerResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false to the inflater, so the parent only supplies layout params; any
    // attaching is done by hand below, which lets bind run on the layout's own root in both cases.
    View root = inflater.inflate(R.layout.item_referrer_resume, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if rootView is
   * not a LinearLayout or a found child has the wrong widget type.
   */
  @NonNull
  public static ItemReferrerResumeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // The root doubles as autobiographyLayout; this cast fails before any lookup if the root is
      // another kind of view.
      LinearLayout autobiographyLayout = (LinearLayout) rootView;

      // Lookups run in this order and id is set before each one, so when several views are
      // missing, the message names the first in this sequence.
      id = R.id.input_recommcompany;
      // findChildViewById returns null when no view with this id is under rootView; the assignment
      // to TextView casts what it finds, so an id on another widget type throws ClassCastException
      // instead.
      TextView inputRecommcompany = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommcompany == null) {
        break missingId;
      }

      id = R.id.input_recommemail;
      TextView inputRecommemail = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommemail == null) {
        break missingId;
      }

      id = R.id.input_recommmobile;
      TextView inputRecommmobile = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommmobile == null) {
        break missingId;
      }

      id = R.id.input_recommname;
      TextView inputRecommname = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommname == null) {
        break missingId;
      }

      id = R.id.input_recommtel;
      TextView inputRecommtel = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommtel == null) {
        break missingId;
      }

      id = R.id.input_recommtitle;
      TextView inputRecommtitle = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommtitle == null) {
        break missingId;
      }

      id = R.id.layout_company_phone;
      LinearLayout layoutCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyPhone == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_white;
      LinearLayout layoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhite == null) {
        break missingId;
      }

      id = R.id.recommcompany_title;
      TextView recommcompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommcompanyTitle == null) {
        break missingId;
      }

      id = R.id.recommemail_title;
      TextView recommemailTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommemailTitle == null) {
        break missingId;
      }

      id = R.id.recommmobile_title;
      TextView recommmobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommmobileTitle == null) {
        break missingId;
      }

      id = R.id.recommtel_title;
      TextView recommtelTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommtelTitle == null) {
        break missingId;
      }

      id = R.id.recommtitle_title;
      TextView recommtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommtitleTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root is passed twice, as
      // rootView and as autobiographyLayout.
      return new ItemReferrerResumeBinding((LinearLayout) rootView, autobiographyLayout,
          inputRecommcompany, inputRecommemail, inputRecommmobile, inputRecommname, inputRecommtel,
          inputRecommtitle, layoutCompanyPhone, layoutEmail, layoutPhone, layoutWhite,
          recommcompanyTitle, recommemailTitle, recommmobileTitle, recommtelTitle, recommtitleTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, e.g. a missing
    // input_recommemail is reported as something like dorvovia.app1111:id/input_recommemail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
