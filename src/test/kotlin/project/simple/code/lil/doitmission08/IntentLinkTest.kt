/*
 * Tests how the WebView client's shouldOverrideUrlLoading treats intent links. Plain URLs, and
 * links that are not complete intent URIs closed by ;end, return false, so the WebView loads them
 * itself. Complete links return true and start the matching app, or else open a market details
 * page, or else start nothing. install registers fake activities with Robolectric's package
 * manager, and checkActivities(true) makes startActivity throw when no registered activity
 * resolves the intent.
 */
package project.simple.code.lil.doitmission08

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** intent: links, which the WebView's client hands to an app or to the store. */
@RunWith(RobolectricTestRunner::class)
class IntentLinkTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = activity.findViewById<WebView>(R.id.webView)
    private val client = shadowOf(webView).webViewClient

    /**
     * Registers an activity named name.Main in package name, with a VIEW filter for the scheme
     * plus DEFAULT and any extra categories, so that VIEW intents with that scheme resolve to it.
     */
    private fun install(name: String, scheme: String, vararg categories: String) {
        val component = ComponentName(name, "$name.Main")
        shadowOf(activity.packageManager).addActivityIfNotPresent(component)
        val filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            categories.forEach { addCategory(it) }
            addDataScheme(scheme)
        }
        shadowOf(activity.packageManager).addIntentFilterForActivity(component, filter)
        shadowOf(activity.application).checkActivities(true)
    }

    @Test
    fun plainLinksAreLeftToTheWebView() {
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "intent:exampleapp://open?x=1"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "intent://open?x=1#Intent;scheme=exampleapp"))
    }

    @Test
    fun linkStartsTheAppThatHandlesIt() {
        install("com.example.app", "exampleapp", Intent.CATEGORY_BROWSABLE)
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://open?x=1#Intent;scheme=exampleapp;package=com.example.app;end"))
        assertEquals("exampleapp://open?x=1", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun linkWithNoAppOpensItsStorePage() {
        // Only a market handler is registered, so starting the app fails and the client falls back
        // to a store details page. The id comes from the link's package parameter, and the link
        // that has none maps to a fixed package id.
        install("com.android.vending", "market")
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent:kakaolink://send?x=1#Intent;scheme=kakaolink;end"))
        assertEquals("market://details?id=com.kakao.talk", shadowOf(activity).nextStartedActivity.dataString)

        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://open?x=1#Intent;scheme=exampleapp;package=com.example.app;end"))
        assertEquals("market://details?id=com.example.app", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun linkWithNoAppNorStoreIsDropped() {
        // With no activity registered, both the app start and the store start fail, yet the client
        // still returns true and starts nothing.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent:kakaolink://send?x=1#Intent;scheme=kakaolink;end"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://open?x=1#Intent;scheme=exampleapp;package=com.example.app;end"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
