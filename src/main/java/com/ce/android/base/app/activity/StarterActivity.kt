/*
 * Serves as the app's entry screen, sending the user either straight to the home screen or to a
 * starting page with sign-in and sign-up choices, depending on the brand's login flow. In the
 * home-screen-first flow with multi-language support, it binds RetrieveMessageService; on
 * connection the activity registers itself as listener and starts a message fetch, and the success
 * or error callback finishes the activity. In the other flow it may jump to sign-in from a saved
 * preference unless the launching intent asks to skip that. It then records deferred Facebook app
 * links and Segment or Heap deep links when each is enabled, and every start and finish plays a
 * transition animation.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.FacebookEventManager
import com.ce.android.base.app.util.HeapEvents
import com.ce.android.base.app.util.SegmentEvents
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.language.RetrieveMessageListener
import com.ce.sdk.services.language.RetrieveMessageService
import com.ce.sdk.util.LocalBinder
import com.facebook.applinks.AppLinkData

private val TAG = "StarterActivity"

class StarterActivity : Activity(), RetrieveMessageListener {
    private var retrieveMessageService: RetrieveMessageService? = null

    // Set once bindService has been called, so onDestroy only unbinds a registered connection
    private var isServiceBound = false

    private val retrieveErrorMessagesServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            name: ComponentName,
            iBinder: IBinder,
        ) {
            // The binder is cast to LocalBinder to reach the service instance. The listener is set
            // before retrieveErrorMessages so the fetch's result callback reaches this activity.
            retrieveMessageService = (iBinder as LocalBinder<*>).service as RetrieveMessageService
            retrieveMessageService?.apply {
                setRetrieveMessageListener(this@StarterActivity)
                retrieveErrorMessages()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the reference is cleared; isServiceBound stays true, so onDestroy still unbinds
            // the connection.
            retrieveMessageService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any login flow other than HOME_SCREEN_FIRST shows the starting page instead.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.loginFlow == IBrandProperties.LoginFlow.HOME_SCREEN_FIRST) {
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isMultiLanguagesSupport) {
                val intent = Intent(this, RetrieveMessageService::class.java)
                bindService(
                    intent,
                    retrieveErrorMessagesServiceConnection,
                    Context.BIND_AUTO_CREATE
                )
                isServiceBound = true
            }
            // When bound, the activity finishes only after the message fetch reports success or
            // an error, so onDestroy does not unbind while the fetch is still running.
            startHomeScreen()
            if (!isServiceBound) {
                finish()
            }
        } else {
            actionBar?.hide()

            val extras = intent.extras
            // Automatic sign-in runs when there are no extras, when the key is absent, or when it
            // is false; only an explicit true skips it.
            if (extras == null || !extras.containsKey("is_auto_sign_in_skip")
                || !extras.getBoolean("is_auto_sign_in_skip")
            ) {
                tryAutomaticSignIn()
            }
            setContentView(R.layout.starting_page)
            CommonUtils.centerActionBarTitle(this, 0)
        }
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isFacebookEventManagerEnabled) {
            // The deferred link arrives in a callback, so saving is posted to the UI thread, and
            // it happens only when both the data and its target URI are non-null.
            AppLinkData.fetchDeferredAppLinkData(
                this
            ) { appLinkData ->
                runOnUiThread {
                    if (appLinkData != null && appLinkData.targetUri != null) {
                        FacebookEventManager.DeepLinkHandler.saveAppInstall(
                            appLinkData.targetUri.toString()
                        )
                    }
                }
            }
        }

        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isSegmentEventsTrackEnabled
        ) {
            // Segment and Heap each read the deep link from the launching intent on their own;
            // nothing is saved when no link is found.
            CommonUtils.getAppLevelDeepLinkUri(intent)?.let {
                SegmentEvents.DeepLinkHandler.saveDeepLink(it)
                SegmentEvents.getInstance().callDeepLinkOpen(applicationContext)
            }
        }

        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isHeapAnalyticsEnabled) {
            CommonUtils.getAppLevelDeepLinkUri(intent)?.let {
                HeapEvents.DeepLinkHandler.saveDeepLink(it)
                HeapEvents.getInstance().callDeepLinkOpen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isServiceBound is only set under multi-language support, so both checks agree, and
        // resetting it stops a second unbind.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isMultiLanguagesSupport && isServiceBound) {
            unbindService(retrieveErrorMessagesServiceConnection)
            isServiceBound = false
        }
    }

    fun onSignInClick(v: View?) {
        val intent = Intent(this, SignInActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun onSignUpClick(v: View?) {
        val intent = Intent(this, SignUpActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun startHomeScreen() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the screens
        // above it cleared and receives the new intent instead of being recreated.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun tryAutomaticSignIn() {
        // With no saved value the flag defaults to false, so the starting page stays on screen.
        val sharedPreferences = getSharedPreferences("myPreference", MODE_PRIVATE)
        val isAutomaticSignInEnabled = sharedPreferences.getBoolean("automatic_sign_in", false)
        if (isAutomaticSignInEnabled) {
            Log.d(TAG, "Automatically signing in")
            val intent = Intent(this, SignInActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onMessageRetrieveSuccess() {
        Log.d(TAG, "Error message retrieve successful")
        if (isServiceBound) {
            // The listener callbacks may not run on the main thread, so finish is posted to the UI
            // thread.
            runOnUiThread { finish() }
        }
    }

    override fun onMessageRetrieveError(e: IncentivioException) {
        Log.d(TAG, "Exception occurred :${e.message}")
        if (isServiceBound) {
            runOnUiThread { finish() }
        }
    }

    /**
     * Every launch from this activity, including the sign-in, sign-up and home screens, plays the
     * up transition after the system starts the new screen.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    /**
     * Back simply closes this screen, and the back transition comes from the finish override.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // The animation is applied after super.finish so it replaces the default exit transition.
        CommonUtils.makeScreenBackTransitionAnimation(this)
    }
}
