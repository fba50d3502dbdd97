/*
 * Debug-logging extensions on any receiver; both bodies are empty, so message lambdas never run.
 */
package unnamed

fun Any.logd(message: () -> String) {
    // no-op
}

fun Any.logd(throwable: Throwable, message: () -> String) {
    // no-op
}
