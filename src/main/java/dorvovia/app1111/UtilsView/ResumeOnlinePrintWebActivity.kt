/*
 * Opens a resume's print page in a WebView built in code, signs in through the auto-login address
 * from Utils, and hands the loaded page to the system PrintManager as an A4 document. start passes
 * the resume GUID as an intent extra. onCreate adds the WebView to the layout's root view group
 * and loads the wrapped address. The WebViewClient prints only when a finished load's URL begins
 * with the print address, and isPrinted limits printing to once per activity instance even when
 * redirects finish several pages.
 */
package dorvovia.app1111.UtilsView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.lorderel.CustomLib.framework.BaseActivity

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.prefs.UserPreference

/**
 * 線上列印履歷：以已登入的身分開啟履歷的列印網頁，載入完成後交給系統列印(可存成 PDF)。
 */
class ResumeOnlinePrintWebActivity : BaseActivity() {

    companion object {
        private const val RESUME_GUID = "RESUME_GUID"
        private const val PRINT_URL = "https://www.jobsite.example/talents/resume/print.asp?resumeGuid="

        fun start(context: Context, resumeGuid: String) {
            context.startActivity(
                Intent(context, ResumeOnlinePrintWebActivity::class.java).putExtra(RESUME_GUID, resumeGuid)
            )
        }
    }

    private var webView: WebView? = null
    private var isPrinted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume_online_print_web)
        // A missing extra becomes an empty GUID, so the print address is loaded with nothing after
        // "resumeGuid=".
        val resumeGuid = intent.getStringExtra(RESUME_GUID).orEmpty()

        webView = WebView(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    // 自動登入會先轉址，只在履歷頁載入完成時列印一次
                    if (!isPrinted && url?.startsWith(PRINT_URL) == true) {
                        isPrinted = true
                        print(view)
                    }
                }
            }
        }
        (findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup)?.addView(webView)

        // The GUID is appended as is, with no URL encoding.
        val url = PRINT_URL + resumeGuid
        webView?.loadUrl(Utils.getUtils(this).getAutoLoginUrl(url, UserPreference.getUserData(), this))
    }

    private fun print(view: WebView) {
        // If the print service can't be obtained, the method returns and nothing is printed or
        // shown.
        val printManager = getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        printManager.print(
            getString(R.string.app_name),
            view.createPrintDocumentAdapter(getString(R.string.app_name)),
            PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
        )
    }

    override fun onDestroy() {
        // The WebView is destroyed and released before super.onDestroy.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
