/*
 * Records when the rating prompt cycle started and whether the user has already been asked, in the
 * private preferences file "ScoreSet". The start time is in milliseconds, with -1 meaning it was
 * never set, and isTimeOver3Day measures it against the current clock.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

/**
 * 儲存 "給予評価" 功能的相關 Data
 */
public class ScoreSet {
    private static final String NAME = "ScoreSet";

    /** 三天的時間 */
    private static final long THREE_DAY_TIME = 1000 * 60 * 60 * 24 * 3;

    /**
     * Milliseconds on the same clock as Date.getTime, as given to setTimeStack; loadSet gives -1
     * when nothing is stored.
     */
    private long timeStack;
    private boolean isNotifyToScore;
    Context context;

    public ScoreSet(Context context) {
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        timeStack = sharedPreferences.getLong("firstTime", -1);
        isNotifyToScore = sharedPreferences.getBoolean("isNotify", false);
    }

    public boolean getIsSetNotify(){
        return isNotifyToScore;
    }

    public long getTimeStack() {
        return timeStack;
    }

    public boolean isSetFirstTime(){
        return timeStack == -1? false : true;
    }

    public boolean isTimeOver3Day(){
        Date currentTime = Calendar.getInstance().getTime();
        long time = currentTime.getTime();

        // The threshold is 259,200,000 ms. With timeStack 1,000,000,000 and now 1,259,200,001, the
        // gap is 259,200,001 and the result is true. An unset timeStack of -1 always yields false
        // through isSetFirstTime.
        if((time - timeStack > THREE_DAY_TIME) && isSetFirstTime()){
            return true;
        }else{
            return  false;
        }
    }

    public void saveSet(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isNotify", isNotifyToScore);
        editor.putLong("firstTime", timeStack);
        // Both fields are written with a synchronous commit whose result is not returned.
        editor.commit();
    }

    /** 設定是否已經詢問過是否給評 */
    public void setIsSetNotify(boolean isSet) {
        this.isNotifyToScore = isSet;
    }

    public void setTimeStack(long time) {
        this.timeStack = time;
    }
}
