/*
 * Inflates or adopts the autobiography_layout view tree and exposes its thirteen required
 * descendant views as typed final fields. Both inflate overloads pass their result to bind. bind
 * looks each ID up under the given root in a fixed order, and it either builds the binding with
 * every view present or throws at the first ID it cannot find. Instances cannot change once built,
 * so each field refers to the same view for the binding's lifetime, and getRoot returns the
 * LinearLayout the tree was bound from.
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

public final class AutobiographyLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, set from the view handed to bind after a cast to LinearLayout; unlike
   * the public fields, it is not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addChineseAutobiography;

  @NonNull
  public final RelativeLayout addForeignLanguageAutobiography;

  @NonNull
  public final TextView addName;

  @NonNull
  public final TextView addNewdialect;

  @NonNull
  public final TextView chineseAutobiographyHeader;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView foreignLanguageAutobiographyHeader;

  @NonNull
  public final LinearLayout layoutAutobiography;

  @NonNull
  public final RecyclerView listChineseAutobiography;

  @NonNull
  public final RecyclerView listForeignLanguageAutobiography;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; the constructor itself checks nothing and just stores each argument.
   */
  private AutobiographyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addChineseAutobiography,
      @NonNull RelativeLayout addForeignLanguageAutobiography, @NonNull TextView addName,
      @NonNull TextView addNewdialect, @NonNull TextView chineseAutobiographyHeader,
      @NonNull TextView edit, @NonNull TextView foreignLanguageAutobiographyHeader,
      @NonNull LinearLayout layoutAutobiography,
      @NonNull RecyclerView listChineseAutobiography,
      @NonNull RecyclerView listForeignLanguageAutobiography,
      @NonNull RelativeLayout resumeTitleBar, @NonNull TextView title,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.addChineseAutobiography = addChineseAutobiography;
    this.addForeignLanguageAutobiography = addForeignLanguageAutobiography;
    this.addName = addName;
    this.addNewdialect = addNewdialect;
    this.chineseAutobiographyHeader = chineseAutobiographyHeader;
    this.edit = edit;
    this.foreignLanguageAutobiographyHeader = foreignLanguageAutobiographyHeader;
    this.layoutAutobiography = layoutAutobiography;
    this.listChineseAutobiography = listChineseAutobiography;
    this.listForeignLanguageAutobiography = listForeignLanguageAutobiography;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutobiographyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout parameters from, so layout_
    // attributes on the root element are not applied; use the three-argument form when those
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutobiographyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, while attaching
    // is done separately below; with attachToParent true the parent must be non-null, otherwise
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.autobiography_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutobiographyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view, and control skips the return and goes to the throw.
    missingId: {
      id = R.id.add_chinese_autobiography;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself, and it returns null when the root is not a ViewGroup, so this first
      // lookup fails for such a root.
      RelativeLayout addChineseAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (addChineseAutobiography == null) {
        break missingId;
      }

      id = R.id.add_foreign_language_autobiography;
      RelativeLayout addForeignLanguageAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (addForeignLanguageAutobiography == null) {
        break missingId;
      }

      id = R.id.add_name;
      TextView addName = ViewBindings.findChildViewById(rootView, id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.add_newdialect;
      TextView addNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (addNewdialect == null) {
        break missingId;
      }

      id = R.id.chinese_autobiography_header;
      TextView chineseAutobiographyHeader = ViewBindings.findChildViewById(rootView, id);
      if (chineseAutobiographyHeader == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.foreign_language_autobiography_header;
      TextView foreignLanguageAutobiographyHeader = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageAutobiographyHeader == null) {
        break missingId;
      }

      id = R.id.layout_autobiography;
      LinearLayout layoutAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutobiography == null) {
        break missingId;
      }

      id = R.id.list_chinese_autobiography;
      RecyclerView listChineseAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (listChineseAutobiography == null) {
        break missingId;
      }

      id = R.id.list_foreign_language_autobiography;
      RecyclerView listForeignLanguageAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (listForeignLanguageAutobiography == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout,
      // even after all thirteen lookups have succeeded.
      return new AutobiographyLayoutBinding((LinearLayout) rootView, addChineseAutobiography,
          addForeignLanguageAutobiography, addName, addNewdialect, chineseAutobiographyHeader,
          edit, foreignLanguageAutobiographyHeader, layoutAutobiography, listChineseAutobiography,
          listForeignLanguageAutobiography, resumeTitleBar, title, titleBack);
    }
    // For example, if add_chinese_autobiography and add_foreign_language_autobiography are found
    // but add_name is not, id still holds R.id.add_name and the message ends with that name in
    // package:id/add_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
