/*
 * Launches MainActivity and checks its starting state: the toolbar controls exist, the exit panel
 * and ad banner start hidden, and the WebView has JavaScript enabled.
 */
package project.simple.code.lil.doitmission08

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app: Robolectric launches MainActivity, as the launcher would. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launchesMainActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // findViewById returns null for an ID absent from the view tree, so a non-null result
        // shows each control is in the inflated layout.
        for (id in intArrayOf(R.id.toolbar, R.id.goBackButton, R.id.goForwardButton, R.id.goHomeButton, R.id.addressBar)) {
            assertNotNull(activity.findViewById<View>(id))
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ExitPaddingView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomAdView).visibility)
        assertTrue(activity.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled)
    }
}
