// Stands in for the AppLovin SDK, an ad service that is not rebuilt here: no network, no real ads.
package com.applovin.sdk

import android.content.Context
import android.util.Log

/** The one SDK of this process. */
class AppLovinSdk private constructor() {

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun initializeSdk(context: Context) {
            Log.i("AppLovinSdk", "initialised for ${context.packageName}")
        }

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
