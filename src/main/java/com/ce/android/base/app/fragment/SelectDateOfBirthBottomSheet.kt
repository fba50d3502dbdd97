/*
 * Bottom sheet that shows a curved wheel picker limited to month and day of month, with years,
 * hours and minutes hidden. It reports the choice through OnDatePickerEventListener. The picker is
 * built in code and added to the layout, and every scroll overwrites selectedDate, which Done
 * hands to onDone. When a date of birth is required, the not-say button is hidden, so only Done
 * reports a result.
 */
package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.BottomSheetSelectDobBinding
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Date

/**
 * Constructor arguments are not restored after recreation, so a sheet the system rebuilds with its
 * no-argument constructor starts from today's date and has no listener.
 */
class SelectDateOfBirthBottomSheet(
    private var selectedDate: Date = Date(),
    private var isDateOfBirthRequired: Boolean = false,
    private val listener: OnDatePickerEventListener? = null,
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var viewBinding: BottomSheetSelectDobBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.DialogStyle,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomSheetSelectDobBinding.inflate(layoutInflater)
        val datePicker = SingleDateAndTimePicker(activity)
        datePicker.setDisplayMinutes(false)
        datePicker.setDisplayHours(false)
        datePicker.setDisplayDays(false)
        datePicker.setDisplayMonths(true)
        datePicker.setDisplayYears(false)
        datePicker.setDisplayDaysOfMonth(true)
        datePicker.setCurved(true)
        datePicker.setDefaultDate(selectedDate)
        // With no scroll, Done returns the initial selectedDate unchanged.
        datePicker.addOnDateChangedListener({ _, date ->
            selectedDate = date
        })

        viewBinding.pickerLayout.addView(datePicker)

        // Hiding the button removes the only way to report "not say" when the date is required.
        if (isDateOfBirthRequired) {
            viewBinding.notSayButton.visibility = View.GONE
        } else {
            viewBinding.notSayButton.setOnClickListener{
                listener?.onNotSay()
                this.dismiss()
            }
        }

        viewBinding.doneButton.setOnClickListener{
            // The sheet is dismissed before the callback; with a null listener, Done only closes
            // it.
            this.dismiss()
            listener?.onDone(selectedDate)
        }
        return viewBinding.root
    }

    interface OnDatePickerEventListener {
        fun onDone(date: Date)
        fun onNotSay()
    }

}
