/*
 * Binds the company_detail_content_layout tree: it inflates the layout, then finds each required
 * child by id and keeps typed references, including a nested binding for an included
 * welfare-warnings block. Both inflate methods funnel into bind, which either returns an object
 * with every field set or throws an exception naming the first missing id. The root LinearLayout
 * is held twice, as rootView and as mainLayout, so changes through either field act on the same
 * view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

/**
 * Construction goes through bind only, which keeps all fields non-null; welfareWarnings is the one
 * field that holds a binding object rather than a view.
 */
public final class CompanyDetailContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout addInfoLayout;

  @NonNull
  public final LinearLayout addprodLayout;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout benefitLayout;

  @NonNull
  public final RecyclerView companyImgRecyclerview;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any view class at title_circle fits this field without a cast.
   */
  @NonNull
  public final View titleCircle;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Binding for the included view found at welfare_warnings, created by that class's own bind.
   */
  @NonNull
  public final ViewWelfareWarningsBinding welfareWarnings;

  /**
   * Takes the root separately from mainLayout, although bind passes the same object for both.
   */
  private CompanyDetailContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout addInfoLayout, @NonNull LinearLayout addprodLayout,
      @NonNull LinearLayout backgroundLayout, @NonNull LinearLayout benefitLayout,
      @NonNull RecyclerView companyImgRecyclerview, @NonNull TextView content,
      @NonNull TextView content2, @NonNull LinearLayout mainLayout, @NonNull TextView title,
      @NonNull View titleCircle, @NonNull LinearLayout titleLayout,
      @NonNull ViewWelfareWarningsBinding welfareWarnings) {
    this.rootView = rootView;
    this.addInfoLayout = addInfoLayout;
    this.addprodLayout = addprodLayout;
    this.backgroundLayout = backgroundLayout;
    this.benefitLayout = benefitLayout;
    this.companyImgRecyclerview = companyImgRecyclerview;
    this.content = content;
    this.content2 = content2;
    this.mainLayout = mainLayout;
    this.title = title;
    this.titleCircle = titleCircle;
    this.titleLayout = titleLayout;
    this.welfareWarnings = welfareWarnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as above: inflate detached, attach by hand, then bind the inflated root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.company_detail_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyDetailContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addInfoLayout;
      FlexboxLayout addInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addInfoLayout == null) {
        break missingId;
      }

      id = R.id.addprod_layout;
      LinearLayout addprodLayout = ViewBindings.findChildViewById(rootView, id);
      if (addprodLayout == null) {
        break missingId;
      }

      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.benefitLayout;
      LinearLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.company_img_recyclerview;
      RecyclerView companyImgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (companyImgRecyclerview == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      // The root itself is the main layout, so no lookup or id check is made and this step cannot
      // reach the missing-view path. If the root is not a LinearLayout, this cast throws
      // ClassCastException, after the first seven lookups have passed.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_circle;
      View titleCircle = ViewBindings.findChildViewById(rootView, id);
      if (titleCircle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.welfare_warnings;
      // The include is looked up as a plain View and checked for null here, so a missing include
      // is reported with the welfare_warnings id.
      View welfareWarnings = ViewBindings.findChildViewById(rootView, id);
      if (welfareWarnings == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown from that call and is not turned into this
      // method's missing-id message.
      ViewWelfareWarningsBinding binding_welfareWarnings = ViewWelfareWarningsBinding.bind(welfareWarnings);

      return new CompanyDetailContentLayoutBinding((LinearLayout) rootView, addInfoLayout,
          addprodLayout, backgroundLayout, benefitLayout, companyImgRecyclerview, content, content2,
          mainLayout, title, titleCircle, titleLayout, binding_welfareWarnings);
    }
    // Reached only through a break; the id that failed is converted to its resource name, and
    // getResourceName would throw instead if that id were unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
