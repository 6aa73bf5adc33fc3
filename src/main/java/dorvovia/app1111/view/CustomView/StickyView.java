/*
 * Compound layout that inflates a list and a pinned header view and wires them together.
 * Construction installs a vertical wrap-content layout manager and a divider decoration. Setting
 * either adapter type adds a StickHeaderDecoration holding the header view, its text and that
 * adapter, then attaches the adapter to the list.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.WrapContentLinearLayoutManager;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewDiffAdapter;
import dorvovia.app1111.view.Search.SearchList.StickHeaderDecoration;

public class StickyView extends RelativeLayout {
    private TextView stickyText;
    private RecyclerView mRecyclerView;
    private RelativeLayout stickyView;
    Context context;
    public StickyView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StickyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public StickyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
    /**
     * Inflation must come first, since initView looks up children that only exist once
     * sticky_layout has been added to this view.
     */
    private void init(){
        View.inflate(getContext(), R.layout.sticky_layout, this);
        initView();
    }
    private void initView(){
        mRecyclerView = findViewById(R.id.rv_list);
        stickyView = findViewById(R.id.sticky_view);
        stickyText = findViewById(R.id.sticky_text);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.recyclerview_divider);
        // getDrawable can return null, in which case the decoration keeps the drawable it loaded
        // itself.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }
    public RelativeLayout getStickyView(){
        return stickyView;
    }
    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }
    /**
     * Only the decoration at index 0 is removed, which is the divider added in initView; calling
     * this again after an adapter setter has run would remove the sticky-header decoration
     * instead.
     */
    public void hideDivider(){
        if(mRecyclerView.getItemDecorationCount() > 0){
            mRecyclerView.removeItemDecoration(mRecyclerView.getItemDecorationAt(0));
        }
    }
    /**
     * Puts the item at position with its top height pixels below the list's top edge; negative
     * positions and a missing layout manager are ignored, and the cast relies on the
     * LinearLayoutManager installed in initView.
     */
    public void scrollToPosition(int position,int height){
        if(mRecyclerView. getLayoutManager() == null || position < 0){
            return;
        }
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position,height);
    }
    /**
     * Null adapters are ignored, and each call adds another header decoration without removing
     * earlier ones.
     */
    public void setStickyViewAdapter(StickyViewAdapter adapter){
        if (adapter != null){
            mRecyclerView.addItemDecoration(new StickHeaderDecoration(context,stickyView,stickyText,adapter,null));
            mRecyclerView.setAdapter(adapter);
        }
    }
    public void setStickyViewDiffAdapter(StickyViewDiffAdapter adapter){
        if (adapter != null){
            mRecyclerView.addItemDecoration(new StickHeaderDecoration(context,stickyView,stickyText,null,adapter));
            mRecyclerView.setAdapter(adapter);
        }
    }
}
