package com.ce.android.base.app.activity;

/**
 * Base of the tabbed screens (ordering, past orders, tier loyalty); it shares RootActivity's
 * loading dialog.
 */
public class BaseActivity extends RootActivity {
}
