/*
 * Kotlin extensions on EditText and View that switch editing off and on, run code once after a
 * view first has a nonzero size, and turn text-change and Done-key events into lambdas.
 */
package com.ce.android.base.app.util

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * TYPE_NULL keeps the soft keyboard from opening; the previous input type is not saved, so callers
 * must pass it back to enableEdit.
 */
fun EditText.disableEdit() {
    isClickable = false
    isFocusable = false
    setInputType(InputType.TYPE_NULL)
}

fun EditText.enableEdit(editTextInputType: Int) {
    isClickable = true
    isFocusable = true
    inputType = editTextInputType
}

internal inline fun View.waitForLayout(crossinline f: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that leave either dimension at zero are skipped, and the listener is
            // removed before f runs, so f fires exactly once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

//extension function to simplify setting an afterTextChanged action to EditText componets.
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable would reach the callback as the string "null", because Kotlin's
            // toString on null returns that text.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}


//extension function that formats the EditText input as a currency amount and reports each change.
fun EditText.afterNumberChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : NumberTextWatcher(this, "$,##0.00") {

        override fun afterTextChanged(s: Editable) {
            // The parent watcher runs first, so any change it makes to s is already in the string
            // passed to the callback.
            super.afterTextChanged(s)
            afterTextChanged.invoke(s.toString())
        }
    })
}

/**
 * Forcing single-line input with the Done action makes the keyboard offer the action this listener
 * checks for.
 */
fun EditText.onDone(callback: () -> Unit) {
    this.imeOptions = EditorInfo.IME_ACTION_DONE
    this.isSingleLine = true
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }
        // Returning false leaves the action unconsumed, so the system's default Done handling
        // still runs after the callback.
        return@setOnEditorActionListener false
    }
}
