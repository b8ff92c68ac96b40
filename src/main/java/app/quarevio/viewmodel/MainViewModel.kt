package app.quarevio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** The main screen's model: the ring size chosen in the size list, in mm. */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    val ringSize = MutableLiveData<Float>()
}
