/*
 * The page is filled from a FeedBackData handed in through setData before the view is created.
 * When none was set, the three texts keep the layout's own values and the upload dialog gets an
 * empty description. The call and back buttons go to the base fragment's own handlers.
 */
package dorvovia.app1111.view.Others;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;

/**
 * 問題回饋的單一項目：說明文字、上傳附件與客服電話
 */
public class FeedbackFragment extends JobBaseFragment {
	private FeedBackData data;

	public FeedBackData getData() {
		return data;
	}

	public void setData(FeedBackData data) {
		this.data = data;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feedback, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (data != null) {
			((TextView) view.findViewById(R.id.feedbackTitle)).setText(data.getDes());
			((TextView) view.findViewById(R.id.feedbackContent1)).setText(data.getContent1());
			((TextView) view.findViewById(R.id.feedbackContent2)).setText(data.getContent2());
		}
		((TextView) view.findViewById(R.id.feedbackUpload)).setText(getString(R.string.upload_pic));
		// The dialog title is the upload label and its message is the item's description, read at
		// the time of the tap.
		view.findViewById(R.id.feedbackUpload).setOnClickListener(v ->
				showCustomDialog(getString(R.string.upload_pic), data != null ? data.getDes() : "", new FeedbackCallBack(this)));
		view.findViewById(R.id.feedbackCallPhone).setOnClickListener(v -> onCallPhoneClick());
		view.findViewById(R.id.feedbackBack).setOnClickListener(v -> gotoBack(null, false));
	}
}
