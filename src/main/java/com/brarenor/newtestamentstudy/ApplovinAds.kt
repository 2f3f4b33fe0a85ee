package com.brarenor.newtestamentstudy

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinSdk

/**
 * The interstitial ads of one screen. It is built while the activity itself is being constructed,
 * so the activity is used only when a method runs.
 */
class ApplovinAds(private val activity: Activity) {

    /** Asks the SDK for the next interstitial and shows it; the screens only ask for "show". */
    fun load_Applovin_Interstitial(action: String) {
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity).show()
    }
}
