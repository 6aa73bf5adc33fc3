/*
 * Keeps two boolean settings in the private SharedPreferences file named LoadingSet. The
 * constructor reads them right away. The setters change only the in-memory copy, and saveSet
 * writes both back, so any change is lost unless saveSet is called afterward.
 */
package com.lorderel.api.data.JobPost;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @info  有關儲存setting
 */
public class LoadingSet {
	
	Context context;
	private boolean loading;					//loading顯示
	private boolean newVIP;	
	
	public LoadingSet(Context context) {
		super();
		this.context = context;
		loadSet();
	}
    
	/**
	 * 從 Sharepreference讀取設定
	 */
	private void loadSet() {
		SharedPreferences sp = context.getSharedPreferences("LoadingSet", Context.MODE_PRIVATE);
		// The defaults apply when nothing has been saved yet: loading is true and newVIP is false.
		loading =sp.getBoolean("loading", true);
		newVIP  =sp.getBoolean("newVIP", false);
	}
	public Context getContext() {
		return context;
	}
	public boolean getLoading() {
		return loading;
	}

	public boolean getNewVIP() {
		return newVIP;
	}
    /**
     * 將設定儲存
     */
    public void saveSet(){
    	SharedPreferences sp = context.getSharedPreferences("LoadingSet", Context.MODE_PRIVATE);
		SharedPreferences.Editor spedit = sp.edit();
		spedit.putBoolean("loading", loading);
		spedit.putBoolean("newVIP", newVIP);
		// commit writes synchronously on the calling thread and always writes both keys.
		spedit.commit();
		

    }
	public void setContext(Context con) {
		this.context = con;
	}
	/**
	 * Takes a Boolean object, so passing null throws when it is unboxed into the primitive field.
	 */
	public void setLoading(Boolean flag) {
		this.loading = flag;
	}
	public void setNewVIP(Boolean vip) {
		this.newVIP = vip;
	}
	

	

}
