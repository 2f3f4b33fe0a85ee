/*
 * Checks the home screen that the launcher intent opens: its action bar and buttons, the bottom
 * bar's share, rate, exit and about items, and the drawer's toggle, items and back handling. It
 * also holds the shared helpers start, launch and nextStarted, which GridsTest uses too. JUnit
 * makes a new instance for each test, so the field initialisers give every test a fresh
 * HomeActivity. The tests act through the real views and read results from Robolectric's records
 * of started intents, toasts and dialogs.
 */
package com.brarenor.newtestamentstudy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * This link ends with the app's package, so renaming the package changes every store assertion.
 */
const val STORE = "market://details?id=com.brarenor.newtestamentstudy"

/** Starts the activity that an intent names. */
fun start(intent: Intent): AppCompatActivity {
    // A null component makes the !! throw. A class that is not an AppCompatActivity makes
    // asSubclass throw ClassCastException.
    val type = Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java)
    // setup runs create, start, postCreate, resume and visible, so the activity comes back on
    // screen with its views inflated.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts the launcher activity that the manifest names, as a phone does. */
fun launch(): AppCompatActivity {
    val context = RuntimeEnvironment.getApplication()
    // This finds the activity with the MAIN/LAUNCHER filter in the manifest; if there is none, the
    // !! fails the test.
    return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

/**
 * Removes and returns the oldest intent the activity started. With none left, the non-null return
 * type makes the call fail right here.
 */
fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * The cast fails if the launcher activity is not HomeActivity.
     */
    private val home = launch() as HomeActivity
    private val drawer = home.findViewById<DrawerLayout>(R.id.gmDrawerLayout)

    private fun bottom(id: Int) {
        // Setting selectedItemId runs the bottom bar's selection listener, as a tap would.
        home.findViewById<BottomNavigationView>(R.id.new_menu).selectedItemId = id
    }

    private fun nav(id: Int) {
        // Runs the drawer menu's item action without the drawer having to be open or the item
        // tapped.
        home.findViewById<NavigationView>(R.id.newnavigation_menu).menu.performIdentifierAction(id, 0)
    }

    /**
     * Dialog button handlers are posted to the main looper, so they run only when the looper
     * idles.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the drawer's slide run to its end: Robolectric draws no frames by itself. */
    private fun settle() {
        // One pixel is enough, because only the draw calls matter, not the picture.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Twenty steps of 50 ms give one second of clock time, and each step is followed by a draw
        // so the slide moves on.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            home.window.decorView.draw(canvas)
        }
    }

    /**
     * A dialog of another type, or no dialog at all, makes this cast throw.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun assertStorePage(link: String) {
        val intent = nextStarted(home)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(link, intent.dataString)
    }

    private fun assertChooserWith(link: String) {
        val chooser = nextStarted(home)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent in EXTRA_INTENT, so the link is read there and not on
        // the chooser.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun startsOnHomeWithDrawerToggleButtonsAndBottomBar() {
        val bar = home.supportActionBar!!
        assertTrue(bar.isShowing)
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        for (id in intArrayOf(R.id.studio1, R.id.studio2, R.id.new_menu)) {
            assertEquals(View.VISIBLE, home.findViewById<View>(id).visibility)
        }
    }

    @Test
    fun buttonsOpenTheGrids() {
        home.findViewById<View>(R.id.studio1).performClick()
        assertEquals(MainActivity1::class.java.name, nextStarted(home).component!!.className)
        home.findViewById<View>(R.id.studio2).performClick()
        assertEquals(MainActivity2::class.java.name, nextStarted(home).component!!.className)
    }

    @Test
    fun bottomShareOffersTheStoreLink() {
        bottom(R.id.Share)
        assertChooserWith(STORE)
    }

    @Test
    fun bottomRateToastsThenOpensTheStorePage() {
        bottom(R.id.Rate)
        assertEquals("Please Five Star Rate", ShadowToast.getTextOfLatestToast())
        assertStorePage(STORE)
    }

    @Test
    fun exitDialogRateNoAndYes() {
        bottom(R.id.Exit)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        // The neutral button is the rate choice: it toasts and opens the store, as bottom Rate
        // does.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertEquals("Please Five Star Rate", ShadowToast.getTextOfLatestToast())
        assertStorePage(STORE)

        bottom(R.id.Exit)
        // The negative button only dismisses, so home keeps running.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(home.isFinishing)

        bottom(R.id.Exit)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Only the positive button finishes home.
        assertTrue(home.isFinishing)
    }

    @Test
    fun aboutDialogShowsTheAboutLayoutAndItsButtonOpensTheStore() {
        bottom(R.id.about)
        val dialog = latestDialog()
        assertNotNull(dialog.findViewById(R.id.aboutText))
        // The neutral button here toasts a thanks and opens the store.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertEquals("Thank you for comment", ShadowToast.getTextOfLatestToast())
        assertStorePage(STORE)
    }

    @Test
    fun drawerTogglesAndItsItemsDoTheirWork() {
        // The home item toggles the drawer: the first call opens it and the second closes it.
        home.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        home.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Opening with no animation leaves Home's close as the only slide that needs to settle.
        drawer.openDrawer(GravityCompat.START, false)
        nav(R.id.Home)
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        nav(R.id.Share)
        assertChooserWith(STORE)
        nav(R.id.Send)
        assertChooserWith(STORE)
        nav(R.id.Rate)
        assertStorePage(STORE)
        // Update toasts first and then opens the same store page.
        nav(R.id.Update)
        assertEquals("update check", ShadowToast.getTextOfLatestToast())
        assertStorePage(STORE)
        nav(R.id.More_app)
        // More apps opens the developer page over https, not through the market scheme.
        assertStorePage("https://play.google.com/store/apps/developer?id=Fhasan+Studio")
        nav(R.id.Policy)
        assertNotNull(latestDialog().findViewById(R.id.policyText))
    }

    @Test
    fun backClosesAnOpenDrawerElseShowsTheExitDialog() {
        drawer.openDrawer(GravityCompat.START, false)
        // With the drawer open, back only closes it, so no dialog exists afterward.
        home.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(null, ShadowDialog.getLatestDialog())

        // With the drawer closed, back shows the exit dialog.
        home.onBackPressed()
        assertTrue(latestDialog().isShowing)
        latestDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertStorePage(STORE)
    }
}
