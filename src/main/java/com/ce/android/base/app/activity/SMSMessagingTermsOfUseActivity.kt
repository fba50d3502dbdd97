/*
 * Shows the SMS messaging terms either as a brand web page or as HTML text, together with a
 * version line and three opt-in checkboxes. onCreate fills the version line first, then sets the
 * checkboxes from the incoming extras, then loads the terms body. Leaving by back or by the up
 * arrow builds the result from the boxes' current states and finishes. The view binding is the
 * only state, and the result is read straight from it.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.webkit.WebViewClient
import androidx.core.content.pm.PackageInfoCompat
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.SmsMessagingTermsOfUseBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils

/**
 * Shows the SMS messaging terms with the terms-of-use, email and SMS checkboxes. Their states come
 * in through the extras of TermsOfUseActivity and always go back to it as a RESULT_OK result,
 * under the same keys.
 */
class SMSMessagingTermsOfUseActivity : RootActivity() {

    private lateinit var viewBinding: SmsMessagingTermsOfUseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = SmsMessagingTermsOfUseBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Padding set in code overrides any padding the layout gives the main layout.
        viewBinding.smsMessagingTermsOfUseMainLayout.setPadding(0, 0, 0, 0)

        title = CommonUtils.getFormattedText(getString(R.string.sms_messaging_terms_of_use_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initVersionText()
        initCheckBoxes()
        initTerms()
    }

    private fun initVersionText() {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // PackageInfoCompat reads the version code as a long on every API level; with the
            // label "Version", name 2.1 and code 45, the line reads "Version 2.1(45)".
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            CommonUtils.setTextViewStyle(this, viewBinding.smsMessagingTermsOfUseVersion, TextViewUtils.TextViewTypes.EDIT_TEXT)
            viewBinding.smsMessagingTermsOfUseVersion.text =
                getString(R.string.terms_of_use_version) + " " + packageInfo.versionName + "(" + versionCode + ")"
        } catch (e: PackageManager.NameNotFoundException) {
            // If the lookup throws, the version line is hidden rather than shown empty.
            viewBinding.smsMessagingTermsOfUseVersion.visibility = View.GONE
        }
    }

    private fun initCheckBoxes() {
        val brand = IncentivioAplication.getIncentivioAplicationInstance().brand
        val appName = getString(R.string.app_name)
        // Captions are HTML resources; the email and SMS captions take the app name as their
        // format argument.
        viewBinding.checkBoxTermsOfUseSms.text = fromHtml(getString(R.string.sign_up_terms_caption_text_only))
        viewBinding.checkBoxEmailSubscribeSms.text = fromHtml(getString(R.string.sign_up_email_subscribe_label_caption, appName))
        viewBinding.checkBoxSmsMessagingTou.text = fromHtml(getString(R.string.sign_up_sms_messaging_caption, appName))
        CommonUtils.setTextViewStyle(this, viewBinding.checkBoxTermsOfUseSms, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(this, viewBinding.checkBoxEmailSubscribeSms, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(this, viewBinding.checkBoxSmsMessagingTou, TextViewUtils.TextViewTypes.EDIT_TEXT)

        // The email row is offered only when the brand asks for the email opt-in, as on the terms
        // of use screen.
        viewBinding.checkBoxEmailSubscribeSms.visibility =
            if (brand.isEmailSubscribeRequired()) View.VISIBLE else View.GONE

        // With no extras, every box keeps its layout default; a missing key reads as false.
        val extras = intent.extras
        if (extras != null) {
            viewBinding.checkBoxTermsOfUseSms.isChecked = extras.getBoolean(TermsOfUseActivity.TOU_KEY_IS_CHECKED)
            viewBinding.checkBoxEmailSubscribeSms.isChecked = extras.getBoolean(TermsOfUseActivity.ES_KEY_IS_CHECKED)
            viewBinding.checkBoxSmsMessagingTou.isChecked = extras.getBoolean(TermsOfUseActivity.SM_KEY_IS_CHECKED)
        }
    }

    /**
     * The brand's web page when terms are loaded from the web, the string resource otherwise.
     */
    private fun initTerms() {
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.loadWebPageInTermsOfUse()) {
            val webView = viewBinding.smsMessagingTermsOfUseWebView
            // JavaScript and images are turned on for the brand page, and the transparent
            // background lets the screen show behind it.
            webView.settings.javaScriptEnabled = true
            webView.settings.loadsImagesAutomatically = true
            webView.setBackgroundColor(Color.TRANSPARENT)
            // The loading dialog opens before loadUrl and closes in onPageFinished.
            showCustomProgressDialog(getString(R.string.prog_title_loading))
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: android.webkit.WebView, url: String) {
                    super.onPageFinished(view, url)
                    closeCustomProgressDialog()
                }
            }
            webView.loadUrl(getString(R.string.web_page_link_to_load_on_sms_messaging_terms_of_use))
            // Only one of the two containers is ever visible: the web view container in this
            // branch, the text container in the other.
            viewBinding.smsMessagingTermsOfUseLinearLayoutWithWebView.visibility = View.VISIBLE
            viewBinding.smsMessagingTermsOfUseLinearLayout.visibility = View.GONE
        } else {
            viewBinding.smsMessagingTermsOfUseTextView.text = fromHtml(getString(R.string.sms_messaging_terms_of_use_text))
            // LinkMovementMethod makes the links in the HTML text tappable.
            viewBinding.smsMessagingTermsOfUseTextView.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.smsMessagingTermsOfUseLinearLayout.visibility = View.VISIBLE
            viewBinding.smsMessagingTermsOfUseLinearLayoutWithWebView.visibility = View.GONE
        }
    }

    private fun fromHtml(text: String): Spanned {
        // FROM_HTML_MODE_LEGACY on API 24 and later keeps the same parsing as the one-argument
        // form used on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow takes the back path, so its result is built the same way.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // States are read from the checkboxes at this moment, so edits made here go back; the
        // hidden email box returns the state it arrived with.
        val result = Intent()
        result.putExtra(TermsOfUseActivity.TOU_KEY_IS_CHECKED, viewBinding.checkBoxTermsOfUseSms.isChecked)
        result.putExtra(TermsOfUseActivity.ES_KEY_IS_CHECKED, viewBinding.checkBoxEmailSubscribeSms.isChecked)
        result.putExtra(TermsOfUseActivity.SM_KEY_IS_CHECKED, viewBinding.checkBoxSmsMessagingTou.isChecked)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun finish() {
        super.finish()
        // The back transition follows every finish, including the one onBackPressed makes.
        CommonUtils.makeScreenBackTransitionAnimation(this)
    }
}
