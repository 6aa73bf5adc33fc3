/*
 * Builds a plain-text share message from a subject, an optional body and an optional link, and
 * opens the system share chooser from the given Activity. The result is delivered to that Activity
 * under ActivityRequestCode.SHARE_PROCESS. The subject-only constructor passes empty body and link
 * strings, so only the subject is sent.
 */
package dorvovia.app1111.Utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.utils.LogInfo;

import dorvovia.app1111.DataEnum.ActivityRequestCode;

public class ShareHelper {
    private String subject = "";
    private String body = "";
    private String url_link = "";

    private Activity activity;

    public ShareHelper(Activity activity, String subject) {
        this(activity, subject, "", "");
    }

    public ShareHelper(Activity activity, String subject, @Nullable String body, @Nullable String url_link) {
        this.activity = activity;
        this.subject = subject;
        this.body = body;
        this.url_link = url_link;
    }

    /*
     [標題]
     [內容]
     [網址]?app=1
     */
    @NonNull
    private String getShareMessage() {
        // Example: subject "A", body "B" and link "x.com/p?id=3" give "A\nB\nx.com/p?id=3&app=1".
        // TextUtils.isEmpty treats null as empty, so a null body or link is simply left out, but a
        // null subject becomes the text "null".
        String msg = "";
        msg += subject;
        msg += (!TextUtils.isEmpty(body) ? "\n" + body : "");
        // "?app=1" is appended, or "&app=1" when the link already has a query string.
        msg += (!TextUtils.isEmpty(url_link) ? "\n" + url_link + (url_link.contains("?") ? "&" : "?") + "app=1" : "");
        LogInfo.d(ShareHelper.class, "Share msg:" + msg);
        return msg;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getShareMessage());
        // Passing null to createChooser leaves the chooser without a title. Using
        // startActivityForResult lets the caller's onActivityResult recognise the return by its
        // request code.
        activity.startActivityForResult(Intent.createChooser(intent, null), ActivityRequestCode.SHARE_PROCESS);
    }
}
