/*
 * Bottom-sheet dialog holding a close button, a vertical divided list and a title, all built in
 * the constructor through setupView. Callers then take the list via getRecyclerView to attach
 * their own adapter, and set the heading with setTitle. The close listener only dismisses the
 * dialog, and getColoseBtnListener hands the same instance out for reuse.
 */
package dorvovia.app1111.view.newResume;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dorvovia.app1111.R;

public class CropPhotoBottomSheet extends BottomSheetDialog {
    private ImageButton closeButton;
    private RecyclerView recyclerView;
    private TextView title;
    private BaseActivity baseActivity;
    private Context mContext;

    public CropPhotoBottomSheet(BaseActivity baseActivity, @NonNull Context context) {
        super(context);
        this.baseActivity = baseActivity;
        mContext = context;
        setupView();
    }

    private void setupView() {
        setContentView(R.layout.view_cropphotobottomsheet);
        // The sheet container's background is made transparent, so only the inflated layout's own
        // background is drawn behind the content.
        getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.transparent));
        closeButton = findViewById(com.lorderel.CustomLib.R.id.closeBtn);
        // The field initializer for mColoseBtnListener runs before the constructor body calls
        // setupView, so the listener is already non-null here.
        closeButton.setOnClickListener(mColoseBtnListener);
        recyclerView = findViewById(com.lorderel.CustomLib.R.id.bottom_sheet_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Dividers are drawn between list rows using the activity as context, while the layout
        // manager uses the dialog's context.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                baseActivity,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        title = findViewById(dorvovia.app1111.R.id.bottomtitle);
    }

    public View.OnClickListener getColoseBtnListener() {
        return mColoseBtnListener;
    }

    private View.OnClickListener mColoseBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();

        }
    };

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Works only after setupView has found the title view, which the constructor guarantees.
     */
    public void setTitle(String txt) {
        title.setText(txt);
    }
}
