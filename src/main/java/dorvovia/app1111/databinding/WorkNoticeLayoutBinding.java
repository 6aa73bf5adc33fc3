/*
 * Binds work_notice_layout, a ConstraintLayout that contains an included no-data layout and a
 * StickyView. bind finds no_data_layout first and wraps it in its own NoticeNoDataLayoutBinding,
 * then finds notice_work_recycler. If either id has no view, it throws a NullPointerException
 * naming that id. Callers reach the included layout's children through the nested noDataLayout
 * binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class WorkNoticeLayoutBinding implements ViewBinding {

    /**
     * Holds the binding made from the view found under no_data_layout, not that view itself.
     */
    @NonNull
    public final NoticeNoDataLayoutBinding noDataLayout;

    @NonNull
    public final StickyView noticeWorkRecycler;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static WorkNoticeLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.no_data_layout;
            // Looked up as a plain View because it is handed on to NoticeNoDataLayoutBinding.bind
            // rather than stored.
            View noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            // This runs before notice_work_recycler is looked up, so the nested bind happens even
            // when the recycler later turns out to be missing.
            NoticeNoDataLayoutBinding binding_noDataLayout = NoticeNoDataLayoutBinding.bind(noDataLayout);

            id = R.id.notice_work_recycler;
            StickyView noticeWorkRecycler = ViewBindings.findChildViewById(rootView, id);
            if (noticeWorkRecycler == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new WorkNoticeLayoutBinding((ConstraintLayout) rootView, binding_noDataLayout,
                noticeWorkRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WorkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attaching happens through addView when requested
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.work_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private WorkNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull NoticeNoDataLayoutBinding noDataLayout,
        @NonNull StickyView noticeWorkRecycler) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.noticeWorkRecycler = noticeWorkRecycler;
    }
}
