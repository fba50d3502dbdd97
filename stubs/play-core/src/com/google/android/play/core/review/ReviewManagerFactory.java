// Stand-in for com.google.android.play.core.review.ReviewManagerFactory (Play Core in-app
// review). In-app review needs the Play Store app on the phone: requestReviewFlow fails
// ("unavailable") unless a test makes review available; a launched flow completes at once.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public final class ReviewManagerFactory {

    private static boolean reviewAvailableForTest;

    private ReviewManagerFactory() {
    }

    /**
     * The context is not used here; the real factory binds the manager to it to reach the Play
     * Store.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                if (reviewAvailableForTest) {
                    return Tasks.forResult(new ReviewInfo() { });
                }
                return Tasks.forException(new IllegalStateException("In-app review is not available"));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forResult(null);
            }
        };
    }

    /** For tests: whether requestReviewFlow succeeds (false by default). */
    public static void setReviewAvailableForTest(boolean available) {
        reviewAvailableForTest = available;
    }
}
