package review;

import com.google.android.play.core.review.ReviewManager;

/** The app's one ReviewManager: MainActivity sets it, the main screen's review flow reads it. */
public final class ReviewManagerHolder {
    public static ReviewManager manager;

    private ReviewManagerHolder() {
    }
}
