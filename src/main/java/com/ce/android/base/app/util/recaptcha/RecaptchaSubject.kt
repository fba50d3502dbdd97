/*
 * Keeps an ordered list of RecaptchaObserver instances and calls each one, in attach order, when
 * callObservers runs. A duplicate attach makes that observer get called twice, and detach removes
 * only one entry.
 */
package com.ce.android.base.app.util.recaptcha

open class RecaptchaSubject {

    private val observers = mutableListOf<RecaptchaObserver>()

    fun callObservers() {
        for (observer in observers) {
            observer.isRecaptchaDataRetrieved()
        }
    }

    fun attach(obs: RecaptchaObserver) {
        observers.add(obs)
    }

    fun detach(obs: RecaptchaObserver) {
        observers.remove(obs)
    }
}
