/*
 * Builds a bottom-sheet dialog that lists the contact channels of one interview record and reports
 * the user's choice to an InterviewCallback. The constructor stores the context, record and
 * callback before calling init, so every listener can rely on those fields. Each phone row is
 * shown only when its layout, its text view and a non-empty number are all present; otherwise the
 * row is hidden. Tapping a row dismisses the sheet first and then calls the callback with the bare
 * number, or with the whole record for the mail row.
 */
package dorvovia.app1111.view.MyInterview.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.api.data.JobData.InterviewDataNew;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dorvovia.app1111.R;
import dorvovia.app1111.view.MyInterview.InterviewCallback;

import java.util.Objects;

public class InterviewBottomSheet extends BottomSheetDialog {

    /**
     * Used for resource lookups and for the BaseActivity cast in init.
     */
    private Context mContext;

    private InterviewDataNew jobMailData;

    private InterviewCallback mInterviewCallback;

    public InterviewBottomSheet(@NonNull Context context, InterviewDataNew job, InterviewCallback interviewCallback) {
        super(context);
        mContext = context;
        jobMailData = job;
        mInterviewCallback = interviewCallback;

        init();
    }

    private void init() {

        setContentView(R.layout.view_interview_bottom_sheet);
        // design_bottom_sheet is the Material container that wraps the inflated layout; making it
        // transparent lets the layout's own background show instead of the default sheet colour.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.transparent));

        // init casts the context to BaseActivity, so the dialog must be built with a BaseActivity
        // or a ClassCastException is thrown here.
        DisplayMetrics metrics = new DisplayMetrics();
        ((BaseActivity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // requireNonNull makes a layout without closeBtn fail at construction rather than on first
        // use.
        ImageButton closeButton = Objects.requireNonNull(findViewById(com.lorderel.CustomLib.R.id.closeBtn));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        LinearLayout companyTelLayout = findViewById(R.id.companyTel_layout);
        LinearLayout callMobileLayout = findViewById(R.id.call_mobile_layout);
        LinearLayout callTelLayout = findViewById(R.id.call_tel_layout);
        LinearLayout callMailLayout = findViewById(R.id.call_mail_layout);
        TextView txt_companyTel = findViewById(R.id.txt_companyTel);
        TextView txt_mobile = findViewById(R.id.txt_contact_mobile);
        TextView txt_tel = findViewById(R.id.txt_contact_tel);
        TextView txt_mail = findViewById(R.id.txt_contact_mail);

        // A null layout skips the row entirely, while a layout that is present but has no number
        // is set to GONE.
        if(companyTelLayout != null){
            if(txt_companyTel != null && !jobMailData.getCompanytel().isEmpty()){
                String conpanyTel = jobMailData.getCompanytel();
                // Only the displayed text gets the HR name: tel "02-1234" with HR name "Desk"
                // shows "02-1234 (Desk)", but the click still passes "02-1234" to OnPhoneCallBack.
                if ((jobMailData.getHrname() != null) && (!jobMailData.getHrname().isEmpty()))
                {
                    conpanyTel += " " + "(" + jobMailData.getHrname() + ")";
                }
                txt_companyTel.setText(conpanyTel);
                companyTelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet is dismissed before the callback runs, so it is already
                        // closing when the caller starts a call.
                        dismiss();
                        mInterviewCallback.OnPhoneCallBack(jobMailData.getCompanytel());
                    }
                });
            } else {
                companyTelLayout.setVisibility(View.GONE);
            }
        }

        if(callMobileLayout != null){
            if(txt_mobile != null && !jobMailData.getContactmobile().isEmpty()){
                txt_mobile.setText(jobMailData.getContactmobile());
                callMobileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        mInterviewCallback.OnPhoneCallBack(jobMailData.getContactmobile());
                    }
                });
            } else {
                callMobileLayout.setVisibility(View.GONE);
            }
        }

        if(callTelLayout != null){
            if(txt_tel != null && !jobMailData.getContacttel().isEmpty()){
                txt_tel.setText(jobMailData.getContacttel());
                callTelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        mInterviewCallback.OnPhoneCallBack(jobMailData.getContacttel());
                    }
                });
            } else {
                callTelLayout.setVisibility(View.GONE);
            }
        }

        // All three phone icons get the same drawable and gray tint; setIcon ignores ids missing
        // from the layout.
        setIcon(findViewById(R.id.img_companyTel_icon));
        setIcon(findViewById(R.id.img_mobile_icon));
        setIcon(findViewById(R.id.img_tel_icon));

        // The mail row has no emptiness check and hands the whole record to OnMailCallBack rather
        // than a single address.
        if(callMailLayout != null){
            callMailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mInterviewCallback.OnMailCallBack(jobMailData);
                }
            });
        }
    }

    /**
     * Swaps in the phone drawable and tints it through ImageViewCompat, which also applies the
     * tint on older API levels; a null view is a no-op.
     */
    private void setIcon(ImageView imageView){
        if(imageView != null){
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_telphone));
            ImageViewCompat.setImageTintList(
                    imageView,
                    AppCompatResources.getColorStateList(mContext, R.color.gray)
            );
        }
    }

}
