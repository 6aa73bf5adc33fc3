/*
 * Builds one row that shows a CompeteAnalysisItem's item text and score by inflating computer_item
 * into itself and filling both text views once in the constructor.
 */
package dorvovia.app1111.view.JobDetail.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorderel.api.data.JobData.CompeteAnalysisItem;

import dorvovia.app1111.R;

public class ComputerItem extends LinearLayout{
    CompeteAnalysisItem mCompeteAnalysisData;
    public ComputerItem(Context context, CompeteAnalysisItem data) {
        super(context);
        mCompeteAnalysisData = data;
        // Inflating into this must come before init, because init looks up its text views among
        // the children this call adds.
        LayoutInflater.from(context).inflate(R.layout.computer_item, this);
        init();
    }

    private void init(){
        TextView tv_computer_title=(TextView)findViewById(R.id.txt_title_computer_item);
        TextView tv_computer_score=(TextView)findViewById(R.id.txt_score_computer);
        tv_computer_title.setText(mCompeteAnalysisData.getItem());
        tv_computer_score.setText(mCompeteAnalysisData.getScore());
    }
}
