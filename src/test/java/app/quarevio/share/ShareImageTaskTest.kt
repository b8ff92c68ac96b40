/*
 * Renders the share card with RingPaints from a main-screen binding. Native graphics mode is used
 * so that real pixels can be read back. With a size row selected, the card is 1080×1920 and has
 * the standard-sizes box. With no row, it is a 1080×1080 square. Switching useMetric changes the
 * drawn card.
 */
package app.quarevio.share

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.model.ConverterHolder
import databinding.FragmentMainBinding
import garrador.tech.quarevio.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareImageTaskTest {
    @Test
    fun drawsTheStandardSizesOnlyForASelectedRowInTheChosenUnit() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Inflating through the app theme gives the views the theme attributes their layout needs.
        val views = FragmentMainBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Quarevio)))
        views.diameterTextView.text = "16.1 mm"
        val paints = RingPaints(context)
        // Entry 20 of regionFormats serves as the selected row.
        val row = ConverterHolder.regionFormats[20]

        val tall = paints.createBitmap(row, views)
        assertEquals(1080 to 1920, tall.width to tall.height)
        // The standard-sizes box, left of its text.
        assertEquals(ContextCompat.getColor(context, 0x7f05007d), tall.getPixel(90, 1300))
        paints.useMetric = false
        // The same row drawn after useMetric is turned off gives a different card.
        assertFalse(tall.sameAs(paints.createBitmap(row, views)))

        // With no selected row, the square card is drawn.
        val square = paints.createBitmap(null, views)
        assertEquals(1080 to 1080, square.width to square.height)
    }
}
