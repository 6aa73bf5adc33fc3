/*
 * Plays an embedded YouTube video in a WebView, using a video id passed through the arguments,
 * with a button to close the screen. onViewCreated reads the id first, then initView wires the
 * close button and sets up the WebView, which loads HTML built around that id. If the id is
 * missing or empty, nothing is loaded.
 */
package dorvovia.app1111.UtilsView

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import dorvovia.app1111.BuildConfig
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.YoutubeFragmentBinding

class YoutubeFragment : JobBaseFragment() {

    private var _binding: YoutubeFragmentBinding? = null
    private val binding: YoutubeFragmentBinding?
        get() = _binding

    /**
     * Holds the video id; getIframePlayer treats null or empty as having no video.
     */
    private var youtube: String? = ""

    private fun getArgumentsValue() {
        arguments?.run {
            this@YoutubeFragment.youtube = getString(VIDEO_ID)
        }
    }

    /**
     * Builds an HTML page: the CSS wrapper's padding-bottom of 75% keeps a box whose height is
     * three quarters of its width, and it stretches the iframe to fill that box. The id is
     * concatenated into the embed URL, followed by fixed player query parameters.
     */
    private fun getIframePlayer(): String? {
        if (this.youtube.isNullOrEmpty()) {
            return null
        }
        return "<style>\n" +
                "    .youtube-player {\n" +
                "        position: relative;\n" +
                "        padding-bottom: 75%;\n" +
                "        overflow: hidden;\n" +
                "    }\n" +
                "    .youtube-player iframe {\n" +
                "        position: absolute;\n" +
                "        top: 0;\n" +
                "        left: 0;\n" +
                "        width: 100% !important;\n" +
                "        height: 100% !important;\n" +
                "    }\n" +
                "</style>\n" +
                "\n" +
                "<div class=\"youtube-player\">\n" +
                "<iframe id=\"ytplayer " +
                "iframe-16x9 " +
                "\"type=\"text/html\"" +
                "width=\"600\"" +
                "height=\"350\"" +
                "src=\"https://www.youtube.com/embed/" +
                youtube + "?" +
                "autoplay=1&" +
                "cc_load_policy= 1&" +
                "controls=0&" +
                "disablekb=1&" +
                "enablejsapi=1&" +
                "fs=0&" +
                "playsinline=1&" +
                "iv_load_policy=3\"" +
                "frameborder=\"0\" allowfullscreen></iframe></div>"
    }

    private fun initView() {
        binding?.run {
            closeYoutube.setOnClickListener {
                gotoBack()
            }
        }
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding?.let {
            // A transparent background lets the fragment's layout show around the player.
            it.webView.setBackgroundColor(Color.TRANSPARENT)
            it.webView.webChromeClient = WebChromeClient()
            it.webView.settings.javaScriptEnabled = true
            // With JavaScript on and no user gesture required for media, the autoplay parameter
            // can start the video without a tap.
            it.webView.settings.mediaPlaybackRequiresUserGesture = false
            // Every request from this WebView sends this fixed desktop browser user agent.
            it.webView.settings.userAgentString =
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.137 Safari/537.36"
            // WebView remote debugging is enabled only in debug builds.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
            getIframePlayer()?.let { iframe ->
                it.webView.loadData(iframe, "text/html", "utf-8")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = YoutubeFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id must be read before initView, because getIframePlayer builds the HTML from it.
        getArgumentsValue()
        initView()
    }

    companion object {
        private const val VIDEO_ID = "VIDEO_ID"

        /**
         * JvmStatic lets Java code call newInstance on the class itself.
         */
        @JvmStatic
        fun newInstance(videoId: String): YoutubeFragment {
            val args = Bundle()
            args.putString(VIDEO_ID, videoId)
            val fragment = YoutubeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
