// Stands in for the AppLovin SDK, an ad service that is not rebuilt here: no network, no real ads.
package com.applovin.adview

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdk

/** An interstitial for one screen; showing it writes one log line in place of the ad. */
class AppLovinInterstitialAd private constructor(private val context: Context) {

    fun show() {
        Log.i("AppLovinSdk", "interstitial shown on ${context.javaClass.simpleName}")
    }

    companion object {
        @JvmStatic
        fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAd(context)
    }
}
