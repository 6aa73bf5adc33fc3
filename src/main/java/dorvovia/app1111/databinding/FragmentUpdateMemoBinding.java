/*
 * Gives typed access to the views of the fragment_update_memo layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes the root to bind, which looks up fourteen
 * children by ID in declaration order and throws on the first one absent. Every field of a built
 * holder is a non-null final reference into the tree that getRoot returns.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentUpdateMemoBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout; unlike the public fields, it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout dataTitle;

  @NonNull
  public final LinearLayout dataValue;

  @NonNull
  public final TextView resetMemoData;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * titleEdit and valueEdit are EditText fields. Their getText returns an Editable, so callers
   * need toString to get a String.
   */
  @NonNull
  public final EditText titleEdit;

  /**
   * titleLine and valueLine are typed only as View, so only base View methods such as
   * setVisibility or setBackgroundColor apply without a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText valueEdit;

  @NonNull
  public final View valueLine;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueTextCount;

  /**
   * Private; bind is the one caller and passes only views it has already found.
   */
  private FragmentUpdateMemoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull RelativeLayout bottomBar,
      @NonNull LinearLayout dataTitle, @NonNull LinearLayout dataValue,
      @NonNull TextView resetMemoData, @NonNull TextView save, @NonNull RelativeLayout titleBar,
      @NonNull EditText titleEdit, @NonNull View titleLine, @NonNull TextView titleText,
      @NonNull EditText valueEdit, @NonNull View valueLine, @NonNull TextView valueText,
      @NonNull TextView valueTextCount) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.bottomBar = bottomBar;
    this.dataTitle = dataTitle;
    this.dataValue = dataValue;
    this.resetMemoData = resetMemoData;
    this.save = save;
    this.titleBar = titleBar;
    this.titleEdit = titleEdit;
    this.titleLine = titleLine;
    this.titleText = titleText;
    this.valueEdit = valueEdit;
    this.valueLine = valueLine;
    this.valueText = valueText;
    this.valueTextCount = valueTextCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root are not turned into layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not parent, comes back. addView then attaches it,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateMemoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its ID.
    int id;
    // Lookups run top to bottom and id is set before each one, so a break leaves id on the first
    // absent view. For example, a layout missing both save and value_edit reports only save.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.data_title;
      LinearLayout dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.data_value;
      LinearLayout dataValue = ViewBindings.findChildViewById(rootView, id);
      if (dataValue == null) {
        break missingId;
      }

      id = R.id.reset_memo_data;
      TextView resetMemoData = ViewBindings.findChildViewById(rootView, id);
      if (resetMemoData == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_edit;
      EditText valueEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueEdit == null) {
        break missingId;
      }

      id = R.id.value_line;
      View valueLine = ViewBindings.findChildViewById(rootView, id);
      if (valueLine == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.value_text_count;
      TextView valueTextCount = ViewBindings.findChildViewById(rootView, id);
      if (valueTextCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentUpdateMemoBinding((RelativeLayout) rootView, backPressIcon, bottomBar,
          dataTitle, dataValue, resetMemoData, save, titleBar, titleEdit, titleLine, titleText,
          valueEdit, valueLine, valueText, valueTextCount);
    }
    // getResourceName maps the numeric ID to a readable package:id/entry name, so the message
    // shows, for example, id/title_line instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
