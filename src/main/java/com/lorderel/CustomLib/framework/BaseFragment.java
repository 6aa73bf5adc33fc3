/*
 * Gives fragments a log tag holding the runtime subclass name and a cached reference to the
 * hosting activity; the reference is set in onCreate only when the host is a BaseActivity, so
 * earlier calls or other hosts get null plus a debug log.
 */
package com.lorderel.CustomLib.framework;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorderel.CustomLib.utils.LogInfo;

public class BaseFragment extends Fragment {
    public String TAG = BaseFragment.this.getClass().getName();
    private BaseActivity mActivity;

    public BaseActivity getBaseActivity() {
        if (mActivity == null) {
            LogInfo.d(TAG, "mActivity is null(getBaseActivity)");
        }
        return mActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }
}
