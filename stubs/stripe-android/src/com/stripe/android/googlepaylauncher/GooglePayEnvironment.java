// Stand-in for com.stripe.android.googlepaylauncher.GooglePayEnvironment (stripe-android).
package com.stripe.android.googlepaylauncher;

public enum GooglePayEnvironment {
    Production,
    Test
}
