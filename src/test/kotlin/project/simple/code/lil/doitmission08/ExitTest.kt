/*
 * Drives the exit flow of MainActivity. The back key first steps back through WebView history;
 * once no history is left, it toggles an exit panel holding the exit view's buttons. The
 * ExitDialog fragment offers the same two choices. Each test uses the activity and the two panel
 * views that the fields look up once per test instance. DialogFragment.show commits a fragment
 * transaction, so the main looper is drained before the dialog is read.
 */
package project.simple.code.lil.doitmission08

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The back key, the exit panel and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class ExitTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * ExitPaddingView is the panel whose visibility the back key toggles; exitView sits inside it
     * and holds the positive and negative buttons.
     */
    private val exitPanel = activity.findViewById<View>(R.id.ExitPaddingView)
    private val exitView = activity.findViewById<View>(R.id.exitView)

    @Test
    fun backKeyGoesBackThenTogglesExitPanel() {
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Two pushed entries let the WebView go back once, so the first back press is spent on
        // history and must leave the panel hidden.
        shadowOf(webView).pushEntryToHistory("https://example.com/1")
        shadowOf(webView).pushEntryToHistory("https://example.com/2")
        activity.onBackPressed()
        assertEquals("https://example.com/1", webView.url)
        assertEquals(View.GONE, exitPanel.visibility)

        // With history exhausted, each back press flips the panel, first to VISIBLE and then back
        // to GONE.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, exitPanel.visibility)
        activity.onBackPressed()
        assertEquals(View.GONE, exitPanel.visibility)
    }

    @Test
    fun exitPanelButtonsHideItOrFinish() {
        activity.onBackPressed()
        exitView.findViewById<Button>(R.id.btn_negative).performClick()
        assertEquals(View.GONE, exitPanel.visibility)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        exitView.findViewById<Button>(R.id.btn_positive).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitDialogAsksThenClosesOrFinishes() {
        val dialog = showExitDialog()
        assertEquals("종료하시겠습니까?", dialog.findViewById<TextView>(R.id.text_title).text.toString())
        dialog.findViewById<Button>(R.id.btn_negative).performClick()
        // Drains the looper so that any work the click posted has run before isShowing and
        // isFinishing are read.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        showExitDialog().findViewById<Button>(R.id.btn_positive).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitDialogIsRestoredWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // recreate destroys the activity and builds a new one, and the fragment manager must
        // restore the dialog, whose positive button then finishes the new instance that
        // controller.get() returns.
        ExitDialog(controller.get()).show(controller.get().supportFragmentManager, "exit")
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_positive).performClick()
        assertTrue(controller.get().isFinishing)
    }

    /**
     * Shows a fresh ExitDialog, lets its show transaction run, and returns the latest dialog that
     * Robolectric recorded.
     */
    private fun showExitDialog(): android.app.Dialog {
        ExitDialog(activity).show(activity.supportFragmentManager, "exit")
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog()
    }
}
