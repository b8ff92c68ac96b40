/*
 * Horizontal ruler built from a RulerScrollView that holds a row of labels, ticks and markers
 * between two spacers, with a tinted pointer laid over the middle. The constructor reads its
 * attributes, builds the row and posts a first ScrollRunnable. animateToValue and positionToValue
 * convert between values and scroll offsets using the lazily computed step width and a scale of
 * 100. pendingScroll holds the last posted runnable, so each new animation removes the queued one
 * before posting.
 */
package ruler;

import garrador.tech.quarevio.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import databinding.LabelBinding;
import databinding.TickBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import ui.RulerStepWidth;

import utils.PreferencesUtils;

import intrinsics.Intrinsics;

public final class RulerView extends FrameLayout {
    /**
     * Static, so every ruler shares it. RulerScrollView sets it on touch down or up.
     */
    public static boolean sUserTouched;
    public final int maxCount;
    public final View leftSpacer;
    public final Lazy stepLazy;
    public final View rightSpacer;
    public final int startValue;
    public final TypedArray styledAttributes;
    public final RulerScrollView scrollView;
    public final ImageView topPointer;
    public final int pointerColor;
    public ScrollRunnable pendingScroll;
    public final float scale;

    /**
     * Each unit of value spans getStep() * scale pixels, plus one step of lead. With step 10,
     * start 10 and value 12.5, the offset is 2.5 * 10 * 100 + 10 = 2510.
     */
    public final void animateToValue(float value, long duration) {
        float position = (value - startValue) * getStep() * scale + getStep();
        ScrollRunnable previousScroll = this.pendingScroll;
        // Removing the old runnable only drops one that has not run yet; an animator it already
        // started keeps going.
        this.scrollView.removeCallbacks(previousScroll);
        ScrollRunnable scroll = new ScrollRunnable(this, position, duration);
        this.pendingScroll = scroll;
        this.scrollView.post(scroll);
    }

    public final int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Shifts the pointer 1 dp left of the frame position; getPointerRight applies the same shift,
     * so the width is kept.
     */
    private int getPointerLeft() {
        View view = this.topPointer;
        if (view != null) {
            return view.getLeft() - dpToPx(1.0F);
        }
        Intrinsics.throwUninitializedPropertyAccessException("topPointer");
        throw null;
    }

