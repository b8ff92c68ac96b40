package screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is one ViewBinding: inflated in onCreateView, set up in onViewCreated
 * (setupViews, then updateUi for the listeners, then setupObservers) and dropped in onDestroyView.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    private var currentBinding: B? = null

    val binding: B
        get() = currentBinding ?: throw IllegalStateException("The binding is read outside the view's lifetime")

    abstract val bindingInflater: (LayoutInflater) -> B

    abstract fun setupViews(binding: B)

    abstract fun updateUi(binding: B)

    abstract fun setupObservers()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = bindingInflater(inflater)
        currentBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding)
        updateUi(binding)
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
