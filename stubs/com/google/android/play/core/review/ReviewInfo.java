// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review). The real
// library is not used: its core-common R class would collide with the committed
// com/google/android/play/corecommon/R.java.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
