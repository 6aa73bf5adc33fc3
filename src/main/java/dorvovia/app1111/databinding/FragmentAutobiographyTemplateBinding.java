/*
 * Binds the fragment_autobiography_template layout to eight typed fields under a ConstraintLayout
 * root: text views for magicContent, referrerClose, referrerSave and title, three
 * PersonaldataTabItem views, and a custom NavigationView toolbar. inflate parses the layout and
 * delegates to bind, which resolves each id in turn and builds the binding only after all eight
 * are found. Callers keep the returned object and reach views through its public final fields,
 * which are set once in the private constructor and never reassigned.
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
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;
import dorvovia.app1111.R;

public final class FragmentAutobiographyTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView magicContent;

  @NonNull
  public final TextView referrerClose;

  @NonNull
  public final TextView referrerSave;

  /**
   * The three tab item fields share a type but map to separate ids, tabItemSelfcontent1 to
   * tabItemSelfcontent3. Swapping those ids in the layout would swap which field each view fills.
   */
  @NonNull
  public final dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent1;

  @NonNull
  public final dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent2;

  @NonNull
  public final dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent3;

  @NonNull
  public final TextView title;

  /**
   * NavigationView here is the core_lib widget named in the import, not the Material component of
   * the same name.
   */
  @NonNull
  public final NavigationView toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentAutobiographyTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView magicContent, @NonNull TextView referrerClose, @NonNull TextView referrerSave, @NonNull dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent1, @NonNull dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent2, @NonNull dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent3, @NonNull TextView title, @NonNull NavigationView toolbar) {
    this.rootView = rootView;
    this.magicContent = magicContent;
    this.referrerClose = referrerClose;
    this.referrerSave = referrerSave;
    this.tabItemSelfcontent1 = tabItemSelfcontent1;
    this.tabItemSelfcontent2 = tabItemSelfcontent2;
    this.tabItemSelfcontent3 = tabItemSelfcontent3;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutobiographyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form uses no parent and no attach. The caller must add the result to a view
    // hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutobiographyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_autobiography_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutobiographyTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order. If tabItemSelfcontent2 is missing, magicContent
    // through tabItemSelfcontent1 are found, the break fires, and the exception names
    // tabItemSelfcontent2; later ids are never checked.
    missingId: {
      id = R.id.magicContent;
      TextView magicContent = ViewBindings.findChildViewById(rootView, id);
      if (magicContent == null) {
        break missingId;
      }

      id = R.id.referrerClose;
      TextView referrerClose = ViewBindings.findChildViewById(rootView, id);
      if (referrerClose == null) {
        break missingId;
      }

      id = R.id.referrerSave;
      TextView referrerSave = ViewBindings.findChildViewById(rootView, id);
      if (referrerSave == null) {
        break missingId;
      }

      id = R.id.tabItemSelfcontent1;
      dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSelfcontent1 == null) {
        break missingId;
      }

      id = R.id.tabItemSelfcontent2;
      dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSelfcontent2 == null) {
        break missingId;
      }

      id = R.id.tabItemSelfcontent3;
      dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem tabItemSelfcontent3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSelfcontent3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavigationView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAutobiographyTemplateBinding((ConstraintLayout) rootView, magicContent, referrerClose, referrerSave, tabItemSelfcontent1, tabItemSelfcontent2, tabItemSelfcontent3, title, toolbar);
    }
    // id here is the last one assigned before the break, so the message always matches the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
