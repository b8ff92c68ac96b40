/*
 * Exposes VideoTutorialBinding.inflate as a function value, for code that takes a (LayoutInflater)
 * -> binding function, such as getBindingInflater.
 */
package base

import android.view.LayoutInflater
import databinding.VideoTutorialBinding

object VideoTutorialBindingInflater : (LayoutInflater) -> VideoTutorialBinding {
    override fun invoke(inflater: LayoutInflater) = VideoTutorialBinding.inflate(inflater)
}
