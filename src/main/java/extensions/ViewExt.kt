/*
 * Kotlin extensions set a view's visibility, and Java-callable wrappers expose them along with
 * one-off changes to a view's constraints in its ConstraintLayout parent. Each constraint helper
 * copies the parent's current constraints into a new ConstraintSet, changes one attribute of the
 * view by its id, and applies the set back at once, so each call re-applies the whole set. The
 * rest rounds unit values to two decimals and writes them as text.
 */
package extensions

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.Locale
import kotlin.math.PI
import kotlin.math.roundToInt

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.show() = makeVisible()

fun View.gone() {
    visibility = View.GONE
}

/** Visibility, ConstraintSet edits of a view in its ConstraintLayout parent, and the unit math of the result texts. */
object ViewExt {
    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun show(view: View) = view.show()

    /**
     * clone must come before change, so the set starts from the parent's current constraints and
     * only this one edit differs when it is applied.
     */
    private fun edit(parent: ConstraintLayout, change: ConstraintSet.() -> Unit) {
        ConstraintSet().apply {
            clone(parent)
            change()
            applyTo(parent)
        }
    }

    /**
     * A ConstraintSet refers to the parent by PARENT_ID rather than by the parent's own id, so an
     * anchor that is the parent is mapped to PARENT_ID.
     */
    private fun connect(view: View, parent: ConstraintLayout, side: Int, anchor: View, anchorSide: Int) =
        edit(parent) { connect(view.id, side, if (anchor === parent) ConstraintSet.PARENT_ID else anchor.id, anchorSide) }

    @JvmStatic
    fun startToStartOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.START, anchor, ConstraintSet.START)

    @JvmStatic
    fun startToEndOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.START, anchor, ConstraintSet.END)

    @JvmStatic
    fun endToEndOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.END, anchor, ConstraintSet.END)

    @JvmStatic
    fun endToStartOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.END, anchor, ConstraintSet.START)

    @JvmStatic
    fun topToTopOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.TOP, anchor, ConstraintSet.TOP)

    @JvmStatic
    fun topToBottomOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.TOP, anchor, ConstraintSet.BOTTOM)

    @JvmStatic
    fun bottomToBottomOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.BOTTOM, anchor, ConstraintSet.BOTTOM)

    @JvmStatic
    fun bottomToTopOf(view: View, parent: ConstraintLayout, anchor: View) =
        connect(view, parent, ConstraintSet.BOTTOM, anchor, ConstraintSet.TOP)

    /**
     * px is rounded to whole pixels, so 12.5 becomes 13.
     */
    @JvmStatic
    fun setStartMargin(view: View, parent: ConstraintLayout, px: Float) =
        edit(parent) { setMargin(view.id, ConstraintSet.START, px.roundToInt()) }

    @JvmStatic
    fun setEndMargin(view: View, parent: ConstraintLayout, px: Float) =
        edit(parent) { setMargin(view.id, ConstraintSet.END, px.roundToInt()) }

    @JvmStatic
    fun setTopMargin(view: View, parent: ConstraintLayout, px: Float) =
        edit(parent) { setMargin(view.id, ConstraintSet.TOP, px.roundToInt()) }

    @JvmStatic
    fun setHorizontalBias(view: View, parent: ConstraintLayout, bias: Float) =
        edit(parent) { setHorizontalBias(view.id, bias) }

    @JvmStatic
    fun setDimensionRatio(view: View, parent: ConstraintLayout, ratio: String) =
        edit(parent) { setDimensionRatio(view.id, ratio) }

    @JvmStatic
    fun setWidthPercent(view: View, parent: ConstraintLayout, percent: Float) =
        edit(parent) { constrainPercentWidth(view.id, percent) }

    /**
     * For example, 3.14159 becomes 314.159, rounds to 314, and divides back to 3.14.
     */
    private fun round2(value: Float) = (value * 100).roundToInt() / 100f

    /** Circumference of a diameter, to two decimals. */
    @JvmStatic
    fun circumference(diameter: Float) = round2((PI * diameter).toFloat())

    /** Millimetres in inches, to two decimals. */
    @JvmStatic
    fun toInch(mm: Float) = round2(mm / 25.4f)

    @JvmStatic
    fun setMetricValue(view: TextView, mm: Float) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 17f shows
        // as "17.00 mm".
        view.text = String.format(Locale.US, "%.2f mm", mm)
    }

    @JvmStatic
    fun setImperialValue(view: TextView, mm: Float) {
        // toInch has already rounded, so 17 mm becomes 0.6693, then 0.67, shown as "0.67 inch".
        view.text = String.format(Locale.US, "%.2f inch", toInch(mm))
    }
}
