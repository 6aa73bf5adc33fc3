/*
 * Job detail callbacks: a TextView handed over, a clicked View, scroll begin and stop, a scroll
 * change with an auto-scroll flag, and an action button carrying JobDetailData.
 */
package dorvovia.app1111.InterViewCallback;

import android.view.View;
import android.widget.TextView;

import com.lorderel.api.data.JobData.JobDetailData;

public interface JobDetailListener {

    public void CompeteDetailListener(TextView mShowTxt_Shortcut);
    public void DetailClickListener(View view);
    public void onScrollChange(boolean isAutoScrolling);
    public void onScrollBegin();
    public void onScrollStop();
    void onActionButtonClickListener(JobDetailData detailData);

}
