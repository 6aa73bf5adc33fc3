/*
 * Builds or wraps the delivery_success_layout view tree and resolves eight required descendant
 * views into final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind looks the views up in a fixed order and constructs the binding only when every
 * one is found. Otherwise it throws a NullPointerException naming the missing id, so no
 * half-filled binding ever exists.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomLayoutView;

public final class DeliverySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelDeliver;

  @NonNull
  public final CustomLayoutView customActivityLayout;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final TextView lookRecord;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DeliverySuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelDeliver, @NonNull CustomLayoutView customActivityLayout,
      @NonNull ImageView imageAd, @NonNull TextView lookRecord, @NonNull TextView timeText,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelDeliver = cancelDeliver;
    this.customActivityLayout = customActivityLayout;
    this.imageAd = imageAd;
    this.lookRecord = lookRecord;
    this.timeText = timeText;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params here, and
    // the optional addView below keeps the returned root the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.delivery_success_layout, parent, false);
    // Asking for attachment needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySuccessLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out of the labelled block it still
    // names the view that failed; reaching the return means all eight were found.
    int id;
    missingId: {
      id = R.id.cancel_deliver;
      LinearLayout cancelDeliver = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeliver == null) {
        break missingId;
      }

      id = R.id.custom_activity_layout;
      CustomLayoutView customActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (customActivityLayout == null) {
        break missingId;
      }

      id = R.id.image_ad;
      ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.look_record;
      TextView lookRecord = ViewBindings.findChildViewById(rootView, id);
      if (lookRecord == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast, even when all children are present.
      return new DeliverySuccessLayoutBinding((LinearLayout) rootView, cancelDeliver,
          customActivityLayout, imageAd, lookRecord, timeText, tvCancel, tvContent, tvTitle);
    }
    // Example: if only tvContent is absent, the first six lookups succeed and the break leaves id
    // at R.id.tvContent. tvTitle is never checked, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
