/*
 * Shows one system-activity notice on its own screen. newInstance stores the SystemActData in the
 * fragment's argument Bundle, and onCreate reads it back into mData. onCreateView then inflates
 * the layout, looks up the title, date and content views, and fills them through setupView, while
 * the back icon calls gotoBack.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.api.data.JobData.SystemActData;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;

public class NoticeSystemFragment extends JobBaseFragment {
    private SystemActData mData;
    private static final String SYSTEM_ACT_DATA = "system_act_data";

    private TextView mTitle, mTime, mCotent;

    public static NoticeSystemFragment newInstance(SystemActData data){
        NoticeSystemFragment f = new NoticeSystemFragment();
        Bundle b = new Bundle();
        // Passing the data as a Serializable argument lets the platform restore it when the
        // fragment is recreated, which a constructor parameter would not.
        b.putSerializable(SYSTEM_ACT_DATA, data);
        f.setArguments(b);
        return f;
    }

    private void setupView(){
        // Without the argument, mData stays null and the views keep whatever text the layout
        // defines.
        if(mData == null)
            return;
        try {
            mTitle.setText(mData.getTitle());
            mTime.setText(mData.getTime());
            mCotent.setText(mData.getContent());
        } catch (Exception e){
            e.getStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if(b != null){
            if(b.containsKey(SYSTEM_ACT_DATA))
                this.mData = (SystemActData) b.getSerializable(SYSTEM_ACT_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.notice_system_layout, container,false);
        mTitle = view.findViewById(R.id.system_title);
        mTime = view.findViewById(R.id.system_date);
        mCotent = view.findViewById(R.id.system_content);
        ImageView BackPressIcon = view.findViewById(R.id.back_press_icon);
        BackPressIcon.setOnClickListener((View v)->gotoBack());

        // Must run after the three findViewById calls, since setupView writes into those fields.
        setupView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
