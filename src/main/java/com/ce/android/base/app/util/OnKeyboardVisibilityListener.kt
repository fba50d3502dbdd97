/*
 * Single callback receiving a Boolean that says whether the keyboard is now visible.
 */
package com.ce.android.base.app.util

interface OnKeyboardVisibilityListener {

    fun onVisibilityChanged(visible: Boolean)
}
