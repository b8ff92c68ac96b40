package helpers;

import android.view.View;
import android.widget.TextView;

/** Text helpers of the size list. */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    /** Shows the value, or hides the view when there is none ("-" is a value: not available). */
    public static void setTextOrHide(TextView view, String value) {
        view.setText(value);
        view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
