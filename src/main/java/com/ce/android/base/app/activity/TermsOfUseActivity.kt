/*
 * Shows a terms-of-use screen with checkboxes and hands their states back to the screen that
 * opened it. onCreate picks the content source. A brand flag can load a remote page into a WebView
 * and strip its header and footer with injected script. Otherwise it loads a bundled HTML asset,
 * or falls back to a string resource. Checkbox states arrive as intent extras, can be toggled in
 * place, and can be changed by SMSMessagingTermsOfUseActivity, whose result arrives in
 * onActivityResult. onBackPressed returns them as extras under the same keys. All view fields are
 * assigned in onCreate and later dereferenced with !!, so every handler depends on onCreate having
 * run first.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.TextViewUtils

import java.io.IOException
import java.util.Locale

class TermsOfUseActivity : RootActivity()
{

    /**
     * Nullable view references filled in onCreate; the click handlers, onBackPressed and
     * onActivityResult dereference most of them with !!.
     */
    private var touCheckBox: CheckBox? = null
    private var esCheckBox: CheckBox? = null
    private var smCheckBox: CheckBox? = null
    private var smCheckBoxLabel: TextView? = null
    private var smCheckBoxLinearLayout: LinearLayout? = null
    /**
     * Holds the launching intent's extras; stays null when the activity was started without any,
     * so the checkboxes keep their layout defaults.
     */
    private var extras: Bundle? = null
    /**
     * True only in the remote-page and asset-file branches; the string-resource fallback leaves it
     * false, and onBackPressed then returns no checkbox extras.
     */
    private var isWebViewLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terms_of_use)

        val mainLayout = findViewById<FrameLayout>(R.id.terms_of_use_main_layout)
        mainLayout.setPadding(0, 0, 0, 0)

        initActionBar()

        val linearLayout = findViewById<LinearLayout>(R.id.terms_of_use_linear_layout)
        val linearLayoutWithWebView = findViewById<LinearLayout>(R.id.terms_of_use_linear_layout_with_web_view)

        val termsOfUseText = findViewById<TextView>(R.id.terms_of_use_text_view)

        val versionText = findViewById<TextView>(R.id.terms_of_use_version)
        try
        {
            val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            // PackageInfoCompat gives a long version code on every API level; with versionName
            // "2.1" and code 45 the label reads "<prefix> 2.1(45)".
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)

            CommonUtils.setTextViewStyle(this, versionText, TextViewUtils.TextViewTypes.EDIT_TEXT)
            versionText.text = this.getString(R.string.terms_of_use_version) + " " + packageInfo.versionName + "(" + versionCode + ")"
        } catch (e: PackageManager.NameNotFoundException)
        {
            // Without package info the version label is removed rather than shown half-filled.
            versionText.visibility = View.GONE
            e.printStackTrace()
        }

        val webView = findViewById<WebView>(R.id.terms_of_use_web_view)
        webView.settings.loadsImagesAutomatically = true
        // JavaScript must stay enabled for the javascript: URLs injected in onProgressChanged to
        // hide the page header and footer.
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.setBackgroundColor(Color.TRANSPARENT)

        smCheckBoxLinearLayout = findViewById(R.id.sms_messaging_checkbox_linear_layout)
        smCheckBoxLabel = findViewById(R.id.check_box_sms_messaging_label)

        touCheckBox = findViewById(R.id.check_box_terms_of_use)
        val touCheckBoxText = findViewById<TextView>(R.id.check_box_terms_of_use_text)

        esCheckBox = findViewById(R.id.check_box_email_subscribe)
        val esCheckBoxText = findViewById<TextView>(R.id.check_box_email_subscribe_text)

        smCheckBox = findViewById(R.id.check_box_sms_messaging)

        // The email row starts hidden and is shown only by the brand checks or the session check
        // further down.
        findViewById<View>(R.id.check_box_email_subscribe_layout).visibility = View.GONE

        // Tapping anywhere in the row flips the checkbox, so the whole row acts as its hit area.
        findViewById<View>(R.id.check_box_terms_of_use_layout).setOnClickListener {

            touCheckBox!!.isChecked = !touCheckBox!!.isChecked
        }

        findViewById<View>(R.id.check_box_email_subscribe_layout).setOnClickListener {

            esCheckBox!!.isChecked = !esCheckBox!!.isChecked
        }

        // Highlights part of the SMS caption and makes the label unclickable to block repeat
        // launches. It then opens SMSMessagingTermsOfUseActivity with all three current checkbox
        // states, and the reply comes back through onActivityResult.
        smCheckBoxLabel!!.setOnClickListener {
            var spannable: Spannable
            // FROM_HTML_MODE_LEGACY is used on API 24 and later; older devices use the
            // single-argument overload. Both build the same caption.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                spannable = Spannable.Factory.getInstance().newSpannable(
                    Html.fromHtml(
                        resources.getString(
                            R.string.sign_up_sms_messaging_caption,
                            resources.getString(R.string.app_name)
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                )
            } else {
                spannable = Spannable.Factory.getInstance()
                    .newSpannable(
                        Html.fromHtml(
                            resources.getString(
                                R.string.sign_up_sms_messaging_caption,
                                resources.getString(R.string.app_name)
                            )
                        )
                    )
            }

            // Highlight the tapped part of the label, from the configured offset to the end
            val spanTextStartPosition = getString(R.string.sms_termsofuse_span_text_start_position)
            // The offset is read from a string resource, so a non-numeric value throws
            // NumberFormatException here. If the caption is 60 characters and the offset is 40,
            // characters 40 to 59 get the background; an offset past the length makes setSpan
            // throw.
            val spanTextStartPositionInt = spanTextStartPosition.toInt()

            spannable.setSpan(
                BackgroundColorSpan(Color.parseColor("#00A3CC")),
                spanTextStartPositionInt,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            smCheckBoxLabel!!.setText(spannable)
            // onActivityResult sets this back to true only for an OK result with TOU_REQUEST_CODE.
            smCheckBoxLabel!!.isClickable = false


            val applicationContext = applicationContext
            // The launch goes through the overridden startActivityForResult, so it also plays the
            // screen-up transition.
            val smsMessagingTermsOfUseActivityIntent = Intent(applicationContext, SMSMessagingTermsOfUseActivity::class.java)
            smsMessagingTermsOfUseActivityIntent.putExtra(TOU_KEY_IS_CHECKED, touCheckBox!!.isChecked)
            smsMessagingTermsOfUseActivityIntent.putExtra(ES_KEY_IS_CHECKED, esCheckBox!!.isChecked)
            smsMessagingTermsOfUseActivityIntent.putExtra(SM_KEY_IS_CHECKED, smCheckBox!!.isChecked)
            this.startActivityForResult(
                smsMessagingTermsOfUseActivityIntent,
                TOU_REQUEST_CODE
            )
        }


        // Sets the initial captions; the SMS caption here has no highlight span, which is the same
        // plain form onActivityResult restores.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            touCheckBoxText.text = Html.fromHtml(getString(R.string.sign_up_terms_caption_text_only), Html.FROM_HTML_MODE_LEGACY)
            esCheckBoxText.text = Html.fromHtml(resources.getString(R.string.sign_up_email_subscribe_label_caption, resources.getString(R.string.app_name)), Html.FROM_HTML_MODE_LEGACY)
            smCheckBoxLabel!!.text = Html.fromHtml(resources.getString(R.string.sign_up_sms_messaging_caption, resources.getString(R.string.app_name)), Html.FROM_HTML_MODE_LEGACY)
        } else
        {
            touCheckBoxText.text = Html.fromHtml(getString(R.string.sign_up_terms_caption_text_only))
            esCheckBoxText.text = Html.fromHtml(resources.getString(R.string.sign_up_email_subscribe_label_caption, resources.getString(R.string.app_name)))
            smCheckBoxLabel!!.text = Html.fromHtml(resources.getString(R.string.sign_up_sms_messaging_caption, resources.getString(R.string.app_name)))
        }

        CommonUtils.setTextViewStyle(this, touCheckBoxText, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(this, esCheckBoxText, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(this, smCheckBoxLabel!!, TextViewUtils.TextViewTypes.EDIT_TEXT)

        // A missing key makes getBoolean return false, so absent states show as unchecked.
        if (intent.extras != null)
        {
            this.extras = intent.extras
        }
        if (this.extras != null)
        {
            val isTouChecked = this.extras!!.getBoolean(TOU_KEY_IS_CHECKED)
            touCheckBox!!.isChecked = isTouChecked
            // The email row is revealed and restored only when the brand requires email
            // subscription; otherwise its extra is ignored.
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isEmailSubscribeRequired())
            {
                findViewById<View>(R.id.check_box_email_subscribe_layout).visibility = View.VISIBLE
                val isEsChecked = this.extras!!.getBoolean(ES_KEY_IS_CHECKED)
                esCheckBox!!.isChecked = isEsChecked
            }

            // The SMS row becomes visible only under this brand flag; otherwise it keeps its
            // layout visibility.
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isSMSMessagingTermsOfUseEnabled()) {
                smCheckBoxLinearLayout!!.visibility = View.VISIBLE
                val isSmChecked = this.extras!!.getBoolean(SM_KEY_IS_CHECKED)
                smCheckBox!!.isChecked = isSmChecked
            }
        }

        // There are three content sources, checked in this order: the remote page when the brand
        // asks for it, then termsofuse.html among the assets, then the terms_of_use_text string.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.loadWebPageInTermsOfUse())
        {
            val progTitle = (this.getString(R.string.prog_title_loading))
            // The dialog is closed only by the delayed runnable posted once progress reaches 100.
            showProgressDialog(progTitle)

            findViewById<View>(R.id.check_box_terms_of_use_layout).visibility = View.VISIBLE
            // In this branch the email row depends on the session instead: it is hidden when an
            // authentication session exists and shown otherwise. This overrides the brand-based
            // visibility set above.
            if(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null)
            findViewById<View>(R.id.check_box_email_subscribe_layout).visibility = View.GONE
            else
            findViewById<View>(R.id.check_box_email_subscribe_layout).visibility = View.VISIBLE

            // INVISIBLE keeps the WebView's layout space while the unstyled page loads out of
            // sight.
            webView.visibility = View.INVISIBLE
            webView.loadUrl(this.getString(R.string.web_page_link_to_load_on_terms_of_use))
            webView.webChromeClient = object : WebChromeClient()
            {
                override fun onProgressChanged(view: WebView, progress: Int)
                {
                    // Each report of 100 injects both scripts again and posts another delayed
                    // reveal.
                    if (progress == 100)
                    {
                        // Hide the page's own header and footer, then reveal the page shortly after
                        webView.loadUrl(
                            "javascript:(function() { " +
                                    "document.getElementById('header').style.display='none';" +
                                    "})()"
                        )
                        webView.loadUrl(
                            "javascript:(function() { " +
                                    "document.getElementById('footer').style.display='none';" +
                                    "})()"
                        )
                        // After a 1000 ms delay on the main thread, the progress dialog is closed
                        // and the WebView is shown.
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            stopProgressDialog()
                            webView.visibility = View.VISIBLE
                        }, 1000)
                    }
                }
            }

            // Restores the checkbox states again from the same extras, without touching row
            // visibility.
            if (intent.extras != null)
            {
                this.extras = intent.extras
            }
            if (this.extras != null)
            {
                val isTouChecked = this.extras!!.getBoolean(TOU_KEY_IS_CHECKED)
                touCheckBox!!.isChecked = isTouChecked
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.isEmailSubscribeRequired())
                {
                    val isEsChecked = this.extras!!.getBoolean(ES_KEY_IS_CHECKED)
                    esCheckBox!!.isChecked = isEsChecked
                }
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.isSMSMessagingTermsOfUseEnabled()) {
                    val isSmChecked = this.extras!!.getBoolean(SM_KEY_IS_CHECKED)
                    smCheckBox!!.isChecked = isSmChecked
                }
            }

            // Set as soon as loading starts, so a back press during loading still returns the
            // checkbox states.
            isWebViewLoaded = true
        } else
        {
            try
            {
                // list("") returns the names at the asset root; a null result would throw at the
                // !! below.
                val htmlFileList = resources.assets.list("")

                if (htmlFileList!!.contains("termsofuse.html"))
                {
                    // "EN" in any case loads the base file. Any other code becomes part of the
                    // name, for example "FR" loads termsofuse_fr.html. The list check above covers
                    // only termsofuse.html.
                    if (IncentivioAplication.getIncentivioAplicationInstance().languageCode.equals("EN", true))
                    {
                        webView.loadUrl("file:///android_asset/termsofuse.html")
                    } else
                    {
                        val languageCode = IncentivioAplication.getIncentivioAplicationInstance().languageCode
                        // Locale.ROOT keeps the lowercasing independent of the device locale.
                        val languageCodeTwoLowerCase = languageCode.lowercase(Locale.ROOT)
                        webView.loadUrl("file:///android_asset/termsofuse_$languageCodeTwoLowerCase.html")
                    }
                    linearLayoutWithWebView.visibility = View.VISIBLE
                    linearLayout.visibility = View.GONE

                    isWebViewLoaded = true
                } else
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        termsOfUseText.text = Html.fromHtml(this.getString(R.string.terms_of_use_text), Html.FROM_HTML_MODE_LEGACY)
                    } else
                    {
                        termsOfUseText.text = Html.fromHtml(this.getString(R.string.terms_of_use_text))
                    }
                    // LinkMovementMethod makes the anchors in the HTML string tappable.
                    termsOfUseText.movementMethod = LinkMovementMethod.getInstance()
                    termsOfUseText.isClickable = true
                    linearLayout.visibility = View.VISIBLE
                    linearLayoutWithWebView.visibility = View.GONE
                }
            } catch (e: IOException)
            {
                // On IOException neither layout's visibility is changed, so both keep their XML
                // defaults and isWebViewLoaded stays false.
                e.printStackTrace()
            }

        }
    }

    /**
     * Hides the support action bar and drives the title and back button in the layout instead,
     * styled through CommonUtils.
     */
    private fun initActionBar()
    {
        if (this.supportActionBar != null)
        {
            this.supportActionBar!!.hide()
        }

        val barTitle = findViewById<TextView>(R.id.action_bar_title)
        CommonUtils.setTextViewStyle(applicationContext, barTitle, TextViewUtils.TextViewTypes.ACTION_BAR)
        barTitle.text = CommonUtils.getFormattedText(this.getString(R.string.terms_of_use_title))
        if (CommonUtils.isUpperCaseTitlesEnabled())
        {
            barTitle.isAllCaps = true
        }



        val backButton = findViewById<ImageButton>(R.id.action_bar_back_image_button)

        // This brand flag recolors the title and tints the back arrow from dedicated color
        // resources.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isTermsOfUseActionBarCustomColorPropertyEnabled())
        {
            barTitle.setTextColor(ContextCompat.getColor(this, R.color.terms_of_use_action_bar_text_color))
            backButton.setColorFilter(ContextCompat.getColor(this, R.color.terms_of_use_back_navigation_arrow_tint_color))
        }

        // Routing the button through onBackPressed makes it return the same result as the system
        // back key.
        backButton.setOnClickListener { onBackPressed() }
    }

    /**
     * Always reports RESULT_OK without calling super; when isWebViewLoaded is false the caller
     * gets an intent with no extras, so it cannot tell the box states.
     */
    override fun onBackPressed()
    {
        val intent = Intent()

        if (isWebViewLoaded)
        {
            intent.putExtra(TOU_KEY_IS_CHECKED, touCheckBox!!.isChecked)
            intent.putExtra(ES_KEY_IS_CHECKED, esCheckBox!!.isChecked)
            intent.putExtra(SM_KEY_IS_CHECKED, smCheckBox!!.isChecked)
        }

        setResult(Activity.RESULT_OK, intent)
        this.finish()
    }

    /**
     * Thin wrappers around the inherited custom progress dialog calls.
     */
    private fun showProgressDialog(progressTitle: String)
    {
        showCustomProgressDialog(progressTitle)
    }

    private fun stopProgressDialog()
    {
        closeCustomProgressDialog()
    }

    /**
     * The home item takes the same path as back, so the result is set before finishing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == android.R.id.home)
        {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each launch or finish runs the CommonUtils slide animation right after the framework call.
     */
    override fun startActivity(intent: Intent)
    {
        super.startActivity(intent)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int)
    {
        super.startActivityForResult(intent, requestCode)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    override fun finish()
    {
        super.finish()
        CommonUtils.makeScreenBackTransitionAnimation(this)
    }

    /**
     * Handles the reply from SMSMessagingTermsOfUseActivity: copies the returned states, restores
     * the plain SMS caption and makes the label clickable again. Any other request code or a
     * non-OK result, including cancel, shows the generic error dialog instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TOU_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                // Missing extras default to false, so a reply without a key unchecks that box.
                val isTouChecked = data.getBooleanExtra(TOU_KEY_IS_CHECKED, false)
                touCheckBox!!.isChecked = isTouChecked
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.isEmailSubscribeRequired() && esCheckBox != null)
                {
                    val isEsChecked = data.getBooleanExtra(ES_KEY_IS_CHECKED, false)
                    esCheckBox!!.isChecked = isEsChecked
                }

                if (IncentivioAplication.getIncentivioAplicationInstance().brand.isSMSMessagingTermsOfUseEnabled() && smCheckBox != null)
                {
                    val isSmChecked = data.getBooleanExtra(SM_KEY_IS_CHECKED, false)
                    smCheckBox!!.isChecked = isSmChecked
                }
            }
            // Setting the text again drops the highlight span added when the label was tapped.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            {
                smCheckBoxLabel!!.text = Html.fromHtml(resources.getString(R.string.sign_up_sms_messaging_caption, resources.getString(R.string.app_name)), Html.FROM_HTML_MODE_LEGACY)

            }
            else
            {
                smCheckBoxLabel!!.text = Html.fromHtml(resources.getString(R.string.sign_up_sms_messaging_caption, resources.getString(R.string.app_name)))

            }
            smCheckBoxLabel!!.isClickable = true
        } else
        {
            // The dialog is shown with no arguments bundle and no listener.
            val bundle = null
            val customAlertDialogType = CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR
            val listener = null
            val fragmentManager = this.supportFragmentManager
            CommonUtils.displayAlertDialog(fragmentManager, bundle, customAlertDialogType, listener)
        }
    }

    /**
     * The same keys are used for incoming extras, the extras sent to
     * SMSMessagingTermsOfUseActivity and the returned result, so callers must read and write these
     * names.
     */
    companion object
    {
        const val TOU_KEY_IS_CHECKED = "tou_key_is_checked"
        const val ES_KEY_IS_CHECKED = "es_key_is_checked"
        const val SM_KEY_IS_CHECKED = "sm_key_is_checked"
        // Passed to startActivityForResult and matched again in onActivityResult.
        const val TOU_REQUEST_CODE = 8448
    }


}
