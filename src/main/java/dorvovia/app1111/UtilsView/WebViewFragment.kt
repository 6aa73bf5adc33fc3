/*
 * Shows a web page in a fragment with a title bar, a back icon, a progress bar and a WebView,
 * built from the arguments that newInstance stores. onViewCreated reads the arguments first.
 * initView then sets the title and back behaviour, and initWebView installs the chrome and view
 * clients before it loads the address. A link that contains "ajbl=" is not loaded: the text after
 * it goes to the search-job callback if one is set, otherwise to DeepLinkHelper. Every other link
 * goes to the client the WebView had before.
 */
package dorvovia.app1111.UtilsView

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ViewWebsiteBinding
import dorvovia.app1111.helper.DeepLinkHelper

/**
 * APP 內的網頁：標題列(返回、標題)、載入進度與 WebView。
 * needLogin 的網頁在已登入時以自動登入網址開啟；網頁導向 "ajbl=" 深層連結時交給 APP 處理。
 */
class WebViewFragment : JobBaseFragment() {

    /**
     * Holds a value only from onCreateView to onDestroyView. Because binding is nullable,
     * callbacks that arrive after teardown do nothing.
     */
    private var _binding: ViewWebsiteBinding? = null
    private val binding: ViewWebsiteBinding?
        get() = _binding

    private var url: String = ""
    private var pageTitle: String = ""
    private var needLogin: Boolean = false

    /**
     * The listener is kept so that one set before the view exists is still applied in initWebView.
     * One set later is applied at once in setScrollListener.
     */
    private var scrollListener: View.OnScrollChangeListener? = null
    private var searchJobCallback: ((String) -> Unit)? = null

    /**
     * If there are no arguments, the defaults stay: an empty url, an empty title and needLogin
     * false.
     */
    private fun getArgumentsValue() {
        arguments?.run {
            url = getString(URL).orEmpty()
            pageTitle = getString(TITLE).orEmpty()
            needLogin = getBoolean(NEED_LOGIN)
        }
    }

    /** 網頁捲動時的通知(View, scrollX, scrollY, oldScrollX, oldScrollY) */
    fun setScrollListener(listener: (View, Int, Int, Int, Int) -> Unit) {
        scrollListener = View.OnScrollChangeListener { v, x, y, oldX, oldY -> listener(v, x, y, oldX, oldY) }
        binding?.webView?.setOnScrollChangeListener(scrollListener)
    }

    /** 網頁要求搜尋職缺時收到深層連結代碼；沒設定時直接交給 DeepLinkHelper */
    fun setSearchJobCallback(callback: (String) -> Unit) {
        searchJobCallback = callback
    }

    private fun initView() {
        binding?.run {
            title.text = pageTitle
            backPressIcon.setOnClickListener {
                // The back icon first steps back through the WebView's history. It calls gotoBack
                // only when there is no history left.
                if (webView.canGoBack()) webView.goBack() else gotoBack()
            }
        }
        initWebView()
    }

    private fun initWebView() {
        val webView = binding?.webView ?: return
        // The existing client is captured before it is replaced, so links this fragment doesn't
        // handle still get its default decision.
        val defaultClient = webView.webViewClient
        webView.setOnScrollChangeListener(scrollListener)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding?.proBar?.progress = newProgress
                // The progress bar stays visible only below 100, so it hides as the page
                // completes.
                binding?.proBar?.isVisible = newProgress < 100
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A title given by the caller is kept; otherwise the page's own title is shown.
                if (pageTitle.isEmpty()) binding?.title?.text = title.orEmpty()
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val link = request.url.toString()
                deepLinkCode(link)?.let { code ->
                    searchJobCallback?.invoke(code) ?: DeepLinkHelper.INSTANCE.handleDeepLink(this@WebViewFragment, code)
                    return true
                }
                return defaultClient.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // These show and hide the bar by page start and finish, next to the progress-based
                // updates above.
                binding?.proBar?.isVisible = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.proBar?.isVisible = false
            }
        }
        webView.loadUrl(loadingUrl())
    }

    /** 需要登入的網頁在已登入時換成自動登入網址 */
    private fun loadingUrl(): String {
        // Example: if needLogin is true but the user is not logged in, the plain url is loaded.
        if (!needLogin || !PreferenceHelper.isLogin()) return url
        return Utils.getUtils(requireContext()).getAutoLoginUrl(url, getUserData(), requireContext())
    }

    private fun deepLinkCode(link: String): String? =
        Regex("ajbl=(.+)").find(link)?.groupValues?.getOrNull(1)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewWebsiteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super and before the binding is cleared, while it can
        // still be reached.
        binding?.webView?.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgumentsValue()
        initView()
    }

    companion object {
        private const val URL = "URL"
        private const val TITLE = "TITLE"
        private const val NEED_LOGIN = "NEED_LOGIN"

        @JvmStatic
        fun newInstance(url: String, title: String?, needLogin: Boolean): WebViewFragment {
            val args = Bundle()
            args.putString(URL, url)
            // A null title is stored as null and read back as "", so onReceivedTitle shows the
            // page's own title.
            args.putString(TITLE, title)
            args.putBoolean(NEED_LOGIN, needLogin)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
