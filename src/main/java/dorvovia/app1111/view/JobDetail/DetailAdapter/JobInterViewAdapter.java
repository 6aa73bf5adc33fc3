/*
 * Shows contact options such as email, telephone and phone in a RecyclerView. Each row gets an
 * icon chosen by its label and the matching value from a parallel list, and a tap hands the row's
 * label to the JobInterViewBottomHandle.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.JobInterViewBottomHandle;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class JobInterViewAdapter extends RecyclerView.Adapter<JobInterViewAdapter.viewHolder> {
	private LayoutInflater mInflater;
	/**
	 * Both lists are replaced by the constructor arguments, so these initial empty lists are never
	 * read.
	 */
	private ArrayList<String> mItemArray=new ArrayList<String>();
	/**
	 * Parallel to mItemArray: the value at index i is shown for the label at index i.
	 */
	private ArrayList<String> mNumber=new ArrayList<String>();
	private JobInterViewBottomHandle mHandle;
	private Context mContext;

	public JobInterViewAdapter(Context context, ArrayList<String> array, ArrayList<String> number, JobInterViewBottomHandle handle){
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mItemArray=array;
		this.mNumber=number;
		this.mContext=context;
		this.mHandle=handle;
	}

	@Override
	public int getItemCount() {
		// The row count follows mItemArray alone, so mNumber must have an entry at each position
		// whose label matches one of the three contact labels.
		return mItemArray.size();
	}

	@NonNull
	@Override
	public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new viewHolder(mInflater.inflate(R.layout.item_job_interview, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

		// Labels are compared with the localized resource strings; a label matching none of the
		// three leaves the row's icon and text unchanged.
		if(mItemArray.get(position).equals(mContext.getString(R.string.resume_btn_send_email))){
			holder.imageView.setImageResource(R.drawable.icon_inputs_mail);
			holder.textView.setText(mNumber.get(position));
		}else if(mItemArray.get(position).equals(mContext.getString(R.string.resume_btn_tel_call))){
			holder.imageView.setImageResource(R.drawable.ic_telphone);
			holder.textView.setText(mNumber.get(position));
		}else if(mItemArray.get(position).equals(mContext.getString(R.string.resume_btn_phone_call))){
			holder.imageView.setImageResource(R.drawable.icon_inputs_phone);
			holder.textView.setText(mNumber.get(position));
		}
		
		holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the label, not the number, and uses the position captured when the row
				// was bound.
				mHandle.OnBottomItemClick(mItemArray.get(position));
			}
		});
	}


	/**
	 * Caches the row container, icon and text of one item_job_interview view.
	 */
	public class viewHolder extends RecyclerView.ViewHolder {
		RelativeLayout relativeLayout;
		ImageView imageView;
		TextView textView;

		viewHolder(final View itemView){
			super(itemView);

			relativeLayout=(RelativeLayout)itemView.findViewById(R.id.item_layout);
			imageView=(ImageView)itemView.findViewById(R.id.img_resume);
			textView=(TextView)itemView.findViewById(R.id.text_resume);
		}
	}
}
