/*
 * Acts as the check-in scanner screen. It inflates the check_in layout on top of the scanning
 * behaviour inherited from BarCodeScannerFragment. On each resume it installs a callback that
 * turns a decoded barcode into text. That text goes to showCheckInResults, which clears the
 * activity's back stack and opens CheckInResultFragment with the code and the checkout flag read
 * in onCreateView. Both the title and the navigation branch on whether the host is a
 * FragmentHostActivity or a MainActivity.
 */
package com.ce.android.base.app.fragment

import android.app.ActionBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.FragmentHostActivity
import com.ce.android.base.app.activity.MainActivity
import com.ce.android.base.app.scannerv2.BarCodeScannerFragment
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.google.zxing.Result

class CheckInFragment : BarCodeScannerFragment() {
    /**
     * Read once from the is_coming_from_checkout argument and passed unchanged to the result
     * screen; it stays false when no arguments were given.
     */
    private var isComingFromCheckoutPage = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.check_in, container, false)
        if (arguments != null) {
            isComingFromCheckoutPage = requireArguments().getBoolean("is_coming_from_checkout", false)
        }
        val constraintLayout: ConstraintLayout = view.findViewById(R.id.check_in_main_layout)
        constraintLayout.setPadding(0, 0, 0, 0)
        val mScanningCaption = view.findViewById<TextView>(R.id.scanning_caption)
        // Only when the brand flag isFlyPieUIEnabled is set is the caption restyled as a title at
        // 24sp; otherwise the layout's own styling is kept.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isFlyPieUIEnabled) {
            CommonUtils.setTextViewStyle(requireContext(), mScanningCaption, TextViewUtils.TextViewTypes.TITLE)
            mScanningCaption.textSize = 24f
        }
        checkForLocationPermissions(false)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-installed on every resume; the decoded Result is converted with toString, and that
        // string becomes the check-in code.
        setmCallBack { checkInCode: Result ->
            val checkInCodeString = checkInCode.toString()
            showCheckInResults(checkInCodeString)
        }
        if (requireActivity() is FragmentHostActivity) {
            (requireActivity() as FragmentHostActivity).setActionBarTitle(getString(R.string.check_in_page_header))
        } else {
            //Get the actionbar
            val actionBar: ActionBar? = requireActivity().actionBar
            actionBar?.setTitle(R.string.check_in_page_header)
        }
    }


    private fun showCheckInResults(checkInCode: String) {
        // The range end is read once, so with three entries on the stack three pops are queued;
        // popBackStack is asynchronous, so the pops run after this method returns.
        for (i in 0 until requireActivity().supportFragmentManager.backStackEntryCount) {
            requireActivity().supportFragmentManager.popBackStack()
        }
        val checkInResults: Fragment = CheckInResultFragment()
        val bundle = Bundle()
        bundle.putString("checkInCode", checkInCode)
        bundle.putBoolean("request_to_load_home_fragment", false)
        bundle.putBoolean("is_coming_from_checkout",isComingFromCheckoutPage)
        checkInResults.arguments = bundle
        // Only MainActivity and FragmentHostActivity hosts get the result screen; with any other
        // host the back stack is still cleared, but no result screen is shown.
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.replaceFragment(checkInResults, TAG, resources.getString(R.string.content))
        }else if(requireActivity() is FragmentHostActivity){
            val activity = requireActivity() as FragmentHostActivity
            activity.replaceFragment(checkInResults, TAG, resources.getString(R.string.content),false,false)
        }
    }

    companion object {
        private const val TAG = "CheckInFragment"
    }
}
