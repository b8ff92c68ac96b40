/*
 * Supplies the colors, paint factories, resource bitmap loading and wrapped-text drawing that
 * ShareImageTask uses to render a share card, and hands card creation to ShareImageTask with
 * itself as the paint source. Each new…Paint call builds a fresh object, so a caller may change
 * the one it gets, as ShareImageTask does for its smaller bold text, without touching any other.
 * useMetric is mutable state that ShareImageTask reads while formatting the standard sizes, so it
 * must be set before createBitmap is called. Bitmap decoding and text layout run inside
 * withContext(Dispatchers.Default), so these methods must be called from a coroutine.
 */
package app.quarevio.share

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.model.RegionFormat
import databinding.FragmentMainBinding
import garrador.tech.quarevio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RingPaints(val context: Context) {
    val primaryColor = Color.parseColor("#2C3639")
    val secondaryColor = Color.parseColor("#4D5E60")
    private val lightColor = Color.parseColor("#F7F7F7")
    /**
     * ShareImageTask reads this only for the standard size row: true gives "mm" strings, false
     * converts through toInch and appends "inch".
     */
    var useMetric: Boolean = true
    /**
     * Decoding runs on Dispatchers.Default and returns to the caller's dispatcher afterwards.
     */
    suspend fun loadBitmap(resId: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            BitmapFactory.decodeResource(context.resources, resId)
        }
    }

    /**
     * Draws the share card for the selected size row, or without the standard sizes when it is null.
     */
    suspend fun createBitmap(measurement: RegionFormat?, views: FragmentMainBinding): Bitmap =
        ShareImageTask(measurement, this, views).createBitmap()

    fun newFillPaint(): Paint {
        return Paint().apply {
            isDither = true
            isAntiAlias = true
        }
    }

    /**
     * Used for both rounded borders of the card, with a width of 4 pixels in the card_text color.
     */
    fun newStrokePaint(): Paint {
        return Paint().apply {
            strokeWidth = 4f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.card_text)
        }
    }

    /**
     * Center-aligned, so the x given to drawText is the middle of the text, which lets the three
     * columns be placed by their centers.
     */
    fun newSmallTextPaint(): TextPaint {
        return TextPaint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
            textSize = 36f
            textAlign = Paint.Align.CENTER
            color = secondaryColor
        }
    }

    /**
     * Left-aligned, so the x given to drawText is where the heading starts.
     */
    fun newTitlePaint(): TextPaint {
        return TextPaint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.bold)
            textSize = 58f
            textAlign = Paint.Align.LEFT
            color = secondaryColor
        }
    }

    /**
     * No alignment is set, so it keeps the Paint default; it is used only through drawWrappedText.
     */
    fun newBodyPaint(): TextPaint {
        return TextPaint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
            textSize = 28f
            color = ContextCompat.getColor(context, R.color.card_text)
        }
    }

    fun newLinePaint(): Paint {
        return Paint().apply {
            strokeWidth = 2.5f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.card_divider)
        }
    }

    /**
     * Drawn over the card_text-filled box in ShareImageTask, which is why it uses the separate
     * light color.
     */
    fun newDescriptionPaint(): TextPaint {
        return TextPaint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
            textSize = 42f
            color = lightColor
        }
    }

    // Lays the text out with a StaticLayout of the given width and draws it with its top-left at (x, y).
    suspend fun drawWrappedText(
        canvas: Canvas,
        text: String,
        paint: TextPaint,
        availableWidth: Int,
        x: Float,
        y: Float,
        spacing: Float = 1.0f,
    ) {
        withContext(Dispatchers.Default) {
            // The layout wraps at availableWidth with no line limit and no ellipsis, so long text
            // is never cut and simply grows downward from y.
            StaticLayout.Builder.obtain(text, 0, text.length, paint, availableWidth).apply {
                setAlignment(Layout.Alignment.ALIGN_NORMAL)
                setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                setLineSpacing(0.0f, spacing)
                setIncludePad(true)
                setEllipsizedWidth(availableWidth)
                setEllipsize(null)
                setMaxLines(Int.MAX_VALUE)
                setBreakStrategy(0)
                setHyphenationFrequency(0)
            }.build().apply {
                // Translating moves the layout's own origin to (x, y), and restore undoes that so
                // later drawing on the same canvas keeps its coordinates.
                canvas.save()
                canvas.translate(x, y)
                draw(canvas)
                canvas.restore()
            }
        }
    }
}
