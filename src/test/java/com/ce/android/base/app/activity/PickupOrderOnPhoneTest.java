package com.ce.android.base.app.activity;

import org.robolectric.annotation.Config;

/**
 * The pickup order on a typical phone's window, where the orders tab, menu, item, cart and
 * confirmation lay out otherwise than on the host's default one (a store list that fits the
 * window asks for a further page); each idle checks that every shown text has room.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PickupOrderOnPhoneTest extends PickupOrderTest {
}
