/*
 * Checks the browser controls. Done in the address bar loads a URL or a search for other text; the
 * home, back and forward buttons drive the WebView; and the clients' callbacks show load progress
 * and then refresh the toolbar. Robolectric's shadow WebView records the last loaded URL and keeps
 * a history that pushEntryToHistory fills. The tests use these in place of real page loads.
 */
package project.simple.code.lil.doitmission08

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The address bar, the toolbar's buttons and the feedback of a page load. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = activity.findViewById<WebView>(R.id.webView)
    private val addressBar = activity.findViewById<EditText>(R.id.addressBar)

    @Test
    fun addressBarLoadsLinksAndSearchesOtherText() {
        addressBar.setText("http://example.com/a?b=c")
        addressBar.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A URL typed into the bar is loaded unchanged, query included.
        assertEquals("http://example.com/a?b=c", shadowOf(webView).lastLoadedUrl)

        // Other text is percent-encoded into the search query, so a & b becomes a%20%26%20b, with
        // a space as %20 rather than +.
        val search = "https://m.search.naver.com/search.naver?ie=UTF-8&sm=whl_hty&query=a%20%26%20b&where=m"
        addressBar.setText("a & b")
        addressBar.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(search, shadowOf(webView).lastLoadedUrl)

        // Only IME_ACTION_DONE is acted on: GO leaves the last loaded URL at the earlier search.
        addressBar.setText("https://example.org/")
        addressBar.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(search, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun buttonsGoHomeAndThroughHistory() {
        activity.findViewById<View>(R.id.goHomeButton).performClick()
        assertEquals("https://m.naver.com/", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).pushEntryToHistory("https://example.com/1")
        shadowOf(webView).pushEntryToHistory("https://example.com/2")
        activity.findViewById<View>(R.id.goBackButton).performClick()
        assertEquals("https://example.com/1", webView.url)
        activity.findViewById<View>(R.id.goForwardButton).performClick()
        assertEquals("https://example.com/2", webView.url)
    }

    @Test
    fun pageLoadShowsProgressThenRefreshesToolbar() {
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
        val webViewClient = shadowOf(webView).webViewClient
        webViewClient.onPageStarted(webView, "https://example.com/2", null)
        // Advances the main looper by a second so anything the callback posted has run before the
        // progress bar is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, progressBar.visibility)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 42)
        assertEquals(42, progressBar.progress)

        // History is seeded before onPageFinished so the refresh sees one page behind and none
        // ahead. That enables back, disables forward, and copies the finished URL into the address
        // bar.
        shadowOf(webView).pushEntryToHistory("https://example.com/1")
        shadowOf(webView).pushEntryToHistory("https://example.com/2")
        webViewClient.onPageFinished(webView, "https://example.com/2")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, progressBar.visibility)
        assertTrue(activity.findViewById<View>(R.id.goBackButton).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.goForwardButton).isEnabled)
        assertEquals("https://example.com/2", addressBar.text.toString())
    }
}
