/*
 * Single callback contract for being told when window focus is gained or lost.
 */
package com.ce.android.base.app.util

interface IOnFocusListenable {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
