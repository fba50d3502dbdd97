/*
 * Bottom sheet for viewing or editing an order item's special instructions. Callers pass the item
 * and an optional done listener through setData before the view is created, because onCreateView
 * reads both. With a listener, the text is editable and a pencil icon shows. Without one, the
 * field is read-only. The text starts from itemInstructions, falling back to instructions. Done
 * writes the edited text back into itemInstructions on the same OrderItem, hands it to the
 * listener and dismisses. The sheet opens fully expanded and hides the soft keyboard when it
 * closes.
 */
package com.ce.android.base.app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.sdk.domain.order.OrderItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpecialInstructionsFragment : BottomSheetDialogFragment() {

    interface SpecialInstructionsDoneListener {
         fun onDoneSpecialInstructions(orderItem: OrderItem?)
    }

    companion object {
        @JvmField
        val TAG: String = SpecialInstructionsFragment::class.java.name
    }

    /**
     * Shared with the Done handler. When it is null, the text stays blank and Done passes null to
     * the listener.
     */
    private var orderItem: OrderItem? = null
    private var listener: SpecialInstructionsDoneListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the DialogStyle theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the enter and exit animation on the dialog's window. The safe calls skip this when
        // no dialog window exists.
        dialog?.window?.attributes?.windowAnimations = R.style.bottomDialogAnimation
    }

    // Expand Bottom Sheet Dialog
    override fun onStart() {
        super.onStart()
        val view = requireView()
        // The content view sits inside the bottom sheet container, so the behavior is read from
        // its parent. This is done in onStart, when the view is attached to the dialog.
        val parent = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val toRet: View = inflater.inflate(R.layout.instructions_edit_dialog_layout, container)

        val titleLabel: TextView = toRet.findViewById(R.id.title_view)
        val editText: EditText = toRet.findViewById(R.id.special_instructions_edittext)
        // A positive customizationChars value caps the input length; for example, 140 allows at
        // most 140 characters. Zero or less leaves the field unlimited.
        val noLimit = AppConfigs.customizationChars()
        if (noLimit > 0) {
            editText.filters = arrayOf(InputFilter.LengthFilter(noLimit))
        }
        val specialInstructionNote: TextView = toRet.findViewById(R.id.special_instructions_underneath_text)

        CommonUtils.setTextViewStyle(requireContext(), specialInstructionNote, TextViewUtils.TextViewTypes.LONG_DESCRIPTION)

        // This decides whether to show the note at the bottom
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isSpecialInstructionNoteShow) {
            specialInstructionNote.visibility = View.VISIBLE
        } else {
            specialInstructionNote.visibility = View.GONE
        }

        val additionalNote: TextView = toRet.findViewById(R.id.special_instructions_note_text)
        CommonUtils.setTextViewStyle(requireContext(), additionalNote, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION)
        // This only turns the note on. When the brand flag is false, the layout's own visibility
        // stands.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.showAdditionalNoteInSpecialInstructions()) {
            additionalNote.visibility = View.VISIBLE
        }

        // Prefers itemInstructions and falls back to instructions when itemInstructions is null or
        // empty. Example: itemInstructions empty and instructions "no ice" shows "no ice". When
        // both are empty, the field is left blank.
        if (orderItem?.itemInstructions.isNullOrEmpty()) {
            if (orderItem?.instructions.isNullOrEmpty()) {
                editText.setText(orderItem?.itemInstructions )
            } else {
                editText.setText(orderItem?.instructions)
            }
        } else {
            editText.setText(orderItem?.itemInstructions)
        }

        val hint = CommonUtils.getEditTextCaseTypeFormattedHint(resources.getString(R.string.special_instructions_edit_text_hint))
        editText.hint = hint
        val doneBtn: TextView = toRet.findViewById(R.id.done_button)

        // A null listener marks read-only mode. The field cannot take focus and the pencil icon is
        // hidden.
        if (listener == null) {
            editText.isFocusable = false
            toRet.findViewById<View>(R.id.pencil_image).visibility = View.GONE
        } else {
            editText.isFocusable = true
            // Puts the cursor after the pre-filled text so typing appends to it.
            editText.setSelection(editText.text.length)
            toRet.findViewById<View>(R.id.pencil_image).visibility = View.VISIBLE
        }

        doneBtn.setOnClickListener {
            // Mutates the OrderItem given to setData, so the change is visible through that same
            // object as well as through the callback argument.
            orderItem?.itemInstructions = editText.text.toString()
            listener?.onDoneSpecialInstructions(orderItem)
            dismiss()
        }

        CommonUtils.setTextViewStyle(requireContext(), titleLabel, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(requireContext(), editText, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(requireContext(), doneBtn, TextViewUtils.TextViewTypes.BUTTON)

        return toRet
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal to close any keyboard the EditText may have opened.
        CommonUtils.hideSoftKeyboard(activity)
    }

    /**
     * Must be called before the sheet's view is created. onCreateView reads both values once, so
     * later calls do not update a view that is already built.
     */
    fun setData(orderItem: OrderItem?, listener: SpecialInstructionsDoneListener?) {
        this.orderItem = orderItem
        this.listener = listener
    }
}
