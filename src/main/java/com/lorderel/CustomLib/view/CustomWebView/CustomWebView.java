/*
 * Configures a WebView subclass for script-driven pages and sends some link clicks to outside apps
 * instead of loading them. Both constructors run the same setup. It turns on JavaScript, DOM
 * storage, the wide viewport and pinch zoom without on-screen buttons, allows mixed content in
 * compatibility mode, and installs a client that intercepts navigation. Cookie setup runs only
 * when setupCookie is called.
 */
package com.lorderel.CustomLib.view.CustomWebView;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

@SuppressLint("SetJavaScriptEnabled")
@SuppressWarnings("deprecation")
public class CustomWebView extends WebView {

	/**
	 * Set only by setupCookie and null until then.
	 */
	protected CookieManager mCookieManager;

	public CustomWebView(Context context) {
		super(context);
		initView(context);

	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context con) {
		setupWebview();
	}

	private void setupWebview() {

		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setUseWideViewPort(true);
		getSettings().setSupportZoom(true);
		getSettings().setBuiltInZoomControls(true);
		getSettings().setDisplayZoomControls(false);
		getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		// Returning true keeps the WebView from loading the URL. Only the final else branch hands
		// the URL back to default handling, so tel, mailto and the listed social hosts never open
		// in the page, even when launching an app fails.
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					// ACTION_DIAL fills in the number without placing the call. If no dialer is
					// found, the error is only logged.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					try {
						getContext().startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.startsWith("mailto:")) {
					Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
					try {
						getContext().startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.contains("social-plugins.line.me")
						|| url.contains("jp.naver.line.android")
						|| url.contains("line.naver.jp")
						|| url.contains("plus.google.com")
						|| url.contains("twitter.com")
						|| url.contains("facebook.com")) {
					try {
						String decodedUrl = URLDecoder.decode(url, "UTF-8");
						// The raw URL is parsed as an intent URI and given the browsable category.
						// Any explicit component or selector is cleared, so only activities that
						// accept browsable links can receive it.
						Intent intent = new Intent(Intent.parseUri(url, 0));
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setComponent(null);
						intent.setSelector(null);
						if (url.contains("facebook.com")) {
							// The decoded Facebook share URL is cut down to the shared link:
							// share.php?u=X&t=Y loses its prefix, becoming X&t=Y, and then X after
							// the cut at the first "&t".
							url = decodedUrl.replaceAll("http://www\\.facebook\\.com/share\\.php\\?u=", "")
									.replaceAll("http://www\\.facebook\\.com/sharer\\.php\\?u=", "");
							if (url.contains("&t")) {
								url = url.substring(0, url.indexOf("&t"));
							}
							// Replaces the intent above with a plain-text share aimed at the
							// Facebook app package, carrying the extracted link.
							intent = new Intent(android.content.Intent.ACTION_SEND, Uri.parse(url));
							intent.setType("text/plain");
							intent.setPackage("com.facebook.katana");
							intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
						}
						getContext().startActivity(intent);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
				return true;
			}

		});
	}

	/**
	 * Accepts first- and third-party cookies for this view and clears every stored cookie without
	 * waiting for the result. It then sets one flag cookie for the API host, with a domain
	 * attribute that covers its subdomains.
	 */
	protected void setupCookie(){
		mCookieManager = CookieManager.getInstance();
		mCookieManager.setAcceptThirdPartyCookies(this, true);
		mCookieManager.setAcceptCookie(true);

		mCookieManager.removeAllCookies(null);
		mCookieManager.setCookie("https://api.jobportal.example", "enabled_cookie=1; Domain=.jobportal.example;");

	}
}
