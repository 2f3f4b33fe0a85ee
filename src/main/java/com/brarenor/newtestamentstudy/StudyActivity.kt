/*
 * Gives every study page the same layout and the same up-arrow handling, while each subclass fixes
 * which string resource its page shows. The text id comes through the constructor because Android
 * creates an activity from its class with no arguments. Each page therefore needs its own subclass
 * that names its string. onCreate inflates the layout, turns on the up arrow and puts that string
 * into studyText. onOptionsItemSelected then closes the screen when the arrow is tapped.
 */
package com.brarenor.newtestamentstudy

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * One study screen: the action bar shows its title, the manifest's label, and the page its own
 * [text]. The up arrow finishes it.
 */
open class StudyActivity(private val text: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the findViewById below, which would otherwise find no view and
        // fail.
        setContentView(R.layout.activity_study)
        // The !! throws when the theme gives no action bar. With a bar, this shows the arrow whose
        // taps reach onOptionsItemSelected as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // setText with an Int treats it as a string resource id, so text must name an R.string
        // entry. An id with no such resource throws Resources.NotFoundException.
        findViewById<TextView>(R.id.studyText).setText(text)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing pops this screen and returns to whatever activity started it, without starting
        // a new one. Returning true marks the tap as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Any other item goes to the default handling, which decides the result.
        return super.onOptionsItemSelected(item)
    }
}

// F1 to F27: the books, in the books grid's order; F28 to F52: the topics, in the topics grid's.
class F1 : StudyActivity(R.string.f1)
class F2 : StudyActivity(R.string.f2)
class F3 : StudyActivity(R.string.f3)
class F4 : StudyActivity(R.string.f4)
class F5 : StudyActivity(R.string.f5)
class F6 : StudyActivity(R.string.f6)
class F7 : StudyActivity(R.string.f7)
class F8 : StudyActivity(R.string.f8)
class F9 : StudyActivity(R.string.f9)
class F10 : StudyActivity(R.string.f10)
class F11 : StudyActivity(R.string.f11)
class F12 : StudyActivity(R.string.f12)
class F13 : StudyActivity(R.string.f13)
class F14 : StudyActivity(R.string.f14)
class F15 : StudyActivity(R.string.f15)
class F16 : StudyActivity(R.string.f16)
class F17 : StudyActivity(R.string.f17)
class F18 : StudyActivity(R.string.f18)
class F19 : StudyActivity(R.string.f19)
class F20 : StudyActivity(R.string.f20)
class F21 : StudyActivity(R.string.f21)
class F22 : StudyActivity(R.string.f22)
class F23 : StudyActivity(R.string.f23)
class F24 : StudyActivity(R.string.f24)
class F25 : StudyActivity(R.string.f25)
class F26 : StudyActivity(R.string.f26)
class F27 : StudyActivity(R.string.f27)
class F28 : StudyActivity(R.string.f28)
class F29 : StudyActivity(R.string.f29)
class F30 : StudyActivity(R.string.f30)
class F31 : StudyActivity(R.string.f31)
class F32 : StudyActivity(R.string.f32)
class F33 : StudyActivity(R.string.f33)
class F34 : StudyActivity(R.string.f34)
class F35 : StudyActivity(R.string.f35)
class F36 : StudyActivity(R.string.f36)
class F37 : StudyActivity(R.string.f37)
class F38 : StudyActivity(R.string.f38)
class F39 : StudyActivity(R.string.f39)
class F40 : StudyActivity(R.string.f40)
class F41 : StudyActivity(R.string.f41)
class F42 : StudyActivity(R.string.f42)
class F43 : StudyActivity(R.string.f43)
class F44 : StudyActivity(R.string.f44)
class F45 : StudyActivity(R.string.f45)
class F46 : StudyActivity(R.string.f46)
class F47 : StudyActivity(R.string.f47)
class F48 : StudyActivity(R.string.f48)
class F49 : StudyActivity(R.string.f49)
class F50 : StudyActivity(R.string.f50)
class F51 : StudyActivity(R.string.f51)
class F52 : StudyActivity(R.string.f52)
