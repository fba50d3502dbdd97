/*
 * Shows a redeemed offer in an expanded bottom sheet with its code, today's redeem date and a QR
 * code or CODE_128 barcode drawn from the fragment arguments. When the brand's
 * deleteOfferAfterRedeem() is true, onCreateView takes the distributed offer service, or binds it
 * and picks it up in serviceConnectionsHolderListener, and registers this fragment as its status
 * listener. Closing the sheet then sends a DELETED status through deleteOffer; the success
 * callback finishes the host activity, and failures raise alerts whose RETRY button calls
 * deleteOffer again. Without that brand flag, onDismiss finishes the host activity straight away.
 */
package com.ce.android.base.app.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.ButtonEvent
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.CustomProgressDialog
import com.ce.android.base.app.util.ServiceConnectionsHolder
import com.ce.android.base.app.util.ServiceConnectionsHolder.ServiceConnectionsHolderListener
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.blur.BlurDrawable
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.offers.DistributedOfferService
import com.ce.sdk.services.offers.DistributedOfferUpdateStatusListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UseOfferBottomSheetFragment : BottomSheetDialogFragment(), DistributedOfferUpdateStatusListener {

    companion object {
        private val TAG = "UseOfferBottomSheetFragment"
    }

    private var offerCodeView: TextView? = null
    private var barCodeImageView: ImageView? = null
    private var blurDrawable: BlurDrawable? = null
    private var rootView: View? = null
    private var relativeLayout: RelativeLayout? = null
    /**
     * Stays null until the service is connected, and deleteOffer sends nothing while it is null.
     */
    private var distributedOfferService: DistributedOfferService? = null
    /**
     * Filled from the "offer_code" argument in initLayout and encoded into the QR code or barcode
     * image.
     */
    private var offerCode: String? = null
    private var offerId: String? = null
    /**
     * May still be null when the sheet closes if the blurred layout was never initialised, so
     * onDismiss falls back to the arguments.
     */
    private var distributedOfferId: String? = null
    private var offerPosition = 0
    private var appContext: IncentivioAplication? = null
    private var isFromCheckInResult = false
    private var customProgress: CustomProgressDialog? = null
    // The dismissed sheet is no longer attached when the delete answer arrives.
    private var hostActivity: Activity? = null

    /**
     * Only reacts to service type 10, the same value passed to bindService in onCreateView, and
     * ignores every other type.
     */
    private val serviceConnectionsHolderListener: ServiceConnectionsHolderListener =
        object : ServiceConnectionsHolderListener {
            override fun onServiceConnected(serviceType: Int) {
                if (serviceType == 10) {
                    distributedOfferService = ServiceConnectionsHolder.getInstance()
                        .distributedOfferService
                    if (distributedOfferService == null) {
                        return
                    }
                    // Registers this fragment so the result of the DELETED status update arrives
                    // in its success or error callback.
                    distributedOfferService!!.setDistributedOfferUpdateStatusListener(this@UseOfferBottomSheetFragment)
                }
            }

            override fun onServiceDisconnected(serviceType: Int) {
                if (serviceType == 10) {
                    Log.v(TAG, "Distribute Offer Service Disconnected.")
                }
            }
        }

    /**
     * Sets the window's enter and exit animation once the dialog's window exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            val windowAttributes = window?.attributes
            windowAttributes?.windowAnimations = R.style.bottomDialogAnimation
        }
    }

    /**
     * The content view's parent is the container that BottomSheetBehavior manages; forcing
     * STATE_EXPANDED shows the whole sheet at once instead of peeking.
     */
    override fun onStart() {
        super.onStart()
        val contentView = requireView()
        val parentLayout = contentView.parent as View
        val behavior = BottomSheetBehavior.from(parentLayout)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Both branches call requireActivity(), which only works while the fragment is still attached
     * when onDismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val application = IncentivioAplication.getIncentivioAplicationInstance()
        if (application.brand == null || !application.brand.deleteOfferAfterRedeem()) {
            requireActivity().finish()
        } else {
            // Call an update offer call to delete offer.
            hostActivity = requireActivity()
            // With blur enabled, initLayout runs about 750 ms after the view is created (500 +
            // 250), so a sheet dismissed sooner has no id yet and reads it from the arguments.
            distributedOfferId = distributedOfferId ?: arguments?.getString("distributed_offer_id")
            if (distributedOfferId != null) {
                deleteOffer(distributedOfferId!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflated view is kept and reused if onCreateView runs again on the same instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bottom_sheet_use_offer_card, container, false)
        }

        appContext = IncentivioAplication.getIncentivioAplicationInstance()
        val relativeLayout: RelativeLayout = rootView!!.findViewById(R.id.use_offer_relative_layout_main)
        val linearLayout: LinearLayout = rootView!!.findViewById(R.id.use_offer_linear_layout)
        // Stays hidden until initLayout has filled in the code and image, which makes it visible.
        linearLayout.visibility = View.GONE
        barCodeImageView = rootView!!.findViewById(R.id.barcode_image)
        val txtOfferCodeLbl: TextView = rootView!!.findViewById(R.id.offer_code_lbl)
        val messageTitleTextView: TextView =
            rootView!!.findViewById(R.id.use_offer_title_text_view)
        CommonUtils.setTextViewStyle(
            activity,
            txtOfferCodeLbl,
            TextViewUtils.TextViewTypes.TITLE
        )
        CommonUtils.setTextViewStyle(
            activity,
            messageTitleTextView,
            TextViewUtils.TextViewTypes.TITLE
        )
        txtOfferCodeLbl.setAllCaps(
            CommonUtils.isUpperCaseTitlesEnabled()
        )
        offerCodeView = rootView!!.findViewById(R.id.offer_code)
        val txtOfferRedeemDate: TextView = rootView!!.findViewById(R.id.txt_offer_redeem_date)
        CommonUtils.setTextViewStyle(
            activity,
            txtOfferRedeemDate,
            TextViewUtils.TextViewTypes.LONG_DESCRIPTION
        )
        CommonUtils.setTextViewStyle(
            activity,
            offerCodeView,
            TextViewUtils.TextViewTypes.LONG_DESCRIPTION
        )
        val messageTextView: TextView = rootView!!.findViewById(R.id.offer_detail)
        CommonUtils.setTextViewStyle(
            activity,
            messageTextView,
            TextViewUtils.TextViewTypes.LONG_DESCRIPTION
        )

        // Gives the redeemed label followed by a space and the current date from getCurrentDate.
        val redeemDateText: String = getString(R.string.txt_redeeemed).toString() + " " + getCurrentDate()
        txtOfferRedeemDate.setText(redeemDateText)

        // Arguments passed to this fragment
        val bundle = arguments

        // Blur the background if the app config enables it.
        if (IncentivioAplication.getIncentivioAplicationInstance().isBlurDetailViewBackground) {
            // Waits 500 ms before building the blur, then another 250 ms before filling in the
            // layout. isAdded stops initLayout from touching a detached fragment if the sheet
            // closes in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                if (blurDrawable == null) {
                    // The blur is built once and reused if this block runs again.
                    blurDrawable = BlurDrawable(relativeLayout, 75)
                }
                linearLayout.background = blurDrawable
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) {
                        initLayout(bundle, linearLayout)
                    }
                }, 250)
            }, 500)
        } else {
            initLayout(bundle, linearLayout)
        }
        // Service wiring happens only when the brand deletes offers after redeeming them, which
        // matches the delete branch in onDismiss.
        if (appContext!!.brand != null && appContext!!.brand.deleteOfferAfterRedeem()) {
            val serviceConnectionsHolder = ServiceConnectionsHolder.getInstance()
            serviceConnectionsHolder.setServiceConnectionsHolderListener(
                serviceConnectionsHolderListener
            )
            // If the service is already connected it is used at once; otherwise bindService(10)
            // starts a connection, and serviceConnectionsHolderListener stores the service once it
            // arrives.
            if (serviceConnectionsHolder.isDistributedOfferServiceConnected) {
                distributedOfferService = serviceConnectionsHolder.distributedOfferService
                if (distributedOfferService != null) {
                    distributedOfferService!!.setDistributedOfferUpdateStatusListener(this)
                }
            } else {
                if (appContext != null) {
                    appContext!!.bindService(10)
                }
            }
        }
        return rootView
    }

    /**
     * This function is used to return the current date in MM/dd/yyyy format.
     * @return the current date in MM/dd/yyyy format.
     */
    private fun getCurrentDate(): String {
        // The pattern gives a two-digit month and day and a four-digit year, built from the
        // device's current time with the default locale.
        val df = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        val c = Calendar.getInstance()
        return df.format(c.time)
    }

    /**
     * Releases bitmaps held by the blur drawable and the code image so their memory is freed when
     * the fragment goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (appContext != null) {
            appContext!!.unbindService(8)
            appContext!!.unbindService(9)
        }
        if (blurDrawable != null) {
            blurDrawable!!.recycleBitmaps()
            blurDrawable = null
        }
        if (relativeLayout != null) {
            val backDrawable = relativeLayout!!.background as BlurDrawable?
            relativeLayout!!.setBackgroundResource(0)
            if (backDrawable != null) {
                backDrawable.callback = null
                backDrawable.recycleBitmaps()
            }
        }
        if (barCodeImageView != null) {
            // The safe cast leaves barCode null when no image was set, for example if the code
            // format was neither QRCODE nor BARCODE.
            val barCode = barCodeImageView!!.drawable as? BitmapDrawable
            barCodeImageView!!.setImageResource(0)
            if (barCode != null) {
                barCode.callback = null
                val bm: Bitmap? = barCode.bitmap
                bm!!.recycle()
            }
        }
        Log.v(TAG, "Destroying Message Detail Activity.")
    }

    /**
     * Does nothing when the arguments are null, and in that case the code layout stays hidden.
     */
    private fun initLayout(bundle: Bundle?, linearLayout: LinearLayout) {
        if (bundle != null) {
            offerCodeView!!.text = bundle.getString("offer_code")
            offerCode = bundle.getString("offer_code")
            distributedOfferId = bundle.getString("distributed_offer_id")
            var codeFormat = bundle.getString("code_format")
            offerPosition = bundle.getInt("checkin.result.position")
            isFromCheckInResult = bundle.getBoolean("from_checkin_result")
            // A missing format falls back to BARCODE. Matching ignores case, so "qrcode" also
            // selects the QR path, and any other value leaves the image empty.
            if (codeFormat == null) {
                codeFormat = "BARCODE"
            }
            try {
                if (codeFormat.equals("QRCODE", ignoreCase = true)) {
                    generateQRCode(offerCode, barCodeImageView)
                } else if (codeFormat.equals("BARCODE", ignoreCase = true)) {
                    generateBarCode(offerCode, barCodeImageView)
                }
            } catch (e: WriterException) {
                Toast.makeText(
                    activity,
                    "Error occurred while generating barcode",
                    Toast.LENGTH_SHORT
                ).show()
                Log.d(TAG, "Error occurred while generating barcode. $e")
            }
            offerId = bundle.getString("OfferID")
            distributedOfferId = bundle.getString("distributed_offer_id")
            linearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * This function used to generate the QR code using Google's zxing library dynamically and
     * showing it in the ImageView.
     * @param offercode value for which the QR code will be generated.
     * @param img Image View in which the generated QR code will display.
     */
    private fun generateQRCode(offercode: String?, img: ImageView?) {
        // Encodes the code into a 450 by 450 module matrix, then paints each cell with the barcode
        // color when set and the background color otherwise.
        var bitmap: Bitmap? = null
        val qrCodeWriter = QRCodeWriter()
        try {
            val bitMatrix: BitMatrix = qrCodeWriter.encode(
                offercode,
                BarcodeFormat.QR_CODE,
                450, 450
            )
            val width: Int = bitMatrix.width
            val height: Int = bitMatrix.height
            // RGB_565 has no alpha channel, which is enough for a two-color QR code.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // The colors are looked up again for every pixel, so 450 × 450 cells cost
                    // 202,500 lookups on the main thread.
                    bitmap.setPixel(
                        x,
                        y,
                        if (bitMatrix[x, y]) ContextCompat.getColor(
                            requireContext(),
                            R.color.barcode_color
                        ) else ContextCompat.getColor(
                            requireContext(),
                            R.color.barcode_background_color
                        )
                    )
                }
            }

            if (bitmap != null) {
                img!!.setImageBitmap(bitmap)
                // Padding of 10 px on each side keeps a margin around the code, and FIT_CENTER
                // keeps it square.
                img.setPadding(10, 10, 10, 10)
                img.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.toast_generating_qr_code_error_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: WriterException) {
            // Encoding errors are only logged, so the image stays empty without a toast.
            e.printStackTrace()
        }
    }


    /**
     * This function used to generate the BAR code for given offer code dynamically and
     * showing it in the ImageView.
     *
     * @param offercode value for which the BAR code will be generated.
     * @param img Image View in which the generated BAR code will display.
     */
    @Throws(WriterException::class)
    private fun generateBarCode(offercode: String?, img: ImageView?) {
        // Paints a CODE_128 matrix requested at 600 by 200, using the same two colors as the QR
        // code.
        var bitmap: Bitmap? = null
        val multiFormatWriter = MultiFormatWriter()
        // Uri.encode percent-escapes characters that are not letters, digits or allowed marks, so
        // an offer code containing a space is drawn as "%20" in the barcode.
        val encodedOfferCode: String = Uri.encode(offercode, "utf-8")
        val bitMatrix = multiFormatWriter.encode(
            encodedOfferCode, BarcodeFormat.CODE_128,
            600, 200
        )
        val width: Int = bitMatrix.width
        val height: Int = bitMatrix.height
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix[x, y]) ContextCompat.getColor(
                        requireContext(),
                        R.color.barcode_color
                    ) else ContextCompat.getColor(
                        requireContext(),
                        R.color.barcode_background_color
                    )
                )
            }
        }
        if (bitmap != null) {
            img!!.setImageBitmap(bitmap)
            // FIT_XY stretches the bars to fill the view, which can change their width ratio but
            // keeps the order of the bars.
            img.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            Toast.makeText(
                activity,
                getString(R.string.toast_generating_bar_code_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * RETRY reruns the delete for every dialog type except CUSTOM_ERROR, using the stored
     * distributedOfferId.
     */
    private val customAlertDialogListener: CustomAlertDialogListener =
        CustomAlertDialogListener { buttonEvent, dialogType ->
            if (dialogType != CustomAlertDialogType.CUSTOM_ERROR) {
                if (buttonEvent == ButtonEvent.RETRY) {
                    if (distributedOfferId != null) {
                        deleteOffer(distributedOfferId!!)
                    }
                }
            }
        }

    /**
     * This function used to delete the offer, after the offer has been used by sending
     * DELETED status for the offer update.
     * @param distributedOfferId to be updated with DELETED status.
     */
    private fun deleteOffer(distributedOfferId: String) {
        // Uses the attached activity if there is one; after dismissal it falls back to
        // hostActivity, which onDismiss has set.
        if (CommonUtils.isConnectionAvailable(activity ?: hostActivity)) {
            val updateRequest = DistributedOfferStatusUpdateRequest(
                distributedOfferId,
                "DELETED"
            )
            // The progress dialog is shown only when a request is actually sent, and it is closed
            // again if the SDK throws at once.
            try {
                if (distributedOfferService != null) {
                    showProgressDialog((activity ?: hostActivity)!!.getString(R.string.prog_title_delete_offer))
                    distributedOfferService!!.updateDistributedOfferStatus(updateRequest)
                }
            } catch (e: IncentivioException) {
                stopProgressDialog()
                Log.v(TAG, "Exception Occurred:: " + e.errorMessage)
                e.printStackTrace()
            }
        } else {
            // Without a fragment manager the alert is skipped and the method returns quietly.
            CommonUtils.displayAlertDialog(
                dialogFragmentManager() ?: return,
                customAlertDialogListener,
                CustomAlertDialogType.NO_INTERNET,
                null
            )
        }
    }

    /**
     * Reuses the held progress instance, or fetches one with getInstance after stopProgressDialog
     * has cleared it.
     */
    private fun showProgressDialog(progressTitle: String) {
        if (customProgress == null) {
            customProgress = CustomProgressDialog.getInstance()
        }
        customProgress!!.showProgress(activity ?: hostActivity, progressTitle)
    }

    /**
     * Clearing the reference makes repeated calls harmless; the second call does nothing.
     */
    private fun stopProgressDialog() {
        if (customProgress != null) {
            customProgress!!.hideProgress()
            customProgress = null
        }
    }

    /**
     * parentFragmentManager may only be used while the fragment is added, so a detached sheet uses
     * the host activity's manager, or returns null if the host is not a FragmentActivity.
     */
    private fun dialogFragmentManager(): FragmentManager? =
        if (isAdded) parentFragmentManager else (hostActivity as? FragmentActivity)?.supportFragmentManager

    /**
     * Finishes the host activity whether or not the status code is 200; a 200 is only logged.
     */
    override fun onDistributedOfferUpdateStatusSuccess(offerStatusUpdateResponse: OfferStatusUpdateResponse) {
        stopProgressDialog()
        if (200 == offerStatusUpdateResponse.statusCode) {
            Log.v(TAG, "Offer deleted successfully")
        }
        hostActivity?.finish()
    }

    /**
     * Shows a generic error alert whose RETRY button calls deleteOffer again through
     * customAlertDialogListener.
     */
    override fun onDistributedOfferUpdateStatusError(exception: IncentivioException) {
        stopProgressDialog()
        Log.d(TAG, "Error Occurred: " + exception.errorMessage)
        CommonUtils.displayAlertDialog(
            dialogFragmentManager() ?: return,
            customAlertDialogListener,
            CustomAlertDialogType.GENERIC_ERROR,
            null
        )
    }
}
