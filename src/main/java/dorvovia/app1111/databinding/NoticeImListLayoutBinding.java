/*
 * Wraps notice_im_list_layout and exposes its RecyclerView and SwipeRefreshLayout as typed fields
 * over a ConstraintLayout root. inflate creates the view tree and passes it to bind, which
 * resolves both IDs and throws a NullPointerException naming the first ID it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeImListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView noticeImRecycler;

  @NonNull
  public final SwipeRefreshLayout noticeImRefreshLayout;

  private NoticeImListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView noticeImRecycler,
      @NonNull SwipeRefreshLayout noticeImRefreshLayout) {
    this.rootView = rootView;
    this.noticeImRecycler = noticeImRecycler;
    this.noticeImRefreshLayout = noticeImRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeImListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeImListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done below when
    // requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.notice_im_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeImListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // notice_im_recycler is checked before notice_im_refreshLayout, so if both are absent the
    // error names the recycler.
    missingId: {
      id = R.id.notice_im_recycler;
      RecyclerView noticeImRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (noticeImRecycler == null) {
        break missingId;
      }

      // The found view must be a SwipeRefreshLayout or a subclass for the cast to hold.
      id = R.id.notice_im_refreshLayout;
      SwipeRefreshLayout noticeImRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeImRefreshLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, which matches
      // getRoot's return type.
      return new NoticeImListLayoutBinding((ConstraintLayout) rootView, noticeImRecycler,
          noticeImRefreshLayout);
    }
    // getResourceName turns the int ID left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
