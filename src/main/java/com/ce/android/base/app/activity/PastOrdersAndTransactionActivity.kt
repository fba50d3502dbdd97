/*
 * Shows a screen with two fixed tabs over a pager that holds an order-history fragment and a
 * transaction-history fragment, under a custom action bar. onCreate inflates the binding first,
 * then sets up the action bar and the tabs, since both steps read viewBinding. Each tab header is
 * replaced by an inflated TextView, and a selection listener moves the pager and recolors the tab
 * text. Swiping is turned off, so the page changes only through tab selection.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.adapters.ViewPagerAdapter
import com.ce.android.base.app.databinding.ActivityPassOrdersAndTransactionBinding
import com.ce.android.base.app.fragment.OrdersHistoryFragment
import com.ce.android.base.app.fragment.TransactionHistoryFragment
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.google.android.material.tabs.TabLayout

import java.util.Objects

class PastOrdersAndTransactionActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityPassOrdersAndTransactionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated below.
        setTheme(R.style.AppThemeMaterial)
        super.onCreate(savedInstanceState)

        viewBinding = ActivityPassOrdersAndTransactionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initActionBar()
        initialization()
    }

    private fun initActionBar() {
        // The system action bar is hidden because the layout supplies its own bar, with a title
        // and a back button.
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }

        val actionBarTitleTextView: TextView = viewBinding.actionBarLayout.actionBarTitle

        CommonUtils.setTextViewStyle(applicationContext, viewBinding.actionBarLayout.actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR)
        viewBinding.actionBarLayout.actionBarTitle.text = getString(R.string.past_orders_title)
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionBarLayout.actionBarTitle.isAllCaps = true
        }

        // The back button goes through onBackPressed, so it returns the same RESULT_OK as the
        // system back key.
        viewBinding.actionBarLayout.actionBarBackImageButton.setOnClickListener { onBackPressed() }
    }

    private fun initialization() {
        viewBinding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED

        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.online_orders_tab_text))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.in_store_orders_tab_text))

        val scanToPayFragment = OrdersHistoryFragment()
        val myCardFragment = TransactionHistoryFragment()

        // List order must match tab order, because onTabSelected uses tab.position as the pager
        // index: position 0 (online orders) shows OrdersHistoryFragment and position 1 (in-store
        // orders) shows TransactionHistoryFragment.
        val fragmentList = arrayListOf<Fragment>(
            scanToPayFragment,
            myCardFragment
        )

        val adapter = ViewPagerAdapter(this, fragmentList)
        viewBinding.viewPager.adapter = adapter
        // With swiping off, the pager cannot move without a tab selection, so the highlighted tab
        // and the shown page stay in step.
        viewBinding.viewPager.isUserInputEnabled = false
        // The custom tab views must exist before the listener and the first selection run, because
        // tabTextStyleChange does nothing for a tab without a custom view.
        changeTabFontStyle()
        tabSelectListener()
        // Selecting tab 0 fires either onTabSelected or onTabReselected, and either way it is
        // painted in the selected color while tab 1 keeps the deselected color.
        viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(0))
    }

    private fun changeTabFontStyle() {
        // Every tab starts with the deselected color, and selection later recolors only the active
        // tab.
        for (i in 0 until viewBinding.tabLayout.tabCount) {
            //noinspection InflateParams
            val tabView = LayoutInflater.from(this@PastOrdersAndTransactionActivity).inflate(R.layout.tab_text, null) as TextView
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isTabTextUpperCase) {
                tabView.isAllCaps = true
            }
            CommonUtils.setTextViewStyle(this@PastOrdersAndTransactionActivity, tabView, TextViewUtils.TextViewTypes.TAB_NAVIGATION)
            tabView.setTextColor(ContextCompat.getColor(this@PastOrdersAndTransactionActivity, R.color.scan_to_pay_tab_item_deselected_color))

            val tab = Objects.requireNonNull(viewBinding.tabLayout.getTabAt(i))

            tab?.customView = tabView
        }
    }

    private fun tabSelectListener() {
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewBinding.viewPager.setCurrentItem(tab.position)
                tabTextStyleChange(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabTextStyleChange(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tabTextStyleChange(tab, true)
            }
        })
    }

    /**
     * Both branches apply the same text style and differ only in color, so the selected and
     * released tabs keep matching fonts.
     */
    private fun tabTextStyleChange(tab: TabLayout.Tab, isSelected: Boolean) {
        // The cast yields null when the tab has no custom view, and then nothing is restyled.
        val tabTextView = tab.customView as TextView?
        if (tabTextView != null) {
            if (isSelected) {
                CommonUtils.setTextViewStyle(this@PastOrdersAndTransactionActivity, tabTextView, TextViewUtils.TextViewTypes.TAB_NAVIGATION)
                tabTextView.setTextColor(ContextCompat.getColor(this@PastOrdersAndTransactionActivity, R.color.time_picker_tab_item_selected_color))
                val tabi = Objects.requireNonNull(viewBinding.tabLayout.getTabAt(tab.position))
                tabi?.customView = tabTextView
            } else {
                CommonUtils.setTextViewStyle(this@PastOrdersAndTransactionActivity, tabTextView, TextViewUtils.TextViewTypes.TAB_NAVIGATION)
                tabTextView.setTextColor(ContextCompat.getColor(this@PastOrdersAndTransactionActivity, R.color.scan_to_pay_tab_item_deselected_color))
                val tabi = Objects.requireNonNull(viewBinding.tabLayout.getTabAt(tab.position))
                tabi?.customView = tabTextView
            }
        }
    }

    /**
     * The activity always finishes with RESULT_OK and an empty Intent, so the caller gets no data
     * back.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
