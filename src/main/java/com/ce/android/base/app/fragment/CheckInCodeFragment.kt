/*
 * Shows a screen for typing in a check-in code, with a button that switches to scanning instead.
 * Done passes a non-empty code to CheckInResultFragment, and Scan opens CheckInFragment. Both
 * navigate through replaceFragment on whichever host it is, MainActivity or FragmentHostActivity.
 * Two flags read from the arguments in onCreateView are forwarded in the new bundles, so the next
 * screens know whether to load the home fragment and whether the flow started at checkout.
 * onResume sets the page title on the host's action bar.
 */
package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.FragmentHostActivity
import com.ce.android.base.app.activity.MainActivity
import com.ce.android.base.app.databinding.FragmentCheckInCodeCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils

class CheckInCodeFragment : Fragment() {
     private lateinit var viewBinding: FragmentCheckInCodeCardBinding

    companion object{
        private const val TAG = "CheckInCodeFragment"
    }

    /**
     * Defaults to true when the argument is missing. It is forwarded only to the result screen.
     */
    private var isRequestedToLoadHomeFragment: Boolean = true
    private var isComingFromCheckoutPage: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentCheckInCodeCardBinding.inflate(layoutInflater)

        viewBinding.checkInMainLayout.setPadding(0, 0, 0, 0)

        val checkinCodeEditText: EditText = viewBinding.checkinCodeEdittext
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, checkinCodeEditText, TextViewUtils.TextViewTypes.EDIT_TEXT)

        var doneButton: Button = viewBinding.doneButton
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, doneButton, TextViewUtils.TextViewTypes.BUTTON)

        doneButton.setOnClickListener {
            // Only emptiness is checked, so whitespace such as " " is accepted and passed on
            // unchanged.
            if (checkinCodeEditText.text != null && checkinCodeEditText.text.toString().length > 0) {
                showCheckInResults(checkinCodeEditText.text.toString())

                // The keyboard is hidden after the navigation has been requested.
                CommonUtils.hideSoftKeyboard(activity);
            } else {
                checkinCodeEditText.error = getString(R.string.check_in_code_label_error)
            }
        }

        var scanButton: Button = viewBinding.scanButton
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, scanButton, TextViewUtils.TextViewTypes.BUTTON)

        // Scan forwards only the checkout flag. isRequestedToLoadHomeFragment is not passed to
        // CheckInFragment.
        scanButton.setOnClickListener {
            CommonUtils.hideSoftKeyboard(activity);
            val checkInFragment: CheckInFragment = CheckInFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_coming_from_checkout", isComingFromCheckoutPage)
            checkInFragment.arguments = bundle
            // If the host is neither of these activity types, tapping Scan does nothing.
            if (activity is MainActivity) {
                (activity as MainActivity?)!!.replaceFragment(checkInFragment, TAG, resources.getString(R.string.check_in_page_header))
            } else if (activity is FragmentHostActivity) {
                (activity as FragmentHostActivity?)!!.replaceFragment(checkInFragment, TAG, resources.getString(R.string.check_in_page_header), true, false)
            }
        }

        // The arguments are parsed after the click listeners are set up. This still works because
        // the listeners read the fields only when clicked. A missing key keeps the default, so
        // with no "request_to_load_home_fragment" the value stays true.
        if (arguments != null && arguments!!.containsKey("request_to_load_home_fragment")) {
            isRequestedToLoadHomeFragment = requireArguments().getBoolean("request_to_load_home_fragment",false)
        }
        if (arguments != null && arguments!!.containsKey("is_coming_from_checkout")) {
            isComingFromCheckoutPage = requireArguments().getBoolean("is_coming_from_checkout", false)
        }

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // FragmentHostActivity sets the title through its own method. Any other host uses the
        // framework action bar, and the safe call skips this when that bar is null.
        if (activity != null) {
            if (activity is FragmentHostActivity) {
                (activity as FragmentHostActivity?)!!.setActionBarTitle(getString(R.string.check_in_code_page_header))
            } else {
                requireActivity().actionBar?.setTitle(R.string.check_in_code_page_header)
            }
        }
    }

    private fun showCheckInResults(checkInCode: String) {
        val checkInResultFragment: CheckInResultFragment = CheckInResultFragment()
        val bundle = Bundle()
        // The code is passed exactly as typed, without trimming.
        bundle.putString("checkInCode", checkInCode)
        bundle.putBoolean("request_to_load_home_fragment", isRequestedToLoadHomeFragment)
        bundle.putBoolean("is_coming_from_checkout", isComingFromCheckoutPage)
        checkInResultFragment.arguments = bundle

        // When the host matches neither activity type, no result screen is shown even though the
        // keyboard is still hidden afterwards.
        if (activity is MainActivity) {
            (activity as MainActivity?)!!.replaceFragment(checkInResultFragment, TAG, resources.getString(R.string.content))
        } else if (activity is FragmentHostActivity) {
            (activity as FragmentHostActivity?)!!.replaceFragment(checkInResultFragment, TAG, resources.getString(R.string.content), false, false)
        }
    }
}
