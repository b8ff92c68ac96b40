package app.view

import android.view.View
import android.view.ViewTreeObserver

/** A one-shot pre-draw hook (kind 2: the size list's first frame): it removes itself and lets the frame draw. */
class PreDrawAction(val kind: Int, val view: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
