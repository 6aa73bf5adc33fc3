/*
 * Holds typed references to the views of the fragment_foreigners_verify layout so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree from that layout
 * and pass its root to bind. bind looks up each of the twenty-one child views by id and hands
 * them, with the root, to the private constructor. Every route to an instance goes through bind,
 * so a layout that lacks any listed id fails with a NullPointerException naming that id rather
 * than yielding a partly filled object. The object keeps no other state, and getRoot returns the
 * top ConstraintLayout for callers that need the whole layout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.alert.AlertView;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.checkbox.CheckboxView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. All references are
 * final and set once in the constructor.
 */
public final class FragmentForeignersVerifyBinding implements ViewBinding {

  /**
   * Private, so outside code reaches the root only through getRoot. It holds the same view that
   * was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this holds the view whose id matches the field name. bind never
   * passes null, so callers need no null checks on these references.
   */
  @NonNull
  public final AlertView avUploadFailed;

  @NonNull
  public final AlertView avUploadHint;

  /**
   * A Barrier draws nothing itself, yet bind still requires its id, so dropping it from the layout
   * makes every bind call throw.
   */
  @NonNull
  public final Barrier barrierFilename;

  @NonNull
  public final MainButtonView btnReUpload;

  @NonNull
  public final MainButtonView btnSend;

  @NonNull
  public final MainButtonView btnUploadFile;

  @NonNull
  public final MainButtonView btnUploadPhoto;

  @NonNull
  public final MaterialCardView cardUploading;

  @NonNull
  public final CheckboxView cbAgree;

  @NonNull
  public final ConstraintLayout clUploadTools;

  @NonNull
  public final ConstraintLayout clUploaded;

  @NonNull
  public final MaterialDivider dividerLeft;

  @NonNull
  public final MaterialDivider dividerRight;

  @NonNull
  public final AppCompatImageView imgRemoveFile;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvUploadFilename;

  @NonNull
  public final TextView tvUploading;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null. The argument order must match the call in bind, because several parameters share a
   * type and swapping two of them would still compile.
   */
  private FragmentForeignersVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView avUploadFailed, @NonNull AlertView avUploadHint,
      @NonNull Barrier barrierFilename, @NonNull MainButtonView btnReUpload,
      @NonNull MainButtonView btnSend, @NonNull MainButtonView btnUploadFile,
      @NonNull MainButtonView btnUploadPhoto, @NonNull MaterialCardView cardUploading,
      @NonNull CheckboxView cbAgree, @NonNull ConstraintLayout clUploadTools,
      @NonNull ConstraintLayout clUploaded, @NonNull MaterialDivider dividerLeft,
      @NonNull MaterialDivider dividerRight, @NonNull AppCompatImageView imgRemoveFile,
      @NonNull NavigationView navTopBar, @NonNull NestedScrollView scroller,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvDivider,
      @NonNull TextView tvUploadFilename, @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.avUploadFailed = avUploadFailed;
    this.avUploadHint = avUploadHint;
    this.barrierFilename = barrierFilename;
    this.btnReUpload = btnReUpload;
    this.btnSend = btnSend;
    this.btnUploadFile = btnUploadFile;
    this.btnUploadPhoto = btnUploadPhoto;
    this.cardUploading = cardUploading;
    this.cbAgree = cbAgree;
    this.clUploadTools = clUploadTools;
    this.clUploaded = clUploaded;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.imgRemoveFile = imgRemoveFile;
    this.navTopBar = navTopBar;
    this.scroller = scroller;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDivider = tvDivider;
    this.tvUploadFilename = tvUploadFilename;
    this.tvUploading = tvUploading;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls yield the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. Without a parent, the
   * layout_ attributes of the root element are not turned into layout parameters.
   */
  @NonNull
  public static FragmentForeignersVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; with a null parent, parent.addView throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentForeignersVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so parent only supplies layout parameters, then adds the view itself
    // afterwards. Letting the inflater attach would make it return the parent instead of the
    // layout's own root, which bind could not use as the root.
    View root = inflater.inflate(R.layout.fragment_foreigners_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the fixed order below and stops at the first that is absent. If both
   * avUploadFailed and tvUploading are missing, only avUploadFailed is reported. Lookups go
   * through ViewBindings.findChildViewById, which searches the children of rootView.
   */
  @NonNull
  public static FragmentForeignersVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.avUploadFailed;
      AlertView avUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (avUploadFailed == null) {
        break missingId;
      }

      id = R.id.avUploadHint;
      AlertView avUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (avUploadHint == null) {
        break missingId;
      }

      id = R.id.barrierFilename;
      Barrier barrierFilename = ViewBindings.findChildViewById(rootView, id);
      if (barrierFilename == null) {
        break missingId;
      }

      id = R.id.btnReUpload;
      MainButtonView btnReUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnReUpload == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MainButtonView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnUploadFile;
      MainButtonView btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.btnUploadPhoto;
      MainButtonView btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.cardUploading;
      MaterialCardView cardUploading = ViewBindings.findChildViewById(rootView, id);
      if (cardUploading == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckboxView cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.clUploadTools;
      ConstraintLayout clUploadTools = ViewBindings.findChildViewById(rootView, id);
      if (clUploadTools == null) {
        break missingId;
      }

      id = R.id.clUploaded;
      ConstraintLayout clUploaded = ViewBindings.findChildViewById(rootView, id);
      if (clUploaded == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      MaterialDivider dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      MaterialDivider dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.imgRemoveFile;
      AppCompatImageView imgRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveFile == null) {
        break missingId;
      }

      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvUploadFilename;
      TextView tvUploadFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFilename == null) {
        break missingId;
      }

      id = R.id.tvUploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // The cast runs only after all twenty-one lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view message.
      return new FragmentForeignersVerifyBinding((ConstraintLayout) rootView, avUploadFailed,
          avUploadHint, barrierFilename, btnReUpload, btnSend, btnUploadFile, btnUploadPhoto,
          cardUploading, cbAgree, clUploadTools, clUploaded, dividerLeft, dividerRight,
          imgRemoveFile, navTopBar, scroller, tvCancel, tvContent, tvDivider, tvUploadFilename,
          tvUploading);
    }
    // Turns the numeric id into its resource name for the message, for example an absent cbAgree
    // reports dorvovia.app1111:id/cbAgree.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the labeled block otherwise ends in return. bind
    // therefore never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
