package viewmodel

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.media.ImageSaver
import imaging.ImageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /** The ring size chosen in the size list, in mm. */
    val ringSize = MutableLiveData<Float>()

    /**
     * Saves the share card as ring.png (MediaStore from SDK 29, else a numbered file under
     * Pictures behind the FileProvider) and offers it to other apps.
     */
    suspend fun saveBitmap(bitmap: Bitmap) {
        val app = getApplication<Application>()
        val saver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSaver(app.contentResolver, app)
        else ImageSaver(app, app.packageName + ".fileprovider")
        val content = ImageContent(null, "ring", "png", bitmap, Bitmap.CompressFormat.PNG, 100, "image/png")
        runCatching { withContext(Dispatchers.IO) { saver.save(content) } }.onSuccess { uri ->
            val send = Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            app.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
