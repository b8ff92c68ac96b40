package garrador.tech.ticker_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view that shows a result value on the main screen. */
public class TickerView extends AppCompatTextView {
    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
