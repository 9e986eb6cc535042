/*
 * Checks the activity's ad banner timer: the banner starts hidden and must turn visible no sooner
 * than 15 s after launch, and destroying the activity must end the timer thread that setup
 * started. The timer runs on a real thread, so the tests wait in wall-clock time while draining
 * the main looper.
 */
package project.simple.code.lil.doitmission08

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The bottom banner, which the app's timer first shows 15 s after the start. */
@RunWith(RobolectricTestRunner::class)
class AdBannerTest {
    @Test
    fun timerShowsBannerAfterFifteenSeconds() {
        val started = System.currentTimeMillis()
        val banner = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(R.id.bottomAdView)
        assertEquals(View.GONE, banner.visibility)

        // Polls every 100 ms and idles the main looper so posted visibility changes run; the 25 s
        // cap ends a failing run instead of hanging.
        while (banner.visibility != View.VISIBLE && System.currentTimeMillis() - started < 25000) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(System.currentTimeMillis() - started >= 15000)
    }

    @Test
    fun destroyStopsTheTimer() {
        val before = Thread.getAllStackTraces().keys
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single fails unless setup created exactly one new thread with java.util.Timer's default
        // Timer- name prefix.
        val timer = Thread.getAllStackTraces().keys.single { it !in before && it.name.startsWith("Timer-") }
        controller.destroy()
        timer.join(5000)
        assertFalse(timer.isAlive)
    }
}
