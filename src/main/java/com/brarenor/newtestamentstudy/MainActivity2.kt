/*
 * Lists 25 Bible study topics as cards in a grid and opens the matching activity F28 through F52
 * when one is tapped, in list order. onCreate fills the list, attaches it to the grid through
 * CustomListAdapter and registers a listener that turns each position into an activity class. An
 * interstitial is requested through the ApplovinAds field at startup and after selected taps, with
 * showInter passing only even positions. The home button in the action bar finishes the activity.
 */
package com.brarenor.newtestamentstudy

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinSdk

class MainActivity2 : AppCompatActivity() {
    /**
     * Set in onCreate once R.layout.activity_mainb is inflated. As a lateinit property, it throws
     * if read before then.
     */
    lateinit var mListView: GridView
    /**
     * Created with this activity at construction time, before onCreate. It is shared by the
     * startup request and all showInter calls.
     */
    var applovinAds: ApplovinAds = ApplovinAds(this)

    /**
     * The order matters: setContentView must come before findViewById, and SDK initialization is
     * started before the first interstitial request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mainb)
        // Requires a theme that supplies an action bar; otherwise supportActionBar is null and the
        // double-bang throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")

        mListView = findViewById(R.id.listView)
        // Insertion order fixes each card's grid position. Index 0 is the first topic and index
        // 24, Jesus' Opinion About Prayer, maps to F52 in the listener below.
        val list = arrayListOf<Card>()
        list.add(Card( "drawable://${R.drawable.card}", "If you are willing or If you can?"))
        list.add(Card( "drawable://${R.drawable.card}", "Taking the form of a bondservant (Philippians 2:7)"))
        list.add(Card( "drawable://${R.drawable.card}", "Shadrach, Meshach and Abednego (Daniel 3:16-18)"))
        list.add(Card( "drawable://${R.drawable.card}", "Sodom and Gomorrah: why were they destroyed?"))
        list.add(Card( "drawable://${R.drawable.card}", "The Blind Bartimaeus"))
        list.add(Card( "drawable://${R.drawable.card}", "The living water"))
        list.add(Card( "drawable://${R.drawable.card}", "All things work together for good to those who love God (Part I)"))
        list.add(Card( "drawable://${R.drawable.card}", "Love Counts No Evil"))
        list.add(Card( "drawable://${R.drawable.card}", "Surrender it to the Lord"))
        list.add(Card( "drawable://${R.drawable.card}", "Before, Now and After"))
        list.add(Card( "drawable://${R.drawable.card}", "1 Samuel 16 and how Samuel was led by the Lord"))
        list.add(Card( "drawable://${R.drawable.card}", "David and Goliath"))
        list.add(Card( "drawable://${R.drawable.card}", "The resurrection of the Lord"))
        list.add(Card( "drawable://${R.drawable.card}", "In God's Presence"))
        list.add(Card("drawable://${R.drawable.card}","Lusts, temptation and sin"))
        list.add(Card("drawable://${R.drawable.card}","Acts 16:6-40"))
        list.add(Card("drawable://${R.drawable.card}","The effectiveness of prayer"))
        list.add(Card("drawable://${R.drawable.card}","The Church: Its definition, its head and its members"))
        list.add(Card("drawable://${R.drawable.card}","Studies on Love"))
        list.add(Card("drawable://${R.drawable.card}","He was raised"))
        list.add(Card("drawable://${R.drawable.card}","God: the source of favor"))
        list.add(Card("drawable://${R.drawable.card}","Unless you believed in vain (1 Corinthians 15:2)"))
        list.add(Card("drawable://${R.drawable.card}","On Jesus' resurrection"))
        list.add(Card("drawable://${R.drawable.card}","Pentecost and New Birth Realities"))
        list.add(Card("drawable://${R.drawable.card}","Jesus' Opinion About Prayer"))

        val adapter = CustomListAdapter(this, R.layout.activity_cardview, list)
        mListView.setAdapter(adapter)

        // The target is F followed by position + 28; for example, position 10 opens F38. The if
        // blocks test distinct values, so no tap starts two activities, and a position beyond 24
        // starts none.
        mListView.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                // The explicit intent is copied through the Intent copy constructor before being
                // started.
                val intent = Intent(Intent(this, F28::class.java))
                startActivity(intent)
            }
            if (position == 1) {
                val intent = Intent(Intent(this, F29::class.java))
                startActivity(intent)
            }
            if (position == 2) {
                val intent = Intent(Intent(this, F30::class.java))
                startActivity(intent)
                // Only even positions lead to a request inside showInter. Of the callers here,
                // positions 2, 4, 6, 10, 12, 14, 16, 18, 20, 22 and 24 request an ad, while 3, 7,
                // 9, 15, 17, 19, 21 and 23 do not.
                showInter(position)
            }
            if (position == 3) {
                val intent = Intent(Intent(this, F31::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 4) {
                val intent = Intent(Intent(this, F32::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 5) {
                val intent = Intent(Intent(this, F33::class.java))
                startActivity(intent)
            }
            if (position == 6) {
                val intent = Intent(Intent(this, F34::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 7) {
                val intent = Intent(Intent(this, F35::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 8) {
                val intent = Intent(Intent(this, F36::class.java))
                startActivity(intent)
            }
            if (position == 9) {
                val intent = Intent(Intent(this, F37::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 10) {
                val intent = Intent(Intent(this, F38::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 11) {
                val intent = Intent(Intent(this, F39::class.java))
                startActivity(intent)
            }
            if (position == 12) {
                val intent = Intent(Intent(this, F40::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 13) {
                val intent = Intent(Intent(this, F41::class.java))
                startActivity(intent)
            }
            if (position == 14) {
                val intent = Intent(Intent(this, F42::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 15) {
                val intent = Intent(Intent(this, F43::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 16) {
                val intent = Intent(Intent(this, F44::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 17) {
                // The fully qualified name points into this same package, so it names the same
                // class the short form F45 would.
                val intent = Intent(Intent(this, com.brarenor.newtestamentstudy.F45::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 18) {
                val intent = Intent(Intent(this, F46::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 19) {
                val intent = Intent(Intent(this, F47::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 20) {
                val intent = Intent(Intent(this, F48::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 21) {
                val intent = Intent(Intent(this, F49::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 22) {
                val intent = Intent(Intent(this, F50::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 23) {
                val intent = Intent(Intent(this, F51::class.java))
                startActivity(intent)
                showInter(position)
            }
            if (position == 24) {
                val intent = Intent(Intent(this, F52::class.java))
                startActivity(intent)
                showInter(position)
            }
        }
    }

    /**
     * The up arrow arrives as android.R.id.home, which finishes this activity and returns true.
     * Other items fall through to the superclass.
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
             * Parity gate on the grid position: position 4 gives 4 % 2 == 0 and loads an
             * interstitial, while position 3 gives 1 and skips it.
             */
            private fun showInter(position: Int) {
                if (position % 2 == 0) {
                    applovinAds.load_Applovin_Interstitial("show")
                }
            }

            /**
             * Contributes no menu items, but returning true lets Android display the options menu.
             */
            override fun onCreateOptionsMenu(menu: Menu): Boolean {
                return true
            }
        }
