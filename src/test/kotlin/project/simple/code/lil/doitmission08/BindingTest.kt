/*
 * Exercises the generated view bindings of the main layout and the exit dialog layout. inflate
 * must wire each field to the view with that ID, nested as the layout nests them, and bind must
 * throw with a message naming a missing required ID. The activity set up for each test instance
 * only supplies a themed LayoutInflater.
 */
package project.simple.code.lil.doitmission08

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import project.simple.code.lil.doitmission08.databinding.ActivityMainBinding
import project.simple.code.lil.doitmission08.databinding.DialogExitBinding

/** The view bindings of both layouts. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity::class.java).setup().get())

    @Test
    fun bindingsBindTheirLayouts() {
        val main = ActivityMainBinding.inflate(inflater)
        assertSame(main.root, main.webView.parent)
        assertSame(main.toolbar, main.addressBar.parent)
        assertSame(main.ExitPaddingView, main.exitView.parent)

        val dialog = DialogExitBinding.inflate(inflater)
        // The dialog layout's root carries the exitViewRoot ID itself, so the binding exposes the
        // same object through both root and exitViewRoot.
        assertSame(dialog.root, dialog.exitViewRoot)
        assertEquals(R.id.exitViewRoot, dialog.root.id)
        assertSame(dialog.root, dialog.btnPositive.parent)
    }

    @Test
    fun bindOnAViewWithoutARequiredIdNamesIt() {
        val main = ActivityMainBinding.inflate(inflater).root
        // After a required child is removed, bind on the detached root throws
        // NullPointerException, and the message gives the full resource name in package:id/name
        // form.
        main.removeView(main.findViewById(R.id.webView))
        val mainError = assertThrows(NullPointerException::class.java) { ActivityMainBinding.bind(main) }
        assertEquals("Missing required view with ID: project.simple.code.lil.doitmission08:id/webView", mainError.message)

        val dialog = DialogExitBinding.inflate(inflater).root
        dialog.removeView(dialog.findViewById(R.id.text_title))
        val dialogError = assertThrows(NullPointerException::class.java) { DialogExitBinding.bind(dialog) }
        assertEquals("Missing required view with ID: project.simple.code.lil.doitmission08:id/text_title", dialogError.message)
    }
}
