/*
 * Renders a share card into a new 1080-pixel-wide ARGB_8888 bitmap. It draws a fixed header and a
 * row that shows the diameter, radius and circumference text read from the fragment's views. When
 * measurement is present, it then adds a standard-size section and a download footer on a
 * 1920-high canvas; otherwise only the footer follows, on a 1080-high square. Paints, icons and
 * wrapped text all come from the RingPaints passed in, and its useMetric decides mm or inch in the
 * standard section. All positions are absolute pixels, and the header values are written as a base
 * minus 40, so they sit 40 pixels above that base.
 */
package app.quarevio.share

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import app.model.RegionFormat
import databinding.FragmentMainBinding
import garrador.tech.quarevio.R
import extensions.ViewExt
import extensions.ViewExt.toInch

class ShareImageTask(
    private val measurement: RegionFormat?,
    private val paints: RingPaints,
    private val views: FragmentMainBinding
) {
    /**
     * This is a suspend function because loadBitmap and drawWrappedText switch to
     * Dispatchers.Default. The TextView reads further down run on the caller's dispatcher, since
     * withContext returns there after each call.
     */
    suspend fun createBitmap(): Bitmap {

        // The image is taller when the standard size table is included.
        val width = 1080
        val height = if (measurement != null) 1920 else 1080
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val margin = 10f
        val cornerRadius = 20f

        // The three icons are decoded once and reused in both the header row and the standard row.
        val diameterEmoji = paints.loadBitmap(R.drawable.ic_diameter)
        val radiusEmoji = paints.loadBitmap(R.drawable.ic_radius)
        val circumferenceEmoji = paints.loadBitmap(R.drawable.ic_circumference)

        // The white fill has to come first, because every later call draws on top of it.
        canvas.drawColor(Color.WHITE)

        // With a margin of 10, the outer border spans 10 to 1070 horizontally and 10 to height
        // minus 10 vertically.
        val borderRect = RectF(
            margin,
            margin,
            width.toFloat() - margin,
            height.toFloat() - margin
        )

        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paints.newStrokePaint())

        // The inner border is inset by a further 10 pixels, to 20..1060, and its corner radius is
        // 5 less, at 15, so its corners follow the outer ones.
        canvas.drawRoundRect(
            RectF(margin + 10f, margin + 10f, width - margin - 10f, height - margin - 10f),
            cornerRadius - 5f,
            cornerRadius - 5f,
            paints.newStrokePaint()
        )

        // The large title paint is built here rather than in RingPaints and uses primaryColor
        // instead of secondaryColor.
        val textPaint = TextPaint().apply {
            typeface = ResourcesCompat.getFont(paints.context, R.font.bold)
            textSize = 108f
            textAlign = Paint.Align.CENTER
            color = paints.primaryColor
        }
        // width / 2f is 540; with center alignment that puts the middle of the title on the card's
        // middle, with its baseline at 136.
        canvas.drawText("QUAREVIO", width / 2f, 180f - 44f, textPaint)
        canvas.drawText(
            "Accurate Measurements",
            80f,
            300f - 40f,
            paints.newTitlePaint()
        )
        canvas.drawLine(
            80f,
            320f - 40f,
            width - 80f,
            320f - 40f,
            paints.newLinePaint()
        )

        // The three columns are centered at 220, 540 and 860, and the icons and values below use
        // the same centers.
        canvas.drawText(
            "Diameter",
            220f,
            376f - 40f,
            paints.newSmallTextPaint()
        )
        canvas.drawText(
            "Radius",
            width / 2f,
            376f - 40f,
            paints.newSmallTextPaint()
        )
        canvas.drawText(
            "Circumference",
            860f,
            376f - 40f,
            paints.newSmallTextPaint()
        )
        // A null source rect scales the whole icon into 164×200. Here that is 138..302, whose
        // center is (138+302)/2 = 220, matching the Diameter label.
        canvas.drawBitmap(
            diameterEmoji,
            null,
            RectF(
                138f,
                400f - 40f,
                302f,
                600f - 40f
            ),
            paints.newFillPaint()
        )
        // 540 − 82 to 540 + 82 keeps this icon 164 wide and centered under the Radius label.
        canvas.drawBitmap(
            radiusEmoji,
            null,
            RectF(
                width / 2f - 82f,
                400f - 40f,
                width / 2f + 82f,
                600f - 40f
            ),
            paints.newFillPaint()
        )
        canvas.drawBitmap(
            circumferenceEmoji,
            null,
            RectF(
                778f,
                400f - 40f,
                942f,
                600f - 40f
            ),
            paints.newFillPaint()
        )
        // The values are copied from the on-screen TextViews exactly as displayed, so their units
        // follow the screen rather than useMetric.
        canvas.drawText(
            views.diameterTextView.text.toString(),
            220f,
            650f - 40f,
            paints.newSmallTextPaint()
        )
        canvas.drawText(
            views.radiusTextView.text.toString(),
            width / 2f,
            650f - 40f,
            paints.newSmallTextPaint()
        )
        canvas.drawText(
            views.circumferenceTextView.text.toString(),
            860f,
            650f - 40f,
            paints.newSmallTextPaint()
        )
        // Inside this branch measurement is smart-cast to non-null, and the canvas is 1920 high,
        // so this section lays out from y 740 down to 1870.
        if (measurement != null) {
            canvas.drawText(
                "Standard Measurements",
                80f,
                740f,
                paints.newTitlePaint()
            )
            canvas.drawLine(
                80f,
                760f,
                width - 80f,
                760f,
                paints.newLinePaint()
            )
            canvas.drawText(
                "Diameter",
                220f,
                816f,
                paints.newSmallTextPaint()
            )
            canvas.drawText(
                "Radius",
                width / 2f,
                816f,
                paints.newSmallTextPaint()
            )
            canvas.drawText(
                "Circumference",
                860f,
                816f,
                paints.newSmallTextPaint()
            )
            canvas.drawBitmap(
                diameterEmoji,
                null,
                RectF(
                    138f,
                    840f,
                    302f,
                    1040f
                ),
                paints.newFillPaint()
            )
            canvas.drawBitmap(
                radiusEmoji,
                null,
                RectF(
                    width / 2f - 82f,
                    840f,
                    width / 2f + 82f,
                    1040f
                ),
                paints.newFillPaint()
            )
            canvas.drawBitmap(
                circumferenceEmoji,
                null,
                RectF(
                    778f,
                    840f,
                    942f,
                    1040f
                ),
                paints.newFillPaint()
            )
            // The radius is not read from anywhere; it is the diameter divided by 2, and the
            // circumference comes from ViewExt.circumference. Both go through toInch when
            // useMetric is false.
            val diameterStr =
                if (paints.useMetric) "${measurement.diameter} mm" else "${toInch(measurement.diameter)} inch"
            val radiusStr =
                if (paints.useMetric) "${measurement.diameter / 2} mm" else "${toInch(measurement.diameter / 2)} inch"
            val circumferenceStr =
                if (paints.useMetric) "${ViewExt.circumference(measurement.diameter)} mm" else "${
                    toInch(
                        ViewExt.circumference(measurement.diameter)
                    )
                } inch"

            canvas.drawText(
                diameterStr,
                220f,
                1090f,
                paints.newSmallTextPaint()
            )
            canvas.drawText(
                radiusStr,
                width / 2f,
                1090f,
                paints.newSmallTextPaint()
            )
            canvas.drawText(
                circumferenceStr,
                860f,
                1090f,
                paints.newSmallTextPaint()
            )

            // The box spans 80..1000 by 1140..1540 and is filled with card_text, so the light
            // description text drawn next stays readable on it.
            val rect = RectF(
                margin + 70f,
                1140f,
                width - 80f,
                1540f
            )
            val rectPaint = Paint().apply {
                isDither = true
                isAntiAlias = true
                style = Paint.Style.FILL
                color = ContextCompat.getColor(paints.context, R.color.card_text)
            }
            canvas.drawRoundRect(rect, 24f, 24f, rectPaint)

            val standardTextPaint = paints.newDescriptionPaint()

            val text1 = "• USA / Canada\n"

            // The labels start at rect.left + 20 = 100 and wrap within 600 pixels. The values
            // start at rect.left + 645 = 725 in a 200-pixel column. Both columns share the same
            // top and the 1.5 spacing, so their lines pair up row by row as long as neither column
            // wraps a line.
            paints.drawWrappedText(
                canvas,
                "$text1• UK / IR / AU / NZ\n• India / Japan / China / S.A\n• EU / ISO",
                standardTextPaint,
                600,
                rect.left + 20f,
                rect.top + 30f,
                1.5f
            )

            // The four values must stay in the same order as the four labels above (usCa,
            // ukIrAuNz, inCnJpSa, itEspNlCh), or each label ends up beside another region's size.
            val text2 = ":\t\t\t ${measurement.usCa}\n" +
                    ":\t\t\t ${measurement.ukIrAuNz}\n" +
                    ":\t\t\t ${measurement.inCnJpSa}\n" +
                    ":\t\t\t ${measurement.itEspNlCh}"

            paints.drawWrappedText(
                canvas,
                text2,
                paints.newDescriptionPaint(),
                200,
                rect.left + 645f,
                rect.top + 30f,
                1.5f
            )
            canvas.drawLine(
                80f,
                1570f,
                width - 80f,
                1570f,
                paints.newLinePaint()
            )
            // The app image sits at the right, 730..1000 by 1600..1870, beside the footer text
            // that starts at x 80.
            val mobileBitmap = paints.loadBitmap(R.drawable.app_image)
            canvas.drawBitmap(
                mobileBitmap,
                null,
                RectF(
                    width - 350f,
                    1600f,
                    width - 80f,
                    1870f
                ),
                paints.newFillPaint()
            )
            canvas.drawText(
                "Download QuareVio App",
                margin + 70f,
                1660f,
                paints.newTitlePaint()
            )
            val bodyPaint = paints.newBodyPaint()
            // The body text wraps at 600 pixels from x 85, with its top at 1680, just below the
            // footer heading's baseline at 1660.
            paints.drawWrappedText(
                canvas,
                "To measure your ring size at home, office, anywhere. Get the perfect size of your ring with 99.99% accuracy",
                bodyPaint,
                600,
                margin + 75f,
                1680f
            )
            // Because newTitlePaint returns a new object, shrinking it to 36 and turning on fake
            // bold affects only this line of text.
            val emphasisPaint = paints.newTitlePaint().apply {
                textSize = 36f
                color = paints.secondaryColor
                isFakeBoldText = true
            }
            canvas.drawText(
                "Available on PlayStore",
                margin + 150f,
                1840f,
                emphasisPaint
            )
            // The store logo is 60×60 at x 80..140, to the left of the "Available on PlayStore"
            // text, which starts at x 160.
            val logo = paints.loadBitmap(R.drawable.store_logo)
            canvas.drawBitmap(
                logo,
                null,
                RectF(
                    margin + 70f,
                    1800f,
                    margin + 130f,
                    1860f
                ),
                paints.newFillPaint()
            )
        } else {
            // Without a standard section, the footer moves up to sit directly under the header
            // row, starting with a divider at y 710. Its lowest element is the app image, which
            // ends at 1020, inside the inner border at 1060.
            canvas.drawLine(
                80f,
                670f + 40f,
                width - 80f,
                670f + 40f,
                paints.newLinePaint()
            )
            // The app image spans 730..1000 by 750..1020; the left edge is given as 730 here,
            // which equals width − 350.
            val mobileBitmap = paints.loadBitmap(R.drawable.app_image)
            canvas.drawBitmap(
                mobileBitmap,
                null,
                RectF(
                    730f,
                    710f + 40f,
                    width - 80f,
                    1020f
                ),
                paints.newFillPaint()
            )
            canvas.drawText(
                "Download QuareVio App",
                margin + 70f,
                770f + 40f,
                paints.newTitlePaint()
            )
            val bodyPaint = paints.newBodyPaint()
            // These are the same body text, width and x as in the taller card, with the top moved
            // up to 830.
            paints.drawWrappedText(
                canvas,
                "To measure your ring size at home, office, anywhere. Get the perfect size of your ring with 99.99% accuracy",
                bodyPaint,
                600,
                margin + 75f,
                790f + 40f
            )
            val emphasisPaint = paints.newTitlePaint().apply {
                textSize = 36f
                color = paints.secondaryColor
                isFakeBoldText = true
            }
            canvas.drawText(
                "Available on PlayStore",
                margin + 150f,
                950f + 40f,
                emphasisPaint
            )
            // The logo spans y 950..1010 and the emphasis baseline is at 990, so the text lines up
            // near the logo's lower part, as it does in the taller layout.
            val logo = paints.loadBitmap(R.drawable.store_logo)
            canvas.drawBitmap(
                logo,
                null,
                RectF(
                    margin + 70f,
                    910f + 40f,
                    margin + 130f,
                    970f + 40f
                ),
                paints.newFillPaint()
            )
        }
        // The bitmap is returned fully drawn.
        return bitmap
    }
}
