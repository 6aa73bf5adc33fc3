/*
 * Downloads one file through the system DownloadManager while a horizontal progress dialog tracks
 * it. onPreExecute checks the name and URL and opens the dialog. doInBackground enqueues the
 * request, then polls its row and publishes percentages until the download succeeds, fails or
 * disappears, or the task is cancelled. onProgressUpdate feeds those values and two negative
 * marker flags into the dialog, and onPostExecute closes it. Cancelling removes the enqueued
 * download in onCancelled, and subclasses read the id and local path through the protected
 * getters.
 */
package dorvovia.app1111;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.lorderel.CustomLib.utils.LogInfo;

import dorvovia.app1111.Utils.Utils;

public abstract class DownloadFileAsyncTask extends AsyncTask<Void, Integer, Boolean> {

	private Context mContext;
	private ProgressDialog mProgressDialog;
	private String mFilename = null;
	private String mFileUrl = null;
    private String mFileLocalPath;
	private long mDownloadId;
	/**
	 * Marker values below zero, so they are told apart from a 0–100 percentage: -1 fills the bar,
	 * and -2 switches it to indeterminate.
	 */
	private final int FLAG_DOWNLOADED = -1;
    private final int FLAG_FINISH = -2;
    private boolean isDownloadFailed = false;

    private DownloadManager manager;
	private DownloadManager.Request request;

	/**
	 * Name and URL are stored only when both are non-empty; otherwise they stay null, and
	 * onPreExecute marks the download as failed.
	 */
	public DownloadFileAsyncTask(String name, String url, Context context) {
		super();
		mContext = context;
		setFileInfo(name, url);
	}

	private void closeProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
	    // Set by onPreExecute when the name or URL was missing, in which case nothing is enqueued.
	    if (isDownloadFailed) {
	        return false;
        }
		Cursor cursor;
		DownloadManager.Query query;

		// Do download work
		try {
			manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
			request = new DownloadManager.Request(Uri.parse(mFileUrl));

			// Forwards the WebView cookie for this URL so the download request carries the same
			// session.
			String cookie = CookieManager.getInstance().getCookie(mFileUrl);
			request.addRequestHeader("cookie", cookie);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// Saves under the public Downloads folder with the given file name. The MIME type
			// comes from Utils, after getUtils has been called with the context.
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFilename);
			Utils.getUtils(mContext);
			request.setMimeType(Utils.getMimeType(mFilename));
			mDownloadId = manager.enqueue(request);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		query = new DownloadManager.Query();
		query.setFilterById(mDownloadId);

		// Loop check download status, and show progress
		while (!this.isCancelled()) {
			cursor = manager.query(query);
			// An empty cursor means the download row no longer exists, for example after removal,
			// so the task reports failure.
			if (!cursor.moveToFirst()) {
				cursor.close();
				return false;
			}
            // Kept for getFileLocalPath and refreshed on every poll.
            mFileLocalPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

			int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
			int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

			int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			cursor.close();

			switch (status) {
			// Publishes the full-bar flag, then the indeterminate flag, pausing a second after
			// each so both states show before true is returned and the dialog closes.
			case DownloadManager.STATUS_SUCCESSFUL: {
				publishProgress(FLAG_DOWNLOADED);
				sleep(1000);
				publishProgress(FLAG_FINISH);
				sleep(1000);
				return true;
			}
			case DownloadManager.STATUS_FAILED:
				return false;
			case DownloadManager.STATUS_RUNNING: {
				// Multiplies in long so large byte counts do not overflow int: 512 of 2048 bytes
				// gives 25. Other statuses, such as pending or paused, simply poll again.
				final int dl_progress = (int) (bytes_downloaded * 100L / bytes_total);
				publishProgress(dl_progress);
				sleep(500);
				break;
			}
			}
		}
		return false;
	}

	@Override
	protected void onCancelled(Boolean result) {
		super.onCancelled(result);
		// Deletes the enqueued download by id. The manager is still null when the task was
		// cancelled before enqueuing, and then there is nothing to remove.
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(mDownloadId);
		if (manager == null) {
			return;
		}
		Cursor cursor = manager.query(query);
		while (cursor.moveToNext()) {
			manager.remove(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
		}
		cursor.close();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		closeProgressDialog();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// With a missing name or URL, no dialog is opened and doInBackground returns false at
		// once.
		if(TextUtils.isEmpty(mFilename) || TextUtils.isEmpty(mFileUrl)){
			this.isDownloadFailed = true;
			return;
		}

		openProgressDialog();
		// Switches the dialog from its indeterminate start to a determinate 0–100 bar.
		mProgressDialog.setIndeterminate(false);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
		    int value = values[0];
			// Percentages go straight to the bar, while the flags fill it to its maximum or make
			// it indeterminate; updates arriving after the dialog closed are ignored.
			if(value>=0) {
                mProgressDialog.setProgress(values[0]);
            }else if(value== FLAG_DOWNLOADED){
                mProgressDialog.setProgress(mProgressDialog.getMax());
            }else if(value== FLAG_FINISH){
                mProgressDialog.setIndeterminate(true);
            }
		}
	}

	/**
	 * 開啟下載用ProgressDialog
	 */
	private void openProgressDialog() {
		// Dismisses any dialog still showing before building a new one.
		closeProgressDialog();

		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setTitle(mContext.getString(R.string.download_file));
		mProgressDialog.setMessage(mFilename);
		// Back press cannot dismiss the dialog. The Cancel button calls cancel(true), which
		// interrupts the polling sleep and ends the loop through isCancelled.
		mProgressDialog.setCancelable(false);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMax(100);
		mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, mContext.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DownloadFileAsyncTask.this.cancel(true);
				dialog.dismiss();
			}
		});
		mProgressDialog.show();
	}

	private void setFileInfo(String name, String url){
		if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)){
			LogInfo.d(DownloadFileAsyncTask.class, "Name: " + name + ", URL: " + url);
			mFilename = name;
			mFileUrl = url;
		}
	}

	/**
	 * An interruption, such as one from cancel(true), is printed and swallowed so the polling loop
	 * can then check isCancelled.
	 */
	private void sleep(long millis){
		try{
			Thread.sleep(millis);
		} catch (InterruptedException e){
			e.printStackTrace();
		}
	}

	protected long getDownloadId(){
	    return mDownloadId;
    }

    protected String getFileLocalPath() {
	    return mFileLocalPath;
    }

}
