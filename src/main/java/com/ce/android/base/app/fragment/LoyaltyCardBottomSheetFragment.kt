/*
 * Shows a bottom sheet with the user's loyalty ID, drawn as a QR code or CODE_128 barcode image
 * with the ID text below it. In onCreate the fragment registers itself as the PointService balance
 * listener and requests the balance. The success callback takes the external ID from the response
 * and passes it to the GenerateCode AsyncTask, which encodes it off the main thread and then fills
 * the image and text views. Most failure paths show an alert or toast and dismiss the sheet.
 * Screen brightness is forced to full while the sheet is resumed and is restored on pause.
 */
package com.ce.android.base.app.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.IncentivioAplication.getIncentivioAplicationInstance
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.FragmentBottomSheetLoyaltyCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.ServiceConnectionsHolder
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.sdk.domain.point.PointBalanceResponse
import com.ce.sdk.domain.user.UserDetailsResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.point.PointBalanceListener
import com.ce.sdk.services.point.PointService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.Writer
import com.google.zxing.WriterException

/**
 * The fragment is both the dialog and the PointBalanceListener, so balance results arrive on this
 * instance and can touch its views and parentFragmentManager.
 */
class LoyaltyCardBottomSheetFragment : BottomSheetDialogFragment(), PointBalanceListener {

    companion object {
        /**
         * Key of a boolean in the "myPreference" shared preferences; saveData sets it and
         * isAlreadyEnteredLoyaltyID reads it.
         */
        private const val IS_ALREADY_ENTERED_LOYALTY_ID = "is_already_entered_loyalty_id"
    }

