package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for play-services-oss-licenses' licence list screen (the library is not served here).
 * The real screen lists the licences that its Gradle plugin writes into the app's resources; no
 * such list is built here, so this one shows the title it was given over an empty list.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        setContentView(new ListView(this));
    }
}
