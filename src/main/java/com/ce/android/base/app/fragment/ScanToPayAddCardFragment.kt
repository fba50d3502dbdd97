/*
 * Shows the add-card layout for scan to pay; the view inflated on the first onCreateView is kept
 * in rootView and returned on every later call.
 */
package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ce.android.base.app.R

class ScanToPayAddCardFragment: RootFragment(){

    var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scan_to_pay_add_card, container, false)
        }
        return rootView
    }

}
