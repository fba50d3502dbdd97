/*
 * Declares the single callback through which a list adapter reports a tapped row by its adapter
 * position.
 */
package com.ce.android.base.app.interfaces;

/**
 * Row selection callback of the delivery option lists (DeliveryOrderOptionAdapter,
 * DeliveryWheretoAdapter): reports the adapter position of the row the user tapped.
 */
public interface IPickupMethodSelection {

    void onClickAction(int position);
}
