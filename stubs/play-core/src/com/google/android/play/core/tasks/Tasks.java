// Stand-in for Play Core's task factory (com.google.android.play.core.tasks.Tasks): completed
// tasks for the review stand-in.
package com.google.android.play.core.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return Task.forResult(result);
    }

    public static <T> Task<T> forException(Exception e) {
        return Task.forException(e);
    }
}
