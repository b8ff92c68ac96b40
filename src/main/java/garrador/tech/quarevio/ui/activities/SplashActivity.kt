/*
 * Shows a splash video once ad consent is settled, then opens the tutorial or the main screen. The
 * consent callbacks, and a check run right after the consent request, can each call
 * initializeMobileAdsSdk and initializeSplashScreen. Two atomic flags let only the first call of
 * each do any work. When the video ends, the app-open ad is shown. A later onResume with a stopped
 * player goes on to navigateToMain.
 */
package garrador.tech.quarevio.ui.activities

import network.NetworkTools
import com.google.android.ump.ConsentRequestParameters
import ads.AdDismissCallback
import app.media.PlaybackSpeedHelper
import base.ViewBindingActivity
import databinding.SplashBinding
import utils.PreferencesUtils
import extensions.makeVisible
import scaling.ScalableType

import garrador.tech.quarevio.ui.app.RingApp

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge

import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : ViewBindingActivity<SplashBinding>() {

    private val TAG = "Splash_Activity"
    /**
     * Set by the first initializeMobileAdsSdk call, so later consent paths do not initialize the
     * SDK or load the ad a second time.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Set by the first initializeSplashScreen call, because the consent success, consent error and
     * immediate paths may all reach it.
     */
    private val isLaunchingApp = AtomicBoolean(false)
    private lateinit var consentInformation: ConsentInformation
  /**
   * Becomes true at the first onPause and is never reset, so onResume navigates only after the
   * screen has left the foreground at least once.
   */
  private var wentToPause = false

    override fun getBindingInflater(): (LayoutInflater) -> SplashBinding = SplashBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
    override fun SplashBinding.setupClicks() {
        // No click handlers on this screen.
    }
  override fun SplashBinding.setupViews() {
        binding.video.setAssetData("SplashVideo.mp4")
        umpMessage()
    }


    override fun onResume() {
        super.onResume()
        // Navigation needs a player that is not playing plus an earlier pause, for example on
        // returning from the ad shown at completion.
        if(binding.video.mediaPlayer!=null){
            if(!(
                        binding.video.mediaPlayer?.isPlaying?:false
                                    ) && wentToPause ) {
                navigateToMain()
            }
        }


    }



    private fun umpMessage() {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            { onConsentInfoUpdated(this) },
            { requestConsentError ->
                Log.d(TAG, "umpMessage: requestConsentError")
               initializeSplashScreen()
            }
        )
        // Runs right after the request is sent, using the status the consent info already holds.
        // If ads are allowed or there is no network, the splash starts at once, and the later
        // callbacks find the flags set.
        if (consentInformation.canRequestAds() || NetworkTools.isNetworkAvailable(this).not()) {
            Log.d(TAG, "umpMessage: canRequestAds !isNetworkAvailable")
            initializeMobileAdsSdk()
            initializeSplashScreen()
        }
    }

    private fun onConsentInfoUpdated(context: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            context
        ) { loadAndShowError ->
            Log.d(TAG, "umpMessage: loadAndShowError")
            // This listener also runs when the form needed no error handling. Ads start only if
            // consent allows them, but the splash always starts.
            if (consentInformation.canRequestAds()) {
                Log.d(TAG, "umpMessage: loadAndShowError canRequestAds")
                initializeMobileAdsSdk()
            }
            initializeSplashScreen()
        }
    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this);
        val manager = (application as RingApp).appOpenAdManager
        manager.loadAd(this);

    }




    private fun initializeSplashScreen() {
        if (isLaunchingApp.getAndSet(true)) {
            return
        }

        binding.video.apply {

            // The video starts transparent and fades in over 500 ms while the player prepares.
            alpha = 0f
            makeVisible()
            animate()
                .alpha(1f).setDuration(500L)
                .setListener(null)

            // Playback begins only after asynchronous preparation. setupViews assigns the asset
            // before umpMessage can lead here. Speed is applied only on API 23 and later.
            mediaPlayer.setOnPreparedListener { player ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    player.playbackParams = PlaybackSpeedHelper.applySpeed(player.playbackParams)
                }
                setScalableType(ScalableType.CENTER_CROP)
                mediaPlayer.start()
            }

          mediaPlayer.prepareAsync()
            // At completion the video fades out, and the ad's dismiss callback takes over from
            // there.
            setOnCompletionListener {
                animate()
                    .alpha(0f).setDuration(500L)
                    .setListener(null)

                val splashScreenManager = (application as RingApp).appOpenAdManager
                splashScreenManager.showAd(this@SplashActivity,
                     AdDismissCallback(this@SplashActivity))

            }
        }
    }

  override fun onPause() {
        super.onPause()
        wentToPause = true
    }
   fun navigateToMain() {

        val sharedPreferences = PreferencesUtils.prefs(this)
        // A missing key counts as a first launch, so this method alone sends the user to the
        // tutorial.
        val isFirstLaunch = sharedPreferences.getBoolean("FIRST_LAUNCH", true)
        if (isFirstLaunch){
              startTutorialActivity ()
        }
        else {
            startMainActivity ()
        }
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    private fun startTutorialActivity() {
        val intent = Intent(this, TutorialActivity::class.java)
        intent.putExtra("IS_FROM_MAIN", true)
        startActivity(intent)
    }


}
