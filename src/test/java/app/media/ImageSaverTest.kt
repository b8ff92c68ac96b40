/*
 * Checks ImageSaver's FileProvider path, used below SDK 29. It writes PNGs under the public
 * Pictures directory, never overwrites an earlier file of the same name, and returns content URIs
 * under the given authority.
 */
package app.media

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import imaging.ImageContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageSaverTest {
    private fun card(name: String) =
        ImageContent(null, name, "png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG, 100, "image/png")

    @Test
    fun numbersEachNewCardOfTheSameNameBehindTheFileProvider() {
        val saver = ImageSaver(ApplicationProvider.getApplicationContext<Application>(), "garrador.tech.quarevio.fileprovider")
        val root = Files.createTempDirectory("sdcard")
        // Both storage roots point to a fresh temporary directory, so the saves find no files from
        // other runs.
        ShadowEnvironment.setExternalStorageDirectory(root)
        ShadowEnvironment.setExternalStoragePublicDirectory(root)
        // The first save keeps the name and each later save gets the next number. The fourth save,
        // named "ring (2)", still comes out as ring(3).png.
        val uris = List(3) { saver.save(card("ring")) } + saver.save(card("ring (2)"))

        assertEquals(listOf("ring.png", "ring(1).png", "ring(2).png", "ring(3).png"), uris.map { it.lastPathSegment })
        // The URI is the authority, the pictures path and the file name.
        assertEquals("content://garrador.tech.quarevio.fileprovider/pictures/ring(3).png", uris[3].toString())
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // A non-zero length shows that the bitmap bytes were written to disk.
        assertTrue(File(pictures, "ring(2).png").length() > 0)
    }
}
