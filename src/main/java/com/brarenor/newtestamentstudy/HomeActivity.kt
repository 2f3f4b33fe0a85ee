/*
 * Sets up a home screen with a side drawer, a bottom navigation bar and two buttons, and routes
 * each menu choice to a share chooser, the store page, an exit confirmation or an info dialog.
 * onCreate wires every listener after the layout is set. The drawer toggle it builds is later
 * consulted by onOptionsItemSelected, and the drawer layout by onBackPressed. All rate and share
 * paths read the same two fields, rateapps and shareapps. The exit confirmation is built the same
 * way from the bottom bar and from the back key.
 */
package com.brarenor.newtestamentstudy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class HomeActivity : AppCompatActivity() {
    /**
     * Opened with ACTION_VIEW by the rate, update and dialog rating buttons; it uses the market
     * scheme, so only an installed store app can resolve it.
     */
    val rateapps: String = "market://details?id=com.brarenor.newtestamentstudy"
    private lateinit var nView: NavigationView
    /**
     * Assigned in onCreate; onOptionsItemSelected reads it, and reading a lateinit property before
     * assignment throws.
     */
    private lateinit var abdToggle: ActionBarDrawerToggle

    private lateinit var btn1: Button
    private lateinit var btn2: Button

    // Exit Apps
    var exit = false

    // Shared link
    val shareapps: String = "market://details?id=com.brarenor.newtestamentstudy"

    /**
     * Shared by the drawer's Home item and onBackPressed, which both close the start-side drawer
     * through it.
     */
    private lateinit var dwLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The double-bang throws if the theme supplies no action bar; the home button enabled here
        // is the one the drawer toggle draws and handles.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f


        dwLayout = findViewById(R.id.gmDrawerLayout)
        // Added as a drawer listener so its icon follows drawer slides; syncState then matches the
        // icon to the drawer's current state, including after a restore.
        abdToggle = ActionBarDrawerToggle(this, dwLayout, R.string.open, R.string.close)
        dwLayout.addDrawerListener(abdToggle)
        abdToggle.syncState()

        btn1 = findViewById(R.id.studio1)
        btn2 = findViewById(R.id.studio2)


        val view = findViewById<BottomNavigationView>(R.id.new_menu)
        // Every branch falls through to the final true, so any tapped item, even an id with no
        // branch, is shown as selected.
        view.setOnNavigationItemSelectedListener {
            when (it.itemId) {

                R.id.Share -> {
                    // Plain-text send wrapped in createChooser, so a picker appears each time
                    // instead of a remembered default app.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Fhasan Studio")
                    intent.putExtra(Intent.EXTRA_TEXT, shareapps)
                    startActivity(Intent.createChooser(intent, "Share"))
                }
                R.id.Rate -> {
                    Toast.makeText(
                        this@HomeActivity,
                        "Please Five Star Rate",
                        Toast.LENGTH_SHORT
                    ).show()
                    // A market URI needs a store app to handle it; with none installed the user
                    // is told so.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rateapps)))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "No store app found", Toast.LENGTH_SHORT).show()
                    }
                }
                R.id.Exit -> {
                    if (!exit) {
                        // Not cancelable, so back presses and outside taps leave it open; only
                        // RATE US, No or Yes close it, and only Yes finishes the activity.
                        val alertDialog = AlertDialog.Builder(this)
                        alertDialog.setIcon(R.drawable.ic_warning_black)
                        alertDialog.setTitle("Exit")
                        alertDialog.setCancelable(false)
                        alertDialog.setMessage("Please Five Star Rate")
                        alertDialog.setNeutralButton("RATE US") { _, _ ->
                            Toast.makeText(
                                this,
                                "Please Five Star Rate",
                                Toast.LENGTH_SHORT
                            ).show()

                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(rateapps)
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(this, "No store app found", Toast.LENGTH_SHORT).show()
                            }
                        }
                        alertDialog.setNegativeButton("No") { _, _ -> }
                        alertDialog.setPositiveButton("Yes") { _, _ ->
                            finish()
                        }
                        alertDialog.show()
                    }
                }
                R.id.about -> {
                    val aboutus = AlertDialog.Builder(this)
                    // Inflated from a layout with only a neutral button, so it stays cancelable
                    // and a tap outside dismisses it without opening the store.
                    aboutus.setView(R.layout.activity_about)

                    aboutus.setNeutralButton(R.string.alert) { _, _ ->
                        Toast.makeText(
                            this,
                            "Thank you for comment",
                            Toast.LENGTH_SHORT
                        ).show()

                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(rateapps)
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this, "No store app found", Toast.LENGTH_SHORT).show()
                        }

                    }
                    aboutus.show()
                }

            }
            true
        }

        // Click Apps Navigation Action
        nView = findViewById(R.id.newnavigation_menu)
        nView.setNavigationItemSelectedListener {
            when (it.itemId) {
                // The activity is already the home screen, so this item only closes the drawer.
                R.id.Home -> dwLayout.closeDrawer(GravityCompat.START)
                R.id.Share -> {

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Fhasan Studio")
                    intent.putExtra(Intent.EXTRA_TEXT, shareapps)
                    startActivity(Intent.createChooser(intent, "Share"))
                }
                // Same intent as Share; only the chooser title differs.
                R.id.Send -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Fhasan Studio")
                    intent.putExtra(Intent.EXTRA_TEXT, shareapps)
                    startActivity(Intent.createChooser(intent, "send"))
                }

                R.id.Rate -> {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(rateapps)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "No store app found", Toast.LENGTH_SHORT).show()
                    }
                }
                // Opens the same store page as Rate; no version check runs here, and the toast is
                // the only feedback before the store opens.
                R.id.Update -> {
                    Toast.makeText(this, "update check", Toast.LENGTH_LONG).show()
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(rateapps)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "No store app found", Toast.LENGTH_SHORT).show()
                    }


                }
                R.id.Policy -> {
                    val alertpolice = AlertDialog.Builder(this)
                    // Shows a layout with no buttons, so it closes only by back or outside tap.
                    alertpolice.setView(R.layout.policy)
                    alertpolice.show()
                }
                R.id.More_app -> {

                    // Opens a web store URL with ACTION_VIEW, which a browser or store app can
                    // resolve.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Fhasan+Studio")
                        )
                    )
                }


            }


            // Only the Home branch closes the drawer; other items leave it open behind the
            // launched screen or dialog.
            true
        }


        // Explicit intents start the two study screens on top of this one, so back returns here.
        btn1.setOnClickListener {

            startActivity(Intent(this, MainActivity1::class.java))
        }

        btn2.setOnClickListener {

            startActivity(Intent(this, MainActivity2::class.java))

        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home-button tap by opening or closing the drawer and returns
        // true; any other item falls through to the superclass.
        return if (abdToggle.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)

    }


    override fun onBackPressed() {
        // Back first closes an open drawer; only a second press reaches the exit dialog. The
        // superclass is never called, so back alone never finishes the activity and only the
        // dialog's Yes does.
        if (dwLayout.isDrawerOpen(GravityCompat.START))
            dwLayout.closeDrawer(GravityCompat.START)

        else {
            if (!exit) {
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setIcon(R.drawable.ic_warning_black)
                alertDialog.setTitle("Exit")
                alertDialog.setCancelable(false)
                alertDialog.setMessage("Please Five Star Rate")
                alertDialog.setNeutralButton("RATE US") { _, _ ->
                    Toast.makeText(
                        this,
                        "Please Five Star Rate",
                        Toast.LENGTH_SHORT
                    ).show()

                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(rateapps)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "No store app found", Toast.LENGTH_SHORT).show()
                    }
                }
                alertDialog.setNegativeButton("No") { _, _ -> }
                alertDialog.setPositiveButton("Yes") { _, _ ->
                    finish()
                }
                alertDialog.show()
            }
        }

    }
}
