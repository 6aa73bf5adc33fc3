/*
 * Downloads an interview document through an authenticated POST into the Download folder on
 * external storage, then opens it with an app chosen by MIME type. On the UI thread, onPreExecute
 * shows a progress dialog and acquires a partial wake lock. doInBackground streams the response to
 * disk and publishes percentages, and onPostExecute or onCancelled releases the lock and closes
 * the dialog. doInBackground returns null on success and error text otherwise, and it records the
 * path and name that onPostExecute reads afterwards.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadInterViewDocTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private ProgressDialog mProgressDialog;
    private PowerManager.WakeLock mWakeLock;
    private FragmentManager fragmentManager;
    /**
     * Written on the background thread and read in onPostExecute; set only after the file name
     * passes the directory check.
     */
    private String pathString;
    private String fileName;

    @Override
    protected String doInBackground(String... jSonData) {

        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {

            URL url = new URL(jSonData[0]);
            String jsondataStr = jSonData[1];
            String userToken = jSonData[2];
            fileName = jSonData[3];
            // instrument wraps the connection so that Firebase Performance records the request.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.addRequestProperty("Authorization", "Bearer " + userToken);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            // getOutputStream already opens the connection, so the body is sent before the
            // response code is read.
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.writeBytes(jsondataStr);
            wr.flush();
            wr.close();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
            File targetFile = new File(downloadDir, jSonData[3]);
            // Both paths are canonicalised, so a name like "../x.pdf" or an absolute path
            // resolving outside Download is refused; the trailing separator stops a sibling folder
            // such as "Downloads" from passing the prefix test.
            if (!targetFile.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                return "Invalid file name: " + jSonData[3];
            }
            pathString = targetFile.getPath();
            output = new FileOutputStream(pathString);

            // Copies in 4 KB chunks. With an 8192-byte response, the first chunk publishes 4096 *
            // 100 / 8192 = 50. With an unknown length (-1), nothing is published and the bar stays
            // indeterminate.
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    input.close();
                    // Cancel returns null; onCancelled runs instead of onPostExecute, so the
                    // partial file is not opened.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or an I/O error, becomes the result text,
            // which onPostExecute treats as a failed download.
            return e.toString();
        } finally {
            // Runs on every return path, including cancellation and error returns, so the streams
            // are closed and the connection is dropped.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Releases the wake lock acquired in onPreExecute.
        mWakeLock.release();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // Any non-null result means failure: only the failure toast is shown and nothing is
        // opened.
        if (result != null) {
            Toast.makeText(context, context.getString(R.string.fail_download), Toast.LENGTH_LONG).show();
            return;
        } else {
            Toast.makeText(context, context.getString(R.string.download_finish), Toast.LENGTH_SHORT).show();
        }

        File pdfFile = new File(pathString);
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the file's path.
        Uri path = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", pdfFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, Utils.getMimeType(pdfFile.getName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without this grant, the viewer app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if(result == null){
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                PromptMessageDialog errorDialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                        context,
                        context.getString(R.string.dialog_title_tip),
                        context.getString(R.string.no_find_app_can_open) + "　" + fileName + "　" + context.getString(R.string.file) + "！",
                        "",
                        "",
                        context.getString(R.string.confirm),
                        true,
                        false
                );
                errorDialog.show(fragmentManager);
            }
        }
    }

    @Override
    protected void onCancelled(String result) {
        // Pairs with the acquire in onPreExecute when onPostExecute is skipped.
        mWakeLock.release();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgress(progress[0]);
    }

    public DownloadInterViewDocTask(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.downloading));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        // Cancelling the dialog cancels the task with interruption, so the result goes to
        // onCancelled instead of onPostExecute.
        mProgressDialog.setOnCancelListener(dialog -> DownloadInterViewDocTask.this.cancel(true));

        // The partial wake lock keeps the CPU running during the download even if the screen turns
        // off.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        mWakeLock.acquire();
        mProgressDialog.show();
    }
}
