/*
 * Callback handing over a created StroresMapFragment with a flag that says whether to zoom to the
 * list's first location.
 */
package com.ce.android.base.app.util

import com.ce.android.base.app.fragment.StroresMapFragment

interface StoreTabFragmentChangeListener {
    fun onViewPagerCreated(mapFragment: StroresMapFragment, zoomToFirstLocationInThisList: Boolean)
}
