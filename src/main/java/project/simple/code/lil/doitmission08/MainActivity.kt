/*
 * Runs a small WebView browser. The address bar loads web URLs directly and sends any other text
 * to a search page, while the home, back and forward buttons drive the WebView. The nested
 * WebViewClient and WebChromeClient update the progress bar, button states and address bar as
 * pages load, and hand intent: links to other apps or to their store page. Every view field is a
 * lazy findViewById, so setContentView must run before the init methods. A timer thread toggles
 * the bottom banner through the UI thread.
 */
package project.simple.code.lil.doitmission08

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import java.net.URISyntaxException
import java.util.Timer

import kotlin.concurrent.timerTask

class MainActivity : AppCompatActivity() {
    companion object {
        private const val HOME_URL = "https://m.naver.com/"
    }

    private val goHomeButton: ImageButton by lazy { findViewById<ImageButton>(R.id.goHomeButton) }
    private val goBackButton: ImageButton by lazy { findViewById<ImageButton>(R.id.goBackButton) }
    private val goForwardButton: ImageButton by lazy { findViewById<ImageButton>(R.id.goForwardButton) }
    private val webView: WebView by lazy { findViewById<WebView>(R.id.webView) }
    private val addressBar: EditText by lazy { findViewById<EditText>(R.id.addressBar) }
    private val progressBar: ContentLoadingProgressBar by lazy { findViewById<ContentLoadingProgressBar>(R.id.progressBar) }
    internal val adViewBottom: AdView by lazy { findViewById<AdView>(R.id.bottomAdView) }
    private val exitView: ExitView by lazy { findViewById(R.id.exitView) }
    /**
     * Its visibility decides whether the embedded exit panel shows; back presses and the panel's
     * negative button change it.
     */
    private val exitPaddingView: ConstraintLayout by lazy { findViewById(R.id.ExitPaddingView) }

    var mBackWait: Long = 0
    /**
     * Null until initViews schedules it.
     */
    private var adTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        initAds()
        // Only the negative button is wired here; ExitView makes its own positive button finish
        // the activity.
        initExitView()
        initViews()
        bindViews()
    }

    private fun initExitView() {

        exitView.findViewById<Button>(R.id.btn_negative).setOnClickListener { exitPaddingView.visibility = View.GONE }
    }

    /**
     * Page history comes first, then closing an open exit panel, then opening it. super is never
     * called, so back alone never finishes the activity.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else if (exitPaddingView.visibility == View.VISIBLE) {
            exitPaddingView.visibility = View.GONE
        } else {
            exitPaddingView.visibility = View.VISIBLE
        }
    }

    // The banner timer lives as long as the activity; its thread would otherwise keep running.
    override fun onDestroy() {
        adTimer?.cancel()
        super.onDestroy()
    }

    private fun initAds() {
        MobileAds.initialize(this) {}
    }

    private fun initViews() {
        // These names resolve to the inner classes declared below, not the android.webkit ones.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()

        webView.settings.javaScriptEnabled = true

        MobileAds.initialize(this) {}

        val adRequestBottom = AdRequest.Builder().build()

        // The banner is requested while hidden, so the first toggle shows a banner that has
        // already been requested.
        adViewBottom.apply {
            loadAd(adRequestBottom)
            visibility = View.GONE
        }

        // Toggles the bottom banner after 15 s, then every 2 minutes
        adTimer = Timer()
        adTimer?.apply {
            // timerTask runs on the Timer's own thread, so view changes go through runOnUiThread.
            // With 15000 and 120000 ms, the banner shows at 15 s, hides at 135 s and shows again
            // at 255 s.
            schedule(
                timerTask {
                    runOnUiThread {
                        adViewBottom.apply {
                            if (visibility == View.GONE) {
                                visibility = View.VISIBLE
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                },
                15000,
                120000
            )
        }
    }

    private fun bindViews() {
        // On the Done action, text that URLUtil.isNetworkUrl accepts (http or https) loads as
        // typed. Other text is percent-encoded into the query, so "kotlin docs" is sent as
        // kotlin%20docs.
        addressBar.setOnEditorActionListener { view, action, event ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                val address = view.text.toString()

                if (URLUtil.isNetworkUrl(address)) {
                    webView.loadUrl(address)
                } else {
                    webView.loadUrl("https://m.search.naver.com/search.naver?ie=UTF-8&sm=whl_hty&query=${Uri.encode(address)}&where=m")
                }
            }

            // Returning false reports the action as unhandled, so the editor's default handling
            // still applies.
            return@setOnEditorActionListener false
        }

        // onPageFinished keeps this button's enabled state in step with the history.
        goBackButton.setOnClickListener {
            webView.goBack()
        }

        goForwardButton.setOnClickListener {
            webView.goForward()
        }

        goHomeButton.setOnClickListener {
            webView.loadUrl(HOME_URL)
        }
    }

    inner class WebViewClient : android.webkit.WebViewClient() {
        /**
         * Runs after each load. The address bar shows the URL the WebView reports here, which can
         * differ from the typed text after a redirect.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.hide()
            goBackButton.isEnabled = webView.canGoBack()
            goForwardButton.isEnabled = webView.canGoForward()
            addressBar.setText(url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // show and hide are ContentLoadingProgressBar's delayed calls, so a fast load may
            // never make the bar appear.
            progressBar.show()
        }

        // Opens intent: links in their app, or the app's store page when it is not installed
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null url becomes the text "null", which fails the prefix check and falls through
            // to return false.
            val url = url.toString()
            if (url.startsWith("intent:")) {
                val extra = "#Intent;"

                val idx: Int = url.indexOf(extra)

                // An intent: link without "#Intent;" returns false, so the WebView loads it
                // itself.
                if (idx < 0) {
                    return false
                }

                try {
                    // The whole link is parsed, so the scheme= and package= parts after "#Intent;" apply.
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // Adding BROWSABLE and clearing component and selector restricts the launch to
                    // activities that accept browsable links, rather than a class the page names.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                    // Returning true stops the WebView from loading the link itself.
                    return true
                } catch (e: ActivityNotFoundException) {
                    if (url.contains("kakaolink://send")) {
                        val kakaotalkPackage = "com.kakao.talk"
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$kakaotalkPackage")))
                        } catch (e: ActivityNotFoundException) {
                            // No app opens store links either; the link is dropped.
                        }
                        return true
                    }

                    // Takes the value of the "package=" part after "#Intent;" as the store package id.
                    val packageName: String = url.substring(idx).substringAfter(";package=").substringBefore(';')
                    // For "...#Intent;scheme=foo;package=com.example.app;end" the id is
                    // com.example.app. With no ";package=" part, substringAfter returns the whole
                    // tail and the id becomes "#Intent".
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        // No app opens store links either; the link is dropped.
                    }
                    return true
                } catch (e: URISyntaxException) {
                    // A link without a well-formed "#Intent;...;end" part is left for the WebView to load.
                    return false
                }
            }

            // Links that do not start with intent: are always left to the WebView.
            return false
        }
    }

    inner class WebChromeClient : android.webkit.WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // newProgress runs from 0 to 100, which matches the bar's progress scale.
            progressBar.progress = newProgress
        }
    }
}
