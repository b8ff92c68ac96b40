/*
 * A function object that inflates the tutorial layout's binding from a layout inflater.
 */
package base

import android.view.LayoutInflater
import databinding.TutorialBinding

object TutorialBindingInflater : (LayoutInflater) -> TutorialBinding {
    override fun invoke(inflater: LayoutInflater) = TutorialBinding.inflate(inflater)
}
