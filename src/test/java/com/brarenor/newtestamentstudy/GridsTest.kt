/*
 * Checks the two grid screens that the home buttons open: their cards, which study activity each
 * tap starts, how often an interstitial is shown, and the study screens' title, text and up arrow.
 * Robolectric only records an intent that an activity starts. So open and start build each next
 * activity by hand, which is why calls chain as start(tap(open(...), n)). Interstitials are
 * counted from the log lines that AppLovinInterstitialAd.show writes, and those lines pile up
 * within one test.
 */
package com.brarenor.newtestamentstudy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GridsTest {
    /** Opens a grid as the home screen's button does. */
    private fun open(button: Int): AppCompatActivity {
        val home = launch()
        home.findViewById<View>(button).performClick()
        // The grid's intent was only recorded, so start builds the grid activity from it.
        return start(nextStarted(home))
    }

    private fun grid(activity: Activity) = activity.findViewById<GridView>(R.id.listView)

    private fun tap(activity: Activity, position: Int): Intent {
        // This fires the grid's item listener as a tap on that position would. nextStarted pops
        // the recorded intent, so each tap reads only its own.
        grid(activity).performItemClick(null, position, position.toLong())
        return nextStarted(activity)
    }

    private fun titleOf(activity: Activity, position: Int): String {
        // Passing no view to recycle makes CustomListAdapter inflate and fill a fresh cell. The
        // assert below catches a card whose id gave no drawable.
        val view = grid(activity).adapter.getView(position, null, grid(activity))
        assertNotNull(view.findViewById<ImageView>(R.id.cardImage).drawable)
        return view.findViewById<TextView>(R.id.cardTitle).text.toString()
    }

    /**
     * Only lines starting with "interstitial shown" count, so the SDK's initialisation line is
     * left out.
     */
    private fun interstitials() =
        ShadowLog.getLogsForTag("AppLovinSdk").count { it.msg.startsWith("interstitial shown") }

    @Test
    fun booksGridShowsTheBooksAndOpensTheirScreens() {
        val books = open(R.id.studio1)
        assertEquals(27, grid(books).adapter.count)
        assertEquals("Gospel of Matthew", titleOf(books, 0))
        assertEquals("Book of Revelation", titleOf(books, 26))
        // The books grid opens F(position + 1): position 4 gives F5, and position 26 gives F27.
        assertEquals(F5::class.java.name, tap(books, 4).component!!.className)
        assertEquals(F27::class.java.name, tap(books, 26).component!!.className)
    }

    @Test
    fun topicsGridShowsTheTopicsAndOpensTheirScreens() {
        val topics = open(R.id.studio2)
        assertEquals(25, grid(topics).adapter.count)
        assertEquals("David and Goliath", titleOf(topics, 11))
        // Topics are offset by 28: position 11 gives F39, and position 24 gives F52.
        assertEquals(F39::class.java.name, tap(topics, 11).component!!.className)
        assertEquals(F52::class.java.name, tap(topics, 24).component!!.className)
    }

    @Test
    fun interstitialShownOnOpenAndAfterEvenTapsThatAskForIt() {
        val books = open(R.id.studio1)
        // Opening a grid shows one interstitial at once, so the total is 1 here.
        assertEquals(1, interstitials())
        // Position 6 is even and adds one (total 2). Odd position 5 adds none.
        tap(books, 6)
        assertEquals(2, interstitials())
        tap(books, 5)
        assertEquals(2, interstitials())

        val topics = open(R.id.studio2)
        // Totals run across the whole test, so the second grid's open makes 3.
        assertEquals(3, interstitials())
        // The same rule holds on topics: even position 2 adds one (4), and odd position 3 adds
        // none.
        tap(topics, 2)
        assertEquals(4, interstitials())
        tap(topics, 3)
        assertEquals(4, interstitials())
    }

    @Test
    fun studyScreensShowTheirOwnTitleAndText() {
        val first = start(tap(open(R.id.studio1), 0))
        assertEquals("Gospel of Matthew", first.supportActionBar!!.title)
        assertTrue(first.findViewById<TextView>(R.id.studyText).text.startsWith("Matthew presents Jesus"))
        // Topics position 24 starts F52, the last study screen.
        val last = start(tap(open(R.id.studio2), 24))
        assertEquals("Jesus' Opinion About Prayer", last.supportActionBar!!.title)
        assertTrue(last.findViewById<TextView>(R.id.studyText).text.startsWith("Jesus taught that prayer"))
    }

    @Test
    fun upArrowClosesTheGridsAndTheStudyScreens() {
        val books = open(R.id.studio1)
        // All three screens are built before any is closed, so the tap on books happens while it
        // is still open.
        for (screen in listOf(books, open(R.id.studio2), start(tap(books, 0)))) {
            screen.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertTrue(screen.isFinishing)
        }
    }
}
