/*
 * Single callback reporting a clicked map marker, identified only by its integer position.
 */
package com.ce.android.base.app.util

interface MapFragmentChangeListener {
    fun onClickMapMaker(position: Int)
}
