/*
 * Gives typed access to the views of the notice_company_layout screen, including a nested binding
 * for the included no-data block. inflate builds the tree from that layout without attaching it
 * through the inflater, optionally adds it to the parent, and passes it to bind. bind looks up
 * each required child in a fixed order, stops at the first one that is absent and throws, and
 * otherwise builds the binding with every field set once. The root view is cast to
 * ConstraintLayout for the constructor call, and getRoot returns it with that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeCompanyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout companiesSend;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView imageMailType;

  @NonNull
  public final ImageView imageWillReply;

  @NonNull
  public final ImageView keepPromisesHelperButton;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mailType;

  /**
   * Binding for the included no-data view rather than the view itself; its own children are
   * reached through it.
   */
  @NonNull
  public final NoticeNoDataLayoutBinding nodataLayout;

  @NonNull
  public final RecyclerView noticeCompanyRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView tvCompaniesSend;

  @NonNull
  public final TextView tvMailType;

  @NonNull
  public final TextView tvWillReply;

  @NonNull
  public final LinearLayout willReplyStatus;

  /**
   * Called only from bind once all fifteen child lookups and the nested bind have succeeded.
   */
  private NoticeCompanyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout companiesSend, @NonNull LinearLayout filterLayout,
      @NonNull ImageView imageMailType, @NonNull ImageView imageWillReply,
      @NonNull ImageView keepPromisesHelperButton, @NonNull View line,
      @NonNull LinearLayout mailType, @NonNull NoticeNoDataLayoutBinding nodataLayout,
      @NonNull RecyclerView noticeCompanyRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView textCount, @NonNull TextView tvCompaniesSend,
      @NonNull TextView tvMailType, @NonNull TextView tvWillReply,
      @NonNull LinearLayout willReplyStatus) {
    this.rootView = rootView;
    this.companiesSend = companiesSend;
    this.filterLayout = filterLayout;
    this.imageMailType = imageMailType;
    this.imageWillReply = imageWillReply;
    this.keepPromisesHelperButton = keepPromisesHelperButton;
    this.line = line;
    this.mailType = mailType;
    this.nodataLayout = nodataLayout;
    this.noticeCompanyRecycler = noticeCompanyRecycler;
    this.refreshLayout = refreshLayout;
    this.textCount = textCount;
    this.tvCompaniesSend = tvCompaniesSend;
    this.tvMailType = tvMailType;
    this.tvWillReply = tvWillReply;
    this.willReplyStatus = willReplyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately with
    // addView so the returned view is always the inflated root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.notice_company_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCompanyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Because id is overwritten before every lookup, the exception reports the first absent view
    // in the order below even when later views are absent too.
    missingId: {
      id = R.id.companies_send;
      LinearLayout companiesSend = ViewBindings.findChildViewById(rootView, id);
      if (companiesSend == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.image_mail_type;
      ImageView imageMailType = ViewBindings.findChildViewById(rootView, id);
      if (imageMailType == null) {
        break missingId;
      }

      id = R.id.image_will_reply;
      ImageView imageWillReply = ViewBindings.findChildViewById(rootView, id);
      if (imageWillReply == null) {
        break missingId;
      }

      id = R.id.keep_promises_helper_button;
      ImageView keepPromisesHelperButton = ViewBindings.findChildViewById(rootView, id);
      if (keepPromisesHelperButton == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mail_type;
      LinearLayout mailType = ViewBindings.findChildViewById(rootView, id);
      if (mailType == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      // The included layout is first found as a plain View; if it is absent the block exits here
      // with id still set to nodata_layout, before the nested bind is attempted.
      View nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates straight out of this method, bypassing the
      // missing-id message below.
      NoticeNoDataLayoutBinding nodataBinding = NoticeNoDataLayoutBinding.bind(nodata);

      id = R.id.notice_company_recycler;
      RecyclerView noticeCompanyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.tvCompaniesSend;
      TextView tvCompaniesSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCompaniesSend == null) {
        break missingId;
      }

      id = R.id.tvMailType;
      TextView tvMailType = ViewBindings.findChildViewById(rootView, id);
      if (tvMailType == null) {
        break missingId;
      }

      id = R.id.tvWillReply;
      TextView tvWillReply = ViewBindings.findChildViewById(rootView, id);
      if (tvWillReply == null) {
        break missingId;
      }

      id = R.id.will_reply_status;
      LinearLayout willReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (willReplyStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type fails here
      // with ClassCastException after all lookups have passed.
      return new NoticeCompanyLayoutBinding((ConstraintLayout) rootView, companiesSend, filterLayout,
          imageMailType, imageWillReply, keepPromisesHelperButton, line, mailType, nodataBinding,
          noticeCompanyRecycler, refreshLayout, textCount, tvCompaniesSend, tvMailType, tvWillReply,
          willReplyStatus);
    }
    // Reached only through a break; turns the recorded id into its resource name, in
    // package:type/entry form, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
