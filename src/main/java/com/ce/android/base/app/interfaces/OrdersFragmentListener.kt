/*
 * Callback contract for order screens, each passing an order type with an optional address and
 * time, plus a browse-menu request taking no arguments.
 */
package com.ce.android.base.app.interfaces

import com.ce.android.base.app.fragment.OrdersBaseFragment
import com.ce.sdk.domain.Address
import java.util.Calendar

interface OrdersFragmentListener {
   fun onOrderMenuClicked(orderType: OrdersBaseFragment.OrderType, address: Address?, orderTime: Calendar?)
   fun onEasyOrderContinue(orderType: OrdersBaseFragment.OrderType, address: Address?, orderTime: Calendar?)
   fun onBrowseMenuClicked()
}
