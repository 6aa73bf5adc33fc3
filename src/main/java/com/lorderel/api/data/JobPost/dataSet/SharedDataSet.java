/*
 * Holds one shared instance that hands out the app's preference-backed data sets, building each on
 * first request and returning the same object afterwards. Every set is built with the context
 * stored by setContext, so setContext has to run before the first getter call. A context set later
 * reaches only sets not yet built. Callers share these cached objects, so an in-memory change made
 * through one caller is seen by all others even before it is saved.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;

public class SharedDataSet {

    /**
     * Created on the first call to instance() and then reused. It starts with no context.
     */
    private static volatile SharedDataSet mSet;

    private Context context;

    private ArgumentSet argumentSet;
    private ChatSet chatSet;
    private CompanySearchRecordSet companySearchRecordSet;
    private PhoneInfo phoneInfo;
    private JobCategorySet jobCategorySet;
    private LoadingSet loadingSet;
    private MapFilterSet mapFilterSet;
    private MessageDataSet messageDataSet;
    private UserDataSet userDataSet;
    private PermissionSet permissionSet;
    private ScoreSet scoreSet;
    private VersionSet versionSet;

    public static SharedDataSet instance() {
        if (mSet == null) {
            // No context is stored here, so getContext returns null until setContext is called.
            mSet = new SharedDataSet();
        }
        return mSet;
    }

    public ArgumentSet getArgumentSet() {
        if (argumentSet == null) {
            argumentSet = new ArgumentSet(context);
        }
        return argumentSet;
    }

    public ChatSet getChatSet() {
        if (chatSet == null) {
            chatSet = new ChatSet(context);
        }
        return chatSet;
    }

    public CompanySearchRecordSet getCompanySearchRecordSet() {
        if (companySearchRecordSet == null) {
            companySearchRecordSet = new CompanySearchRecordSet(context);
        }
        return companySearchRecordSet;
    }

    public Context getContext() {
        return context;
    }

    public JobCategorySet getJobCategorySet() {
        if (jobCategorySet == null) {
            jobCategorySet = new JobCategorySet(context);
        }
        return jobCategorySet;
    }

    public LoadingSet getLoadingSet() {
        if (loadingSet == null) {
            loadingSet = new LoadingSet(context);
        }
        return loadingSet;
    }

    public MapFilterSet getMapFilterSet() {
        if (mapFilterSet == null) {
            mapFilterSet = new MapFilterSet(context);
        }
        return mapFilterSet;
    }

    public MessageDataSet getMessageDataSet() {
        if (messageDataSet == null) {
            messageDataSet = new MessageDataSet(context);
        }
        return messageDataSet;
    }

    public PermissionSet getPermissionSet() {
        if (permissionSet == null) {
            permissionSet = new PermissionSet(context);
        }
        return permissionSet;
    }

    /**
     * Follows the same lazy pattern as the other getters. PhoneInfo reads its stored values once,
     * in its constructor, and later calls reuse that cached object rather than rereading storage.
     */
    public PhoneInfo getPhoneInfo() {
        if (phoneInfo == null) {
            phoneInfo = new PhoneInfo(context);
        }
        return phoneInfo;
    }

    public ScoreSet getScoreSet() {
        if (scoreSet == null) {
            scoreSet = new ScoreSet(context);
        }
        return scoreSet;
    }

    public UserDataSet getUserDataSet() {
        if (userDataSet == null) {
            userDataSet = new UserDataSet(context);
        }
        return userDataSet;
    }

    public VersionSet getVersionSet() {
        if (versionSet == null) {
            versionSet = new VersionSet(context);
        }
        return versionSet;
    }

    /**
     * Applies only to sets created from now on; sets already cached keep the context they were
     * built with.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