    /**
     * Taken from ServiceConnectionsHolder in onCreate. When it is null, no balance request is made
     * and no callback will arrive.
     */
    private var pointService: PointService? = null
    private lateinit var viewBinding: FragmentBottomSheetLoyaltyCardBinding
    /**
     * Brightness captured in onResume so onPause can put it back. It is cleared after restoring,
     * so each resume is restored at most once.
     */
    private var previousScreenBrightness: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pointService = ServiceConnectionsHolder.getInstance().pointService
        if (null != pointService) {
            // The listener must be set before getLoyaltyID below, or the balance result would have
            // no receiver.
            pointService!!.setPointBalanceListener(this)
        }
        // The request starts before any view exists; its result reaches the views later through
        // GenerateCode.onPostExecute.
        getLoyaltyID()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            dialog!!.window?.attributes?.windowAnimations = R.style.bottomDialogAnimation
            // Forces the sheet to open fully so the whole code is visible without dragging.
            // Posting with a zero delay runs the expansion on a later main-loop turn, after the
            // show callback has returned.
            dialog!!.setOnShowListener { dialogInterface ->
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    val d = dialogInterface as BottomSheetDialog
                    val behavior: BottomSheetBehavior<*>? =
                        d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                            ?.let { BottomSheetBehavior.from(it) }
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }, 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent container; the root is
        // returned at the end of this method.
        viewBinding = FragmentBottomSheetLoyaltyCardBinding.inflate(layoutInflater)
        CommonUtils.setTextViewStyle(
            activity, viewBinding.tvLoyaltyLoadingInclude3.tvLoadingText,
            TextViewUtils.TextViewTypes.LABELS,
        )
        CommonUtils.setTextViewStyle(
            activity, viewBinding.tvHeading,
            TextViewUtils.TextViewTypes.LOYALTY_CARD_ID_TITLE,
        )
        CommonUtils.setTextViewStyle(
            activity, viewBinding.tvInfo,
            TextViewUtils.TextViewTypes.LABELS,
        )
        CommonUtils.setTextViewStyle(
            activity, viewBinding.tvUserName,
            TextViewUtils.TextViewTypes.NAVIGATION_DRAWER_HEADER,
        )
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.tvLoyaltyId,
            TextViewUtils.TextViewTypes.LABELS,
        )
        // The name comes from the "user_details_cache" entry. For first "Ann" and last "Lee" the
        // text is built from "Ann Lee"; with an empty last name it is built from "Ann" alone. With
        // no cache entry or an empty first name, tvUserName keeps its layout text.
        val userDetailsResponse =
            (getIncentivioAplicationInstance().simpleCacheManager.get("user_details_cache") as UserDetailsResponse?)
        if (userDetailsResponse != null && !CommonUtils.isStringEmpty(userDetailsResponse.getFirstName())) {
            if (!CommonUtils.isStringEmpty(userDetailsResponse.getLastName())) {
                viewBinding.tvUserName.text = (CommonUtils.getFormattedText(
                    userDetailsResponse.getFirstName() + " " +
                        userDetailsResponse.getLastName(),
                ) as CharSequence)
            } else {
                viewBinding.tvUserName.text = (CommonUtils.getFormattedText(
                    userDetailsResponse.getFirstName(),
                ) as CharSequence)
            }
            // The brand setting changes only how the name is displayed, not the stored text.
            if (getIncentivioAplicationInstance().getBrand().isLoyaltyCardUserNameUpperCase) {
                viewBinding.tvUserName.setAllCaps(true)
            }
        }
        val appConfigResponse = getIncentivioAplicationInstance().appConfigs
        // Only the image and the info text are hidden. GenerateCode still runs and still fills
        // tvLoyaltyId.
        if (appConfigResponse != null && appConfigResponse.isHideLoyaltyScanCode) {
            viewBinding.ivQrOrBarCode.visibility = View.GONE
            viewBinding.tvInfo.visibility = View.GONE
        }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The current window value is saved before it is overridden, so onPause writes back
        // exactly what was there.
        previousScreenBrightness = requireActivity().window.attributes.screenBrightness
        com.ce.sdk.util.CommonUtils.setScreenBrightness(requireActivity(), 1.0f)
    }

    override fun onPause() {
        // Restoring happens before super.onPause, while the activity window is still reachable
        // through requireActivity.
        previousScreenBrightness?.let {
            val window = requireActivity().window
            val attributes = window.attributes
            attributes.screenBrightness = it
            window.attributes = attributes
        }
        previousScreenBrightness = null
        super.onPause()
    }

    private fun getLoyaltyID() {
        // When offline, the service is never contacted; a NO_INTERNET alert is queued and the
        // sheet closes.
        if (CommonUtils.isConnectionAvailable(activity)) {
            try {
                if (null != pointService) {
                    pointService!!.getPointBalance(false)
                }
            } catch (exception: IncentivioException) {
                CommonUtils.displayAlertDialog(
                    parentFragmentManager,
                    null,
                    CustomAlertDialogType.GENERIC_ERROR,
                    null
                )
                // Both error paths dismiss the sheet after queuing the alert on
                // parentFragmentManager.
                dismiss()
            }
        } else {
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
                null,
                CustomAlertDialogType.NO_INTERNET,
                null
            )
            dismiss()
        }
    }

    override fun onPointBalanceServiceSuccess(response: PointBalanceResponse?) {
        // A code is generated only in the edit-free card-ID mode, or once the preference flag has
        // been saved by an earlier success. In LOYALTY_MODE_CARD_ID without the flag the sheet
        // shows an error and closes. In any other mode nothing happens here and the loading frame
        // stays visible.
        if (getIncentivioAplicationInstance().getBrand()
            .getMemberCardMode() == IBrandProperties.MemberCardMode.LOYALTY_MODE_CARD_ID_WITHOUT_EDIT || isAlreadyEnteredLoyaltyID
        ) {
            //Generating QR or BAR Code
            if (response != null && null != response.getExternalId()) {
                // trim drops every char up to and including space at both ends: "  AB12 " becomes
                // "AB12". An all-blank ID becomes "", skips saveData, and still goes to
                // GenerateCode, where no bitmap is made, so the error toast is shown and the sheet
                // closes.
                val response1: String = response.getExternalId().trim { it <= ' ' }
                // Both checks test the same thing: the trimmed ID is not empty.
                if (!response1.equals(
                        "",
                        ignoreCase = true
                    ) && response1.isNotEmpty()
                ) {
                    saveData()
                }
                // execute is called with no arguments; the task encodes the constructor's data
                // instead.
                val generateCode = GenerateCode(response1)
                generateCode.execute()
            } else {
                //Display error message
                CommonUtils.displayAlertDialog(
                    parentFragmentManager,
                    null,
                    CustomAlertDialogType.GENERIC_ERROR,
                    null,
                )
                dismiss()
            }
        } else {
            if (getIncentivioAplicationInstance().getBrand()
                .getMemberCardMode() == IBrandProperties.MemberCardMode.LOYALTY_MODE_CARD_ID
            ) {
                //Display error message
                CommonUtils.displayAlertDialog(
                    parentFragmentManager,
                    null,
                    CustomAlertDialogType.GENERIC_ERROR,
                    null,
                )
                dismiss()
            }
        }
    }

    override fun onPointBalanceServiceError(error: IncentivioException) {
        // A result can arrive after the sheet has been detached; parentFragmentManager would throw
        // then, so the callback is ignored.
        if (!isAdded) {
            return
        }
        //Display error message
        CommonUtils.displayAlertDialog(
            parentFragmentManager,
            null, CustomAlertDialogType.GENERIC_ERROR,
            null,
        )
        dismiss()
    }

    /**
     * This method will check user had entered loyalty ID or not.
     *
     * @return true if this flag is available in Preference and false otherwise.
     */
    private val isAlreadyEnteredLoyaltyID: Boolean
        get() = IncentivioAplication.getContext()
            .getSharedPreferences("myPreference", Context.MODE_PRIVATE)
            .getBoolean(IS_ALREADY_ENTERED_LOYALTY_ID, false)

    /**
     * Stores in preferences that the user's loyalty ID has been entered.
     */
    private fun saveData() {
        val sp = IncentivioAplication.getContext()
            .getSharedPreferences("myPreference", Context.MODE_PRIVATE)
        // apply writes the flag in the background. Nothing in this class ever clears it, so once
        // set, later openings generate the code in every card mode.
        val editor = sp.edit()
        editor.putBoolean(IS_ALREADY_ENTERED_LOYALTY_ID, java.lang.Boolean.TRUE)
        editor.apply()
    }

    /**
     * This method is use to display the error message while generating the QR
     * or BAR Code.
     */
    private fun showErrorMessage() {
        val appConfigResponse = getIncentivioAplicationInstance().appConfigs
        // The same code-type test as in doInBackground, so the toast names the format that was
        // tried. A missing config or any other value gives the barcode message.
        if (appConfigResponse != null && appConfigResponse.getLoyaltyCardCodeType() != null && appConfigResponse.getLoyaltyCardCodeType()
                .equals("QRCODE", ignoreCase = true)
        ) {
            Toast.makeText(
                IncentivioAplication.getContext(), requireContext().getString(
                    R.string.toast_generating_qr_code_error_message,
                ),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            Toast.makeText(
                IncentivioAplication.getContext(), requireContext().getString(
                    R.string.toast_generating_bar_code_error_message,
                ),
                Toast.LENGTH_SHORT,
            ).show()
        }
        // Closes the sheet after a failed encode; onPostExecute still sets the ID text afterward.
        dismiss()
    }

    // AsyncTask to generate qr or bar code
    @SuppressLint("StaticFieldLeak")
    private inner class GenerateCode internal constructor(var data: String?) :
        AsyncTask<String?, Void?, Bitmap?>() {
        /**
         * The vararg is ignored; the text comes from the data field.
         */
        override fun doInBackground(vararg textToEncode: String?): Bitmap? {
            var bitmap: Bitmap? = null
            val writer: Writer = MultiFormatWriter()
            var format: BarcodeFormat? = null
            // The requested sizes are 800x800 for QRCODE and 1000x500 for CODE_128. The bitmap
            // then takes its size from the returned matrix.
            var imgHeight = 800
            var imgWidth = 800

            // Checking whether Loyalty code type is QR code  or Bar code
            val appConfigResponse = getIncentivioAplicationInstance().appConfigs
            if (appConfigResponse != null && appConfigResponse.getLoyaltyCardCodeType() != null && appConfigResponse.getLoyaltyCardCodeType()
                    .equals("QRCODE", ignoreCase = true)
            ) {
                format = BarcodeFormat.QR_CODE
                imgWidth = 800
            } else {
                format = BarcodeFormat.CODE_128
                imgWidth = 1000
                imgHeight = 500
            }
            // ARGB ints for opaque black and opaque white.
            val BLACK = -0x1000000
            val WHITE = -0x1
            if (data != null && !data!!.equals("", ignoreCase = true)) {
                try {
                    val bitMatrix = writer.encode(data, format, imgWidth, imgHeight)
                    val width = bitMatrix.width
                    val height = bitMatrix.height
                    // RGB_565 has no alpha channel. Each matrix cell is copied into one pixel with
                    // setPixel, so the cost grows with width times height.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    for (x in 0 until width) {
                        for (y in 0 until height) {
                            bitmap.setPixel(x, y, if (bitMatrix[x, y]) BLACK else WHITE)
                        }
                    }
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }
            return bitmap
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            // The task can finish after the sheet is gone; this check skips all view updates in
            // that case.
            if (this@LoyaltyCardBottomSheetFragment.isAdded && activity != null) {
                if (bitmap != null) {
                    // Loading generating bitmap to image view
                    viewBinding.ivQrOrBarCode.setImageBitmap(bitmap)
                    viewBinding.ivQrOrBarCode.setPadding(10, 10, 10, 10)
                    viewBinding.ivQrOrBarCode.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    showErrorMessage()
                }

                // Loading QR code text to Text view
                if (data != null) {
                    viewBinding.tvLoyaltyId.text = data
                    viewBinding.tvLoyaltyId.contentDescription = requireContext().getString(
                        R.string.accessability_loyalty_code, data,
                    )
                }
                // The loading overlay is hidden only here, so it stays up on every path that never
                // starts GenerateCode.
                viewBinding.tvLoyaltyLoadingInclude3.loadingFrame.visibility = View.GONE
            }
        }
    }
}
