/*
 * Gives typed access to the layout_edit_custom_address layout: a ConstraintLayout root with delete
 * and save buttons, a body container, a horizontal scroll view, three SelectedOptionView tags and
 * three sub-layouts. Each sub-layout is wrapped in its own nested binding. bind looks up every
 * view by id in field order, and for each sub-layout it finds the sub-layout's root view and at
 * once calls that binding class's bind on it. The result is either a binding holding all eleven
 * references or an exception raised here or by a nested bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.textField.SelectedOptionView;

public final class LayoutEditCustomAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnDeleteAddress;

  @NonNull
  public final MainButtonView btnSaveAddress;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * A nested binding rather than a view; its root is the view found under the
   * layoutCurrentLocationTag id.
   */
  @NonNull
  public final LayoutEditCustomAddressCurrentLocationBinding layoutCurrentLocationTag;

  @NonNull
  public final LayoutEditCustomAddressCustomTagBinding layoutCustomTag;

  @NonNull
  public final LayoutEditCustomAddressSchoolBinding layoutSchoolTag;

  @NonNull
  public final HorizontalScrollView scrollTag;

  @NonNull
  public final SelectedOptionView sovCurrentLocationTag;

  @NonNull
  public final SelectedOptionView sovCustomTag;

  @NonNull
  public final SelectedOptionView sovSchoolTag;

  /**
   * Private; only bind constructs it, passing views and nested bindings it has already resolved.
   */
  private LayoutEditCustomAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnDeleteAddress, @NonNull MainButtonView btnSaveAddress,
      @NonNull ConstraintLayout clBody,
      @NonNull LayoutEditCustomAddressCurrentLocationBinding layoutCurrentLocationTag,
      @NonNull LayoutEditCustomAddressCustomTagBinding layoutCustomTag,
      @NonNull LayoutEditCustomAddressSchoolBinding layoutSchoolTag,
      @NonNull HorizontalScrollView scrollTag,
      @NonNull SelectedOptionView sovCurrentLocationTag,
      @NonNull SelectedOptionView sovCustomTag, @NonNull SelectedOptionView sovSchoolTag) {
    this.rootView = rootView;
    this.btnDeleteAddress = btnDeleteAddress;
    this.btnSaveAddress = btnSaveAddress;
    this.clBody = clBody;
    this.layoutCurrentLocationTag = layoutCurrentLocationTag;
    this.layoutCustomTag = layoutCustomTag;
    this.layoutSchoolTag = layoutSchoolTag;
    this.scrollTag = scrollTag;
    this.sovCurrentLocationTag = sovCurrentLocationTag;
    this.sovCustomTag = sovCustomTag;
    this.sovSchoolTag = sovSchoolTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCustomAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_custom_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCustomAddressBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    // Lookups follow field order, so if btnSaveAddress and sovSchoolTag are both absent the
    // message names btnSaveAddress.
    missingId: {
      id = R.id.btnDeleteAddress;
      MainButtonView btnDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btnSaveAddress;
      MainButtonView btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.layoutCurrentLocationTag;
      // Kept as a plain View here; the nested bind below applies its own root cast.
      View layoutCurrentLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLocationTag == null) {
        break missingId;
      }
      // Bound straight away, so a child missing inside this sub-layout throws before any later
      // view here is checked; for example, without edCurrentLocation inside it, the message names
      // edCurrentLocation even if scrollTag is also missing.
      LayoutEditCustomAddressCurrentLocationBinding binding_layoutCurrentLocationTag = LayoutEditCustomAddressCurrentLocationBinding.bind(layoutCurrentLocationTag);

      id = R.id.layoutCustomTag;
      View layoutCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomTag == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, since nothing here catches it.
      LayoutEditCustomAddressCustomTagBinding binding_layoutCustomTag = LayoutEditCustomAddressCustomTagBinding.bind(layoutCustomTag);

      id = R.id.layoutSchoolTag;
      View layoutSchoolTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchoolTag == null) {
        break missingId;
      }
      LayoutEditCustomAddressSchoolBinding binding_layoutSchoolTag = LayoutEditCustomAddressSchoolBinding.bind(layoutSchoolTag);

      id = R.id.scrollTag;
      HorizontalScrollView scrollTag = ViewBindings.findChildViewById(rootView, id);
      if (scrollTag == null) {
        break missingId;
      }

      id = R.id.sovCurrentLocationTag;
      // The SelectedOptionView tags are looked up after the sub-layouts, so a failure inside a
      // sub-layout is reported ahead of any missing tag.
      SelectedOptionView sovCurrentLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (sovCurrentLocationTag == null) {
        break missingId;
      }

      id = R.id.sovCustomTag;
      SelectedOptionView sovCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (sovCustomTag == null) {
        break missingId;
      }

      id = R.id.sovSchoolTag;
      SelectedOptionView sovSchoolTag = ViewBindings.findChildViewById(rootView, id);
      if (sovSchoolTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutEditCustomAddressBinding((ConstraintLayout) rootView, btnDeleteAddress,
          btnSaveAddress, clBody, binding_layoutCurrentLocationTag, binding_layoutCustomTag,
          binding_layoutSchoolTag, scrollTag, sovCurrentLocationTag, sovCustomTag, sovSchoolTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