    /**
     * Needs pointerColor to be set first, as the constructor does. The drawable is wrapped so the
     * tint applies to the wrapper, and the image is sized square from the pointer_size integer in
     * dp.
     */
    private ImageView getPointer() {
        ImageView imageView = new ImageView(getContext());
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ruler_pointer);
        Intrinsics.checkNotNull(drawable);
        Drawable maybeUnwrapped = DrawableCompat.wrap(drawable);
        Intrinsics.checkNotNullExpressionValue("wrap(...)", maybeUnwrapped);
        DrawableCompat.setTint(maybeUnwrapped, pointerColor);
        imageView.setImageDrawable(maybeUnwrapped);
        float targetSizeDp = (float) (getContext().getResources().getInteger(R.integer.pointer_size));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dpToPx(targetSizeDp), dpToPx(targetSizeDp));
        // Gravity 1 is Gravity.CENTER_HORIZONTAL.
        params.gravity = 1;
        imageView.setLayoutParams(params);
        return imageView;
    }

    private int getPointerRight() {
        View view = this.topPointer;
        if (view != null) {
            return view.getRight() - dpToPx(1.0F);
        }
        Intrinsics.throwUninitializedPropertyAccessException("topPointer");
        throw null;
    }

    private int getStep() {
        return ((Number) this.stepLazy.getValue()).intValue();
    }

    /**
     * Trace with step 10 and start 10: position 2510 has remainder 0, which is not over 5, so it
     * drops to 2500. Integer division gives 250, dividing by 100 gives 2.5, and adding 10 gives
     * 12.5.
     */
    public final float positionToValue(int position) {
        // Up to half a step the position falls back by one step.
        if (!(position % getStep() > getStep() * 0.5)) {
            position -= getStep();
        }
        float value = 1 * (position / getStep()) / scale + startValue;
        float formattedValue = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).floatValue();

        // Mirrors the value: with max 24, start 10 and value 12.5, this gives |24 - 12.5 + 10| =
        // 21.5. This branch uses the unrounded value.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            return Math.abs(maxCount - value + startValue);
        }
        return formattedValue;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View view = this.topPointer;
        if (view != null) {
            // super.onLayout has just placed the pointer by its gravity, so the 1 dp shift is
            // applied again on every pass.
            view.layout(getPointerLeft(), view.getTop(), getPointerRight(), view.getBottom());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("topPointer");
            throw null;
        }
        // Setting the same width again would request another layout, and so lay the ruler out on
        // every frame.
        if (this.leftSpacer.getLayoutParams().width == getWidth() / 2) {
            return;
        }
        // each spacer takes half of the view's width
        ViewGroup.LayoutParams leftParams = this.leftSpacer.getLayoutParams();
        leftParams.width = getWidth() / 2;
        this.leftSpacer.setLayoutParams(leftParams);
        ViewGroup.LayoutParams rightParams = this.rightSpacer.getLayoutParams();
        rightParams.width = getWidth() / 2;
        this.rightSpacer.setLayoutParams(rightParams);
    }

    public RulerView(final Context context) {
        super(context, null);
        this.leftSpacer = new View(context);
        this.rightSpacer = new View(context);
        this.stepLazy = LazyKt.lazy(new RulerStepWidth(this, 1, context));
        // With scale 100, one step is a hundredth of a unit, matching the two-decimal rounding in
        // positionToValue.
        this.scale = 1.0F * 100.0F;
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.ruler, 0, 0);
        Intrinsics.checkNotNullExpressionValue("obtainStyledAttributes(...)", attributes);
        this.styledAttributes = attributes;
        RulerScrollView rulerScroller = new RulerScrollView(context);
        rulerScroller.setHorizontalFadingEdgeEnabled(false);
        this.scrollView = rulerScroller;
        // Values are read by index within the ruler styleable. Index 5 is the last label value
        // (default 24), index 8 the first (default 10), and index 10 the pointer colour (default
        // the ruler_pointer colour).
        boolean hasValue = attributes.hasValue(5);
        int maxCount = 24;
        if (hasValue) {
            maxCount = attributes.getInt(5, 24);
        }
        this.maxCount = maxCount;
        int start = 10;
        if (attributes.hasValue(8)) {
            start = attributes.getInt(8, 10);
        }
        this.startValue = start;
        int color = ContextCompat.getColor(context, R.color.ruler_pointer);
        if (attributes.hasValue(10)) {
            color = attributes.getColor(10, color);
        }
        this.pointerColor = color;
        // The array is recycled here, so styledAttributes must not be read afterwards.
        attributes.recycle();
        this.scrollView.setHorizontalScrollBarEnabled(false);
        this.scrollView.setOverScrollMode(2);
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(-1, dpToPx((float) (getContext().getResources().getInteger(R.integer.ruler_height))));
        scrollParams.gravity = 0;
        int dp2 = dpToPx(2.0F);
        scrollParams.setMargins(0, dp2, 0, dp2);
        this.scrollView.setLayoutParams(scrollParams);
        addView(this.scrollView);
        this.topPointer = getPointer();
        View pointer = this.topPointer;
        if (pointer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topPointer");
            throw null;
        }
        addView(pointer);
        LinearLayout markersContainer = new LinearLayout(getContext());
        this.scrollView.addView(markersContainer);

        // Each whole value from startValue to maxCount - 1 gets a label, nine tick-and-marker
        // pairs numbered 1 to 9, and a closing tick; the defaults give 14 such groups. The final
        // maxCount label follows the loop. If maxCount is not above startValue, only that label is
        // added.
        for (int col = this.startValue; col < this.maxCount; col++) {
            LabelBinding labelViewBinding = LabelBinding.inflate(LayoutInflater.from(getContext()));
            markersContainer.addView(labelViewBinding.root);
            labelViewBinding.label.setText(String.valueOf(col));

            for (int index = 1; index < 10; index++) {
                TickBinding tickViewBinding = TickBinding.inflate(LayoutInflater.from(getContext()));
                View markerView = LayoutInflater.from(getContext()).inflate(R.layout.ruler_marker, null, false);
                // missingId tracks the child id being checked, so the exception names the first one that
                // is missing. The tick is added only once all three are found.
                int missingId = R.id.markerLine;
                if (PreferencesUtils.findChildViewById(markerView, R.id.markerLine) != null) {
                    missingId = R.id.markerNumber;
                    TextView minorLabel = (TextView) PreferencesUtils.findChildViewById(markerView, R.id.markerNumber);
                    if (minorLabel != null) {
                        missingId = R.id.markerDot;
                        if (PreferencesUtils.findChildViewById(markerView, R.id.markerDot) != null) {
                            ConstraintLayout constr = (ConstraintLayout) markerView;
                            minorLabel.setText(String.valueOf(index));
                            markersContainer.addView(tickViewBinding.root);
                            markersContainer.addView(constr);
                            continue;
                        }
                    }
                }
                String resourceName = markerView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            TickBinding tickBinding = TickBinding.inflate(LayoutInflater.from(getContext()));
            markersContainer.addView(tickBinding.root);
        }

        LabelBinding labelBinding = LabelBinding.inflate(LayoutInflater.from(getContext()));
        markersContainer.addView(labelBinding.root);
        labelBinding.label.setText(String.valueOf(this.maxCount));
        // The left spacer goes in at index 0, ahead of the first label, so onLayout's widths pad
        // both ends of the row.
        markersContainer.addView(this.leftSpacer, 0);
        markersContainer.addView(this.rightSpacer);
        int stepWidth = getStep();
        ScrollRunnable previousScroll = this.pendingScroll;
        this.scrollView.removeCallbacks(previousScroll);
        RulerScrollView rulerScroll = this.scrollView;
        // One step is the offset animateToValue gives for startValue. It is animated over 400 ms
        // once the view's queue runs it.
        ScrollRunnable snapToNearest = new ScrollRunnable(this, stepWidth, 400L);
        this.pendingScroll = snapToNearest;
        rulerScroll.post(snapToNearest);
    }
}
