/*
 * Shows the 27 New Testament book titles as cards in a grid and, on a tap, starts the matching
 * activity F1 through F27 in list order. onCreate builds the card list, hands it to
 * CustomListAdapter and installs a click listener that maps each grid position to one activity
 * class. Interstitial ads are requested through the shared ApplovinAds field once at startup and
 * again after some taps, where showInter lets only even positions through. The action bar's home
 * button closes this activity.
 */
package com.brarenor.newtestamentstudy

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinSdk

class MainActivity1 : AppCompatActivity() {
    /**
     * Assigned in onCreate from R.id.listView. Because it is lateinit, reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mListView: GridView
    /**
     * Built with this activity when the object is constructed, before onCreate runs. The same
     * instance serves the startup request and every later showInter call.
     */
    var applovinAds: ApplovinAds = ApplovinAds(this)

    /**
     * Sets the layout, configures the up button, initializes the AppLovin SDK, requests an
     * interstitial, then fills the grid and wires taps. The grid lookup has to follow
     * setContentView, since findViewById searches the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maina)
        // The double-bang assumes the activity theme provides an action bar. With none,
        // supportActionBar is null and this line throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // SDK initialization is started before the first interstitial request on the next line.
        AppLovinSdk.initializeSdk(this)
        // This request is made each time onCreate runs, independent of any tap.
        applovinAds.load_Applovin_Interstitial("show")

        mListView = findViewById(R.id.listView)
        // Card order defines grid positions: index 0 is Matthew and index 26 is Revelation. The
        // click listener below depends on exactly this order.
        val list = arrayListOf<Card>()
        list.add(Card( "drawable://${R.drawable.card}", "Gospel of Matthew"))
        list.add(Card( "drawable://${R.drawable.card}", "Gospel of Mark"))
        list.add(Card( "drawable://${R.drawable.card}", "Gospel of Luke"))
        list.add(Card( "drawable://${R.drawable.card}", "Gospel of John"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of Acts"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of Romans"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of 1 Corinthians"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of 2 Corinthians"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of Galatians"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of Ephesians"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of Philippians"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of Colossians"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of 1 Thessalonians"))
        list.add(Card( "drawable://${R.drawable.card}", "Book of 2 Thessalonians"))
        list.add(Card("drawable://${R.drawable.card}","Book of 1 Timothy"))
        list.add(Card("drawable://${R.drawable.card}","Book of 2 Timothy"))
        list.add(Card("drawable://${R.drawable.card}","Book of Titus"))
        list.add(Card("drawable://${R.drawable.card}","Book of Philemon"))
        list.add(Card("drawable://${R.drawable.card}","Book of Hebrews"))
        list.add(Card("drawable://${R.drawable.card}","Book of James"))
        list.add(Card("drawable://${R.drawable.card}","Book of 1 Peter"))
        list.add(Card("drawable://${R.drawable.card}","Book of 2 Peter"))
        list.add(Card("drawable://${R.drawable.card}","Book of 1 John"))
        list.add(Card("drawable://${R.drawable.card}","Book of 2 John"))
        list.add(Card("drawable://${R.drawable.card}","Book of 3 John"))
        list.add(Card("drawable://${R.drawable.card}","Book of Jude"))
        list.add(Card("drawable://${R.drawable.card}","Book of Revelation"))
        val adapter = CustomListAdapter(this, R.layout.activity_cardview, list)
        mListView.setAdapter(adapter)

        // Each position is tested by separate if blocks with distinct values, so at most one block
        // runs. The target is F followed by position + 1; for example, position 4 (Book of Acts)
        // opens F5. A position outside 0 to 26 matches nothing and starts nothing.
        mListView.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                // The explicit intent naming the target class is passed to the Intent copy
                // constructor, and that copy is what gets started.
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F1::class.java))
                startActivity(intent)
            }
            if (position == 1) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F2::class.java))
                startActivity(intent)
                // showInter filters by parity itself, so this call at position 1 requests nothing.
                // Of the positions that call it, only 6, 8, 12, 16, 18, 20, 22, 24 and 26 actually
                // trigger a request.
                showInter(position)
            }
            if (position == 2) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F3::class.java))
                startActivity(intent)
            }
            if (position == 3) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F4::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 4) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F5::class.java))
                startActivity(intent)
            }
            if (position == 5) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F6::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 6) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F7::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 7) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F8::class.java))
                startActivity(intent)
            }
            if (position == 8) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F9::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 9) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F10::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 10) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F11::class.java))
                startActivity(intent)
            }
            if (position == 11) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F12::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 12) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F13::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 13) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F14::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 14) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F15::class.java))
                startActivity(intent)
            }
            if (position == 15) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F16::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 16) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F17::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 17) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F18::class.java))
                startActivity(intent)
            }
            if (position == 18) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F19::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 19) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F20::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 20) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F21::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 21) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F22::class.java))
                startActivity(intent)
            }
            if (position == 22) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F23::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 23) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F24::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 24) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F25::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 25) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F26::class.java))
                startActivity(intent)
            }
            if (position == 26) {
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F27::class.java))
                startActivity(intent)
                showInter(position)
            }
        }
    }

    /**
     * Handles the up arrow enabled in onCreate. android.R.id.home finishes this activity and
     * reports the event consumed, and any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item?.itemId){
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

            /**
             * Requests an interstitial only for an even grid position. Position 6 gives 6 % 2 == 0
             * and loads one, while position 5 gives 1 and does nothing.
             */
            private fun showInter(position: Int) {
                if (position % 2 == 0) {
                    applovinAds.load_Applovin_Interstitial("show")
                }
            }

            /**
             * Adds no items. On Android, returning true is what allows the options menu to be
             * displayed.
             */
            override fun onCreateOptionsMenu(menu: Menu): Boolean {
                return true
            }
        }
