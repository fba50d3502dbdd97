/*
 * Runs a Spreedly 3-D Secure step inside a WebView and hands the outcome back to the caller
 * through setResult. With a challenge URL extra, it loads that page and waits for a JSON message
 * from it. Without one, it loads a generated page that serializes browser information with the
 * Spreedly iframe script and posts that string back. Both pages reach the activity through a
 * JavaScript object named appInterface, and each interface finishes the activity once it has its
 * answer. A progress bar covers the WebView until a page finishes, and a main-frame load failure
 * shows an error dialog that backs out of the screen.
 */
package com.ce.android.base.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.ActivityPaymentSpreedly3dsBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.TextViewUtils

import org.json.JSONException
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
class PaymentSpreedly3DSActivity : AppCompatActivity() {

    companion object {
        /**
         * Key under which the serialized browser information string is returned in the result
         * intent of the non-challenge flow.
         */
        val EXTRA_SPREEDLY_BROWSER_INFO = "spreedly_browser_info_extra"
    }

    private lateinit var viewBinding: ActivityPaymentSpreedly3dsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppThemeMaterial)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPaymentSpreedly3dsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initActionBar()
        showProgress()
        // Remote debugging of the WebView is turned on only when the application is built
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
            0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
        // JavaScript must be enabled because both flows report back only through the appInterface
        // bridge.
        viewBinding.paymentWebView.settings.javaScriptEnabled = true
        viewBinding.paymentWebView.settings.loadWithOverviewMode = true
        viewBinding.paymentWebView.settings.useWideViewPort = true
        viewBinding.paymentWebView.settings.builtInZoomControls = true
        viewBinding.paymentWebView.settings.setSupportZoom(true)
        viewBinding.paymentWebView.settings.domStorageEnabled = true
        // The extra is looked up by its literal key, and its presence alone selects the challenge
        // flow. Its value must then be a non-null string, or the !! operators throw.
        if (intent.hasExtra("challenge URL extra")) {
            // The challenge bridge is registered under the same appInterface name, so the
            // challenge page calls postMessage on it instead of postMessageToNativeApp.
            viewBinding.paymentWebView.addJavascriptInterface(
                ChallengeJavaScriptInterface(), "appInterface")
            viewBinding.paymentWebView.loadUrl(intent.extras!!.getString("challenge URL extra")!!)
        } else {
            viewBinding.paymentWebView.addJavascriptInterface(JavaScriptInterface(), "appInterface")
            // The HTML is Base64-encoded and loaded with the base64 encoding flag, so characters
            // such as '#' or '%' in the markup are not read as URL syntax by loadData.
            val data = Base64.encodeToString(getSpreedly3DSHTMLContent().toByteArray(), Base64.DEFAULT)
            viewBinding.paymentWebView.loadData(data, "text/html; charset=UTF-8", "base64")
        }
        viewBinding.paymentWebView.webViewClient = object : WebViewClient() {
            // Every finished page, not only the first, swaps the progress bar for the WebView.
            override fun onPageFinished(view: WebView, url: String) {
                stopProgress()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView,
                                         request: WebResourceRequest,
                                         error: WebResourceError) {
                // A failure of the page itself opens the dialog, and dismissing it leaves the
                // screen through onBackPressed.
                if (request.isForMainFrame) {
                    showErrorDialog()
                }
                super.onReceivedError(view, request, error)
            }
        }
    }

    private fun initActionBar() {
        supportActionBar?.hide()
        val tv = viewBinding.actionbarView.actionBarTitle
        CommonUtils.setTextViewStyle(applicationContext, viewBinding.actionbarView.actionBarTitle,
            TextViewUtils.TextViewTypes.ACTION_BAR)
        viewBinding.actionbarView.actionBarTitle.setText(R.string.activity_title_spreedly_3ds)
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionbarView.actionBarTitle.isAllCaps = true
        }
        viewBinding.actionbarView.actionBarBackImageButton.setOnClickListener { onBackPressed() }
    }

    private fun showProgress() {
        viewBinding.paymentPb.visibility = View.VISIBLE
        viewBinding.paymentWebView.visibility = View.GONE
    }

    private fun stopProgress() {
        viewBinding.paymentPb.visibility = View.GONE
        viewBinding.paymentWebView.visibility = View.VISIBLE
    }

    private fun showErrorDialog() {
        // The progress bar is hidden first. The dialog's button calls onBackPressed, so the caller
        // gets the default canceled result unless a result was already set.
        stopProgress()
        CommonUtils.displayAlertDialog(supportFragmentManager,
            { _, _ -> onBackPressed() }, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_secure_error), false)
    }

    /**
     * Builds the page for the non-challenge flow. It loads the Spreedly iframe script, serializes
     * browser information with a fixed challenge window size, and passes the resulting string
     * straight to appInterface.postMessageToNativeApp.
     */
    private fun getSpreedly3DSHTMLContent(): String =
        "<html lang=\"en\">\n" +
        "    <head>\n" +
        "      <!-- load spreedly iframe -->\n" +
        "      <script src=\"https://core.spreedly.com/iframe/iframe-v1.min.js\"></script>\n" +
        "    </head>\n" +
        "\n" +
        "    <body>\n" +
        "    <script type=\"text/javascript\">\n" +
        "      (function() {\n" +
        "        var challengeWindowSize = \"05\";\n" +
        "        var browserInfo = Spreedly.ThreeDS.serialize(challengeWindowSize);\n" +
        "        appInterface.postMessageToNativeApp(browserInfo);\n" +
        "      })();\n" +
        "    </script>\n" +
        "    </body>\n" +
        "  </html>"

    /**
     * Bridge for the generated page: the first message it receives is returned as the browser
     * information with RESULT_OK, and the activity finishes.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun postMessageToNativeApp(browserInfo: String) {
            val resultData = Intent()
            resultData.putExtra(EXTRA_SPREEDLY_BROWSER_INFO, browserInfo)
            setResult(Activity.RESULT_OK, resultData)
            finish()
        }
    }

    inner class ChallengeJavaScriptInterface {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun postMessage(payload: String) {
            println()
            // Each payload must be a JSON object with a string field named action; otherwise
            // JSONObject or getString throws JSONException.
            val message = JSONObject(payload)
            val action = message.getString("action")
            // Messages whose action is exactly "challenge" are ignored, so the challenge stays on
            // screen. Any other action finishes with RESULT_OK and an intent carrying no extras.
            if (action != "challenge") {
                val resultData = Intent()
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
        }
    }
}
