/*
 * Runs one HTTP request on an AsyncTask background thread and hands a ResultHttpData to a
 * ConnectListener on the UI thread. The constructors store the URL, data string, ContentType code
 * and optional upload items. doInBackground sends a GET for two type codes and a body-sending
 * request for every other code, then stamps the tag and type on the result, and onPostExecute
 * passes it to the listener. setHeader must run before execute, because the bearer header and the
 * PUT or PATCH verb are read during the background call. Upload types build a multipart body by
 * hand around a fixed boundary. Caught failures come back as return code 0, or -1 for a socket
 * timeout on the body-sending path, with response time Long.MAX_VALUE.
 */
package com.lorderel.function.connect;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorderel.api.data.UploadData;
import com.lorderel.function.utils.ConnectUtils;
import com.lorderel.CustomLib.utils.LogInfo;
import com.lorderel.function.utils.Utils;
import com.lorderel.newapi.core.ApiHeadersProvider;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import dorvovia.app1111.core_lib.helper.PreferenceHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * The AsyncTask takes no parameters, reports no progress and returns nothing; the outcome travels
 * through the result field instead.
 */
public class HttpConnect extends AsyncTask<Void, Void, Void> {
    private static String TAG = HttpConnect.class.getSimpleName();

    /**
     * mData is the request body on the POST path and the query suffix for CT_JSON_NEW; on a 500 or
     * 401 it is also copied into the error page, and on the body-sending path it is passed to
     * Utils.getOriginRequest.
     */
    private String mUrl, mData;
    private ConnectListener mListener;
    private ProgressListener mProgListener;
    /**
     * mTag plays no part in the request and is only copied onto the result; mType is a ContentType
     * code that selects the method, the content type, the headers and the body format.
     */
    private int mTag, mType;
    private UploadData mUploadData; //for upload file support
    /**
     * When this list is non-empty it supplies the file parts. Boundary fields still come from
     * mUploadData when that is set, otherwise from the list's first item.
     */
    private ArrayList<UploadData> mUploadDatas; //for upload file support
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards.
     */
    private ResultHttpData result;

    /**
     * Plain request with no upload item and no progress callback.
     */
    public HttpConnect(String url, String json, ConnectListener listener, int tag, int type){
        this(url, json, listener, null, tag, type, null);
    }


    public HttpConnect(String url, String data, ConnectListener listener, UploadData uploadData, int tag, int type){
        this(url, data, listener, uploadData, tag, type, null);
    }

    /**
     * Leaves mUploadDatas null, so the multipart body falls back to this single item.
     */
    public HttpConnect(String url, String data, ConnectListener listener, UploadData uploadData, int tag, int type, ProgressListener progListener){
        mUrl = url;
        mData = data;
        mListener = listener;
        mTag = tag;
        mType = type;
        mUploadData = uploadData;
        mProgListener = progListener;
    }

    /**
     * Leaves mUploadData null; note that tag and type come before the list here, unlike in the
     * other constructors.
     */
    public HttpConnect(String url, String data, ConnectListener listener, int tag, int type, ArrayList<UploadData> uploadData, ProgressListener progListener){
        mUrl = url;
        mData = data;
        mListener = listener;
        mTag = tag;
        mType = type;
        mUploadDatas = uploadData;
        mProgListener = progListener;
    }

    /**
     * CT_GOOGLE_GPS fetches mUrl unchanged. CT_JSON_NEW concatenates mData straight onto mUrl, so
     * a URL ending in "?" plus "id=5" yields one GET URL. Every other code goes to the
     * body-sending overload with "POST", which bodyType then replaces.
     */
    protected Void doInBackground(Void... p) {
        if(mType == ContentType.CT_GOOGLE_GPS)
            result =  getResultFromUrl(mUrl);
        else if(mType == ContentType.CT_JSON_NEW)
            result =  getResultFromUrl(mUrl+mData);
        else
            result =  getResultFromUrl(mUrl, mData, "POST");

        // Both overloads catch their I/O failures and still return a ResultHttpData, so tag and
        // type are set on failed requests too.
        result.setTag(mTag);
        result.setType(mType);
        return null;
    }

