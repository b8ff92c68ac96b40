package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity whose screen is one ViewBinding. onCreate sets up its views and then its clicks;
 * each subclass sets binding.root as its content itself.
 */
abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    val binding: VB by lazy { getBindingInflater().invoke(layoutInflater) }

    abstract fun VB.setupViews()

    abstract fun VB.setupClicks()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setupViews()
        binding.setupClicks()
    }
}
