package com.lorderel.CustomLib.framework;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities (LogoActivity, MainActivity); BaseFragment hands it to its fragments
 * through getBaseActivity().
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Uses the runtime subclass name, so each subclass logs under its own tag.
     */
    public String TAG = BaseActivity.this.getClass().getName();
}
