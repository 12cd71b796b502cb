package adcallback

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

/** Shows the full-screen ad over activity as soon as it has loaded; a failed load is only logged. */
class FullScreenAdCallback(private val activity: Activity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        if (!activity.isFinishing) ad.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.d("Full-screen ad not loaded: %s", error.message)
    }
}
