/*
 * Registers Media under the "media" authority, which is MediaStore's, so the view model's
 * MediaStore calls land in this test's provider. It saves a 30 by 20 bitmap through
 * MainViewModel.saveBitmap and checks three results. The inserted row has the display name "ring",
 * the written file decodes to an image 30 wide, and a chooser was started around an ACTION_SEND of
 * the new item's URI.
 */
package viewmodel

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainViewModelTest {
    /** MediaStore's place for the test: one row, written to a temporary file. */
    class Media : ContentProvider() {
        /**
         * Each provider instance gets its own temporary file. The test later reads it back through
         * media.file.
         */
        val file: File = File.createTempFile("media", ".png")
        var row: ContentValues? = null
        override fun onCreate() = true
        /**
         * Appends id 7 to whatever collection URI the insert used and keeps the inserted values.
         * The final assertion therefore shows the insert went to external_primary images.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "7").also { row = values }
        /**
         * parseMode turns the caller's mode string into open flags, so the file opens as the view
         * model requested.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        /**
         * The remaining operations return null or 0; the save uses only insert and openFile.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun savesTheCardThroughMediaStoreAndOffersItToShare() {
        val media = Robolectric.setupContentProvider(Media::class.java, "media")
        val app = ApplicationProvider.getApplicationContext<Application>()

        // runBlocking waits for the suspending save, so the file, the row and the started chooser
        // all exist before the assertions.
        runBlocking { MainViewModel(app).saveBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)) }

        assertEquals("ring", media.row!!.getAsString("_display_name"))
        // Decoding the bytes checks that a whole PNG was written; only the width is compared.
        assertEquals(30, media.file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
        // The chooser is looked for on the application's shadow, so it must have been started from
        // the application context.
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertEquals("content://media/external_primary/images/media/7", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }
}
