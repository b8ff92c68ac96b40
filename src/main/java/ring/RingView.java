package ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import garrador.tech.quarevio.R;

/**
 * The ring on the main screen: a circle of {@link #radius} px, centred in the view and moved
 * sideways by the offset (-1 puts it against the start edge, 1 against the end edge).
 */
public class RingView extends View {
    public float radius;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.ring_stroke));
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    /** The x of the circle's centre: the middle of the view, moved by the offset. */
    public float getCenterX() {
        float middle = getWidth() / 2f;
        return middle + offset * Math.max(0f, middle - radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getCenterX(), getHeight() / 2f, radius, paint);
    }
}