    /**
     * Runs on the UI thread; the parameter shadows the field, hence this.result, and mListener
     * must be non-null here.
     */
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        mListener.onResult(this.result);
    }

    /**
     * 30 seconds, applied separately to the connect phase and to each read.
     */
    private final int TIMEOUT = 30000;

    private final String crlf = "\r\n";
    /**
     * Each part opens with "--" plus the boundary, and the body closes with "--" plus the boundary
     * plus "--"; the multipart Content-Type header declares the same boundary.
     */
    private final String twoHyphens = "--";
    private final String boundary = "***************";

    /**
     * Stays empty until setHeader runs, and an empty value suppresses the Authorization and
     * related headers.
     */
    private String mHeader = "";

    // Request body methods
    public static final int POST = 0;
    public static final int PUT = 1;
    public static final int PATCH = 2;

    /**
     * Defaults to 0, the POST constant.
     */
    private int bodyType = 0;

    /**
     * GET request used for CT_GOOGLE_GPS and CT_JSON_NEW. It returns the body only on 200,
     * otherwise the status message.
     */
    private ResultHttpData getResultFromUrl(String url){
        ResultHttpData results=new ResultHttpData();
        HttpURLConnection connection;


        try {
            URL Urls = new URL(url);
            if (url.toLowerCase().contains("https://")) {
                connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(Urls.openConnection());
            } else {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(Urls.openConnection());
            }

                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setReadTimeout(TIMEOUT /* milliseconds */);
                connection.setConnectTimeout(TIMEOUT /* milliseconds */);
                connection.setRequestMethod("GET");

                // CT_JSON_NEW sends no content type; the other GET type declares JSON.
                if (mType != ContentType.CT_JSON_NEW)
                    connection.setRequestProperty("content-type", "application/json");

                connection.connect();

                // An error status is read from the error stream, which may be absent when the
                // body is empty, so error responses reach the error branch below.
                InputStream in = connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST
                        ? connection.getErrorStream() : connection.getInputStream();
                // readLine strips line terminators and each line gets "\n" back, so CRLF endings
                // become LF and the text always ends with a newline when non-empty.
                StringBuilder sb = new StringBuilder();
                String line = null;

                if (in != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }

                    reader.close();
                }
                String responseString = sb.toString();

                int code = 0;
                try{
                    code = connection.getResponseCode();
                }
                catch (Exception e){
                    e.printStackTrace();
                    code = connection.getResponseCode();
                }

                // The code is stored before branching, so callers see 404 or 500 even though the
                // data string differs.
                results.setRtnCode(code);

                // Only an exact 200 counts as success; 201 or 204 fall into the error branch.
                if(code== HttpURLConnection.HTTP_OK) {
                    results.setRtnDataString(responseString);
                    return results;
                }
                else{ // error
                    if(code==HttpURLConnection.HTTP_INTERNAL_ERROR || code==HttpURLConnection.HTTP_UNAUTHORIZED)
                        results.setErrPage(mData);
                    else results.setErrPage("");
                }

                // For non-200 codes the data string becomes the status message, for example "Not
                // Found", and the body read above is dropped.
                try {
                    results.setRtnDataString(connection.getResponseMessage());
                }
                catch (Exception e){
                    e.printStackTrace();
                }

        }
        catch (IOException e) {
            e.printStackTrace();
            results.setRtnCode(0);
            results.setRespTime(Long.MAX_VALUE);
        }

        return results;
    }

    /**
     * Sends data with a body and reads the response. The method argument is overridden by the verb
     * that bodyType selects.
     */
    private ResultHttpData getResultFromUrl(String url, String data, String method) {

        ResultHttpData resultHttpData = new ResultHttpData();
        HttpURLConnection connection;

        try {
            URL Urls = new URL(url);

            if (url.toLowerCase().contains("https://")) {
                connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(Urls.openConnection());
            } else {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(Urls.openConnection());
            }

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setReadTimeout(TIMEOUT);
            connection.setConnectTimeout(TIMEOUT);

            // A bodyType outside 0 to 2 leaves the passed method, which is "POST" from
            // doInBackground.
            switch (bodyType) {
                case POST:
                    method = "POST";
                    break;
                case PUT:
                    method = "PUT";
                    break;
                case PATCH:
                    method = "PATCH";
                    break;
            }
            connection.setRequestMethod(method);


            // Stays "" without a single upload item. It becomes null when guessContentTypeFromName
            // does not recognise the name's extension.
            String urlFileContentType = "";
            if(mUploadData!=null && mUploadData.getFileName()!=null){
                urlFileContentType = URLConnection.guessContentTypeFromName(mUploadData.getFileName());
            }

            // Types not listed here get no content type from this step; upload types later also
            // receive a multipart Content-Type.
            if(mType== ContentType.CT_JSON || mType== ContentType.CT_JSON_NEW_POST)
                connection.setRequestProperty("Content-type", "application/json");
            else if(mType== ContentType.CT_UPLOADFILE_URLENCODE|| mType== ContentType.CT_JOB_JOB_NEW_UPLOADFILE ||
                    mType== ContentType.CT_URLENCODE || mType== ContentType.CT_JOB_NINE_STAR||mType== ContentType.CT_JOB_NINE_STAR_H || mType== ContentType.CT_JOB_JOB_NEW_POST)
                connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");

            // The bearer, agent and language headers go only with these four types and only once
            // setHeader has supplied a non-empty value. Accept-Language takes the second component
            // of the stored system language.
            if((mType== ContentType.CT_JOB_NINE_STAR_H ||mType== ContentType.CT_JOB_JOB_NEW_POST ||
                    mType== ContentType.CT_JSON_NEW_POST || mType == ContentType.CT_JOB_JOB_NEW_UPLOADFILE) && !mHeader.isEmpty()){
                connection.setRequestProperty("Authorization", ApiHeadersProvider.Companion.getBearerToken(mHeader));
                connection.setRequestProperty("track_1111_agent", ApiHeadersProvider.Companion.getAgentParams());
                connection.setRequestProperty("Accept-Language", PreferenceHelper.INSTANCE.getSystemLanguage().component2());
            } else if ((mType==ContentType.CT_UPLOADFILE_URLENCODE||mType== ContentType.CT_UPLOADFILE || mType== ContentType.CT_JOB_JOB_NEW_UPLOADFILE) && urlFileContentType==null) {
                String fileType = ConnectUtils.getFileExtension(mUploadData.getFileName(), false).toUpperCase();
                switch (fileType){
                    case "":
                        urlFileContentType = "";
                        break;
                    case "SLDX":
                        urlFileContentType = "application/vnd.openxmlformats-officedocument.presentationml.slide";
                        break;
                    default:
                        resultHttpData.setRtnCode(0);
                        resultHttpData.setRespTime(Long.MAX_VALUE);
                        return resultHttpData;
                }
            }


            // Taken after setup, so the response time covers writing the body, waiting and reading
            // the response.
            long start_at = System.currentTimeMillis();

            if (mType == ContentType.CT_UPLOADFILE_URLENCODE || mType == ContentType.CT_UPLOADFILE||mType== ContentType.CT_JOB_JOB_NEW_UPLOADFILE){
                // With neither upload source set, no body is written and the code goes straight to
                // reading the response.
                if (mUploadData != null || mUploadDatas != null) {

                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("Cache-Control", "no-cache");
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

                    DataOutputStream request = new DataOutputStream(connection.getOutputStream());

                    // Each key and value pair becomes a text form field written before any file
                    // part, in HashMap iteration order.
                    HashMap<String, String> boudarydata = null;
                    if (mUploadData != null) {
                        boudarydata = mUploadData.getBoundaryData();
                    } else {
                        boudarydata = mUploadDatas.get(0).getBoundaryData();
                    }

                    if (boudarydata != null) {
                        for (String key : boudarydata.keySet()) {
                            setOutputStreamData(request, key, boudarydata.get(key));
                        }
                    }

                    if (mUploadDatas != null && mUploadDatas.size() > 0) {

                        for (UploadData fData : mUploadDatas) {
                            // Items with a null or empty path are skipped entirely, even when a
                            // Bitmap or URI is set.
                            if (fData.getPath() != null && !fData.getPath().isEmpty()) {
                                request.writeBytes(twoHyphens + boundary + crlf);
                                StringBuilder sbHead = new StringBuilder();
                                // Type 0 goes in the "ImageFiles" field and any other type in
                                // "UploadFiles". The part's Content-Type reuses
                                // urlFileContentType, which was guessed only from mUploadData and
                                // is "" when the list constructor was used.
                                if (fData.getType() == 0)
                                    sbHead.append("Content-Disposition: form-data; name=\"ImageFiles\"; filename=\"");
                                else
                                    sbHead.append("Content-Disposition: form-data; name=\"UploadFiles\"; filename=\"");
                                // getBytes encodes the file name in the platform charset, whereas
                                // writeBytes keeps only the low byte of each char.
                                request.write(sbHead.append(fData.getFileName() + "\"" + crlf).toString().getBytes());
                                request.writeBytes("Content-Type: " + urlFileContentType + crlf);
                                request.writeBytes(crlf);
                                File logFile = new File(fData.getPath());
                                try {
                                    // Source priority is the Bitmap, then a content URI with a
                                    // Context, then the file at the path. A Bitmap is always
                                    // re-encoded as JPEG at quality 80, whatever its original
                                    // format.
                                    if(fData.getPhoto() != null) {
                                        Bitmap bitmap = fData.getPhoto();
                                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                                        request.write(bos.toByteArray());
                                    }else if(fData.getmUri()!=null && fData.getContext()!=null){
                                        InputStream is = fData.getContext().getContentResolver().openInputStream(fData.getmUri());
                                        try {
                                            // Progress is reported after each read of up to 1024
                                            // bytes as a running total, then once more with true.
                                            // A 2500-byte stream gives 1024, 2048 and 2500 with
                                            // false, then 2500 with true, all on the background
                                            // thread.
                                            if (mProgListener != null) {
                                                byte[] buff = new byte[1024];
                                                long written = 0;
                                                for (int len = 0; (len = is.read(buff)) != -1; ) {
                                                    request.write(buff, 0, len);
                                                    written += len;
                                                    mProgListener.OnDataBytesUpdate(written, false);
                                                }
                                                mProgListener.OnDataBytesUpdate(written, true);
                                            }else {
                                                // Without a progress listener the whole stream is
                                                // loaded into memory before it is written.
                                                byte[] byteData = ConnectUtils.readBytes(is);
                                                request.write(byteData);
                                            }
                                        } finally {
                                            is.close();
                                        }
                                    }else {
                                        InputStream is = new FileInputStream(logFile);
                                        try {
                                            byte[] byteData = ConnectUtils.readBytes(is);
                                            request.write(byteData);
                                        } finally {
                                            is.close();
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    request.close();
                                    resultHttpData.setRtnCode(0);
                                    resultHttpData.setRespTime(Long.MAX_VALUE);
                                    return resultHttpData;
                                }
                                // CRLF ends the part's content before the next delimiter.
                                request.writeBytes(crlf);

                            }
                        }
                    } else {
                        // Reached when mUploadDatas is null or empty, in which case mUploadData
                        // supplies the single file part.
                        if (mUploadData.getPath() != null && !mUploadData.getPath().isEmpty()) {
                            request.writeBytes(twoHyphens + boundary + crlf);
                            StringBuilder sbHead = new StringBuilder();
                            // An image MIME type such as "image/png" sends the field as "image";
                            // any other or null value sends it as "file".
                            if(urlFileContentType != null && urlFileContentType.contains("image")){
                                sbHead.append("Content-Disposition: form-data; name=\"image\"; filename=\"");
                            } else {
                                sbHead.append("Content-Disposition: form-data; name=\"file\"; filename=\"");
                            }
                            request.write(sbHead.append(mUploadData.getFileName() + "\"" + crlf).toString().getBytes());
                            request.writeBytes("Content-Type: " + urlFileContentType + crlf);
                            request.writeBytes(crlf);
                            File logFile = new File(mUploadData.getPath());
                            try {
                                if(mUploadData.getPhoto() != null) {
                                    Bitmap bitmap = mUploadData.getPhoto();
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                                    request.write(bos.toByteArray());
                                }else if(mUploadData.getmUri()!=null && mUploadData.getContext()!=null){
                                    InputStream is = mUploadData.getContext().getContentResolver().openInputStream(mUploadData.getmUri());
                                    try {
                                        if(mProgListener != null){
                                            byte[] buff = new byte[1024];
                                            long written = 0;
                                            for (int len = 0; (len = is.read(buff)) != -1; ) {
                                                request.write(buff, 0, len);
                                                written += len;
                                                mProgListener.OnDataBytesUpdate(written, false);
                                            }
                                            mProgListener.OnDataBytesUpdate(written, true);
                                        }else {
                                            byte[] byteData = ConnectUtils.readBytes(is);
                                            request.write(byteData);
                                        }
                                    } finally {
                                        is.close();
                                    }
                                }else {
                                    InputStream is = new FileInputStream(logFile);
                                    try {
                                        byte[] byteData = ConnectUtils.readBytes(is);
                                        request.write(byteData);
                                    } finally {
                                        is.close();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                request.close();
                                resultHttpData.setRtnCode(0);
                                resultHttpData.setRespTime(Long.MAX_VALUE);
                                return resultHttpData;
                            }
                            request.writeBytes(crlf);

                        }
                    }

                    // The closing delimiter ends the multipart body, after which the stream is
                    // flushed and closed to finish the request.
                    request.writeBytes(twoHyphens + boundary + twoHyphens + crlf);

                    request.flush();
                    request.close();
                }
            } else {
                // Non-upload types send data as UTF-8 text. A null data string ends up in the
                // generic catch with code 0.
                OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                osw.write(data);
                osw.flush();
                osw.close();
            }

            BufferedReader br = null;
            // HttpURLConnection throws from getInputStream for error statuses. A timeout is
            // rethrown so the outer catch returns -1, while other errors fall back to the error
            // stream, or to an empty stream when there is none, so the status code can still be
            // read.
            try {
                br=new BufferedReader(new InputStreamReader(connection.getInputStream()));
            } catch(SocketTimeoutException e){
                e.printStackTrace();
                throw new SocketTimeoutException();
            } catch (IOException e) {
                e.printStackTrace();
                InputStream es = connection.getErrorStream();
                br=new BufferedReader(new InputStreamReader(es != null ? es : new ByteArrayInputStream(new byte[0])));
            }
            StringBuilder sb = new StringBuilder();
            String line;

            while((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }

            br.close();
            String json = sb.toString();

            long end_at = System.currentTimeMillis();
            long resp_time = end_at - start_at;
            resultHttpData.setRespTime(resp_time);
            LogInfo.d(TAG, "start Time:" + start_at + " end time:" + end_at + " respTime:" + resp_time);

            LogInfo.d(TAG, "responseString = " + json);

            // Records the URL, formatted start and end times and the payload derived from mData.
            // Failures caught later leave this info in place.
            String request_payload = Utils.getOriginRequest(mData);
            resultHttpData.setApiInfo(new ApiNetworkInfoData(
                    mUrl,
                    Utils.formatTimestamp(start_at),
                    Utils.formatTimestamp(end_at),
                    request_payload,
                    ""));

            int code = 0;
            try {
                code = connection.getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
                code = connection.getResponseCode();
            }
            LogInfo.d(TAG, "Http Code:" + code);

            resultHttpData.setRtnCode(code);

            if (code == HttpURLConnection.HTTP_OK) {
                resultHttpData.setRtnDataString(json);
                return resultHttpData;
            } else { // error
                // Only 500 and 401 keep the request data as the error page; every other non-200
                // code gets "".
                if (code == HttpURLConnection.HTTP_INTERNAL_ERROR || code == HttpURLConnection.HTTP_UNAUTHORIZED)
                    resultHttpData.setErrPage(mData);
                else
                    resultHttpData.setErrPage("");
            }

            // CT_JSON_NEW_POST keeps the error body as data so callers can parse it; other types
            // get the status message instead.
            if (mType == ContentType.CT_JSON_NEW_POST) {
                resultHttpData.setRtnDataString(json);
            } else {
                try {
                    resultHttpData.setRtnDataString(connection.getResponseMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch(SocketTimeoutException e) {
            e.printStackTrace();
            resultHttpData.setRtnCode(-1);
            resultHttpData.setRespTime(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
            resultHttpData.setRtnCode(0);
            resultHttpData.setRespTime(Long.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            resultHttpData.setRtnCode(0);
            resultHttpData.setRespTime(Long.MAX_VALUE);
        }
        return resultHttpData;
    }

    private void setMoreData(){
    }

    /**
     * Writes one text form field: delimiter, Content-Disposition with the name, a blank line, then
     * the value in UTF-8 followed by CRLF. The name goes through writeBytes and so keeps only the
     * low byte of each char. Errors are printed and swallowed, so the remaining parts are still
     * written.
     */
    private void setOutputStreamData(DataOutputStream request, String name, String value){
        try {
            request.writeBytes(twoHyphens + boundary + crlf);
            request.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + crlf);
            request.writeBytes(crlf);
            byte[] byteData = (value + crlf).getBytes(Charset.forName("utf-8"));
            request.write(byteData);

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Call before execute. type is one of the POST, PUT and PATCH constants, and header is the
     * value passed to the bearer-token builder.
     */
    public void setHeader(int type, String header){
        mHeader = header;
        bodyType = type;
    }
}
