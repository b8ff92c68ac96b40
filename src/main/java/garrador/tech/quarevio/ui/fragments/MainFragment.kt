package garrador.tech.quarevio.ui.fragments

import D.g_2
import D.h_2
import F0.h0_2
import G.q_2
import X.C_2
import adapters.SizeAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.dataflow.d_2
import com.google.android.gms.internal.ads.du
import common.Callbacks
import databinding.FragmentMainBinding
import extensions.ViewExt
import f.i_2
import h5.z_2
import k2.l_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import play.services.connection.p_2
import network.ConnectionLiveData
import promo.PromoProvider
import rating.ReviewCallback
import review.manager
import screen.BaseFragment
import screen.MainClickListener
import screen.MainFragmentCallback
import screen.MainFragmentInitializer
import screen.MainFragmentObserver
import screen.PromotionClickListener
import settings.SettingsStore
import settings.SizeUnit
import theme.ThemeHelper
import app.ui.list.UnitAdapter
import viewmodel.MainViewModel
import x2.y_2
import z.n_2

class MainFragment : BaseFragment<FragmentMainBinding>(), s4.a_2 {

    var unitAdapter: UnitAdapter? = null

    val ringModel = lazy(MainFragmentInitializer(this, 2))

    var themeHelper : ThemeHelper? = null
    var isPermissionPending = false
    val unitPrefsLazy = lazy(Callbacks(4))
    var selectedUnit = 0
    /**
     * This is the diameter passed to updateTextSizes by loadData.
     */
    var stepSize = 10f
    /**
     * updateTextSizes relies on this enum's ordinal being 0 or 1.
     */
    var unitSystem: SizeUnit = SizeUnit.MM

    val unitViewModelLazy = lazy(MainFragmentInitializer(this, 0))
    val tickerViewModelLazy = lazy(MainFragmentInitializer(this, 1))

    val lifecycleObserver = MainFragmentObserver(this, 0)
    val sizeObserver = MainFragmentObserver(this, 1)

    override fun A() {
        a0 = true
    }

    /**
     * Shows the promotional bubble after a short delay and hides it again a few seconds later.
     */
    suspend fun showPromotion(binding: FragmentMainBinding) {
        // The bubble appears 1.5 s after launch and stays for 4 s, so it is gone 5.5 s after
        // setupViews.
        delay(1500L)
        // This call on root comes before each visibility change.
        h0_2.a(binding.root, null)
        binding.bubbleDrawable.visibility = View.VISIBLE
        binding.promotionalTextView.visibility = View.VISIBLE
        delay(4000L)
        h0_2.a(binding.root, null)
        ViewExt.gone(binding.promotionalTextView)
        ViewExt.gone(binding.bubbleDrawable)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The status bar and the navigation bar use the same color resource.
        val window = H().window; window.setStatusBarColor(J3.c_2.m(window.context, 2131034145));window.setNavigationBarColor(
            J3.c_2.m(window.context, 2131034145)
        )

        // Settings are observed with the view lifecycle owner, so observation stops when the view
        // is destroyed.
        SettingsStore.observeSettings(I(), this.getViewLifecycleOwner(), this.lifecycleObserver)

        val activity: FragmentActivity = H()
        val onReviewFinished = Callbacks(3)
        // The review counter gates the in-app review flow. When the stored count is above 1, it is
        // reset to 0 and the review is requested. Otherwise it is incremented. Starting from 0,
        // the first two view creations store 1 and 2, and the third sees 2, resets it and requests
        // the review. So the review is asked for on every third view creation.
        if (q2.a_2.n(activity).getInt("REVIEW_COUNT", 0) > 1) {
            val editor = q2.a_2.n(activity).edit()
            editor.putInt("REVIEW_COUNT", 0)
            editor.apply()
            val reviewCallback = ReviewCallback(activity, onReviewFinished, 0)

            // Requests the in-app review flow from the Play Store service
            val reviewClient = manager.y as j3.e_2
            val logger = j3.e_2.c
            logger.a("requestInAppReview (%s)", reviewClient.b)
            val task: C2.p_2
            // With no service connection, the returned task is built without touching the service.
            // The error is logged only when the PlayCore tag is loggable at ERROR (6). The
            // callback at the end of this block is still attached in both branches.
            if (reviewClient.a == null) {
                val args = arrayOfNulls<Any>(0)
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e(
                        "PlayCore",
                        p_2.b(logger.x, "Play Store app is either not installed or not the official version", args)
                    )
                }
                task = y_2.v(j2.k_2(-1, 2))
            } else {
                val source = C2.j_2()
                val service = reviewClient.a
                val requestRunnable = k3.g_2(reviewClient, source, source, 2)
                // The request source is registered in service.e under the service.f lock before
                // the runnable is posted below. This way it is already tracked when the posted
                // work runs.
                synchronized(service.f) {
                    service.e.add(source)
                    source.a.k(l_2(service, source, 2))
                }
                synchronized(service.f) {
                    // The counter is incremented on every request. A previous value above zero
                    // only produces a debug log and does not change the flow.
                    if (service.k.getAndIncrement() > 0) {
                        val serviceLogger = service.b
                        val args = arrayOfNulls<Any>(0)
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", p_2.b(serviceLogger.x, "Already connected to the service.", args))
                        }
                    }
                }
                service.a().post(k3.g_2(service, source, requestRunnable, 0))
                task = source.a
            }
            // The review callback is attached to whichever task was produced above, so it runs
            // whether or not the service was reachable.
            task.k(g_2(2, reviewCallback))
        }else {
            val editor = q2.a_2.n(activity).edit()
            editor.putInt("REVIEW_COUNT", q2.a_2.n(activity).getInt("REVIEW_COUNT", 0) + 1)
            editor.apply()
        }


    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding
        get() = FragmentMainBinding::inflate

    override fun setupObservers() {

        (ringModel.value as MainViewModel).ringSize.observe(viewLifecycleOwner, sizeObserver)

        val connectionCallback = MainFragmentCallback(this, 0)
        ConnectionLiveData.observe(this) { connectionCallback(it) }

        // After observers are set up, the activity follows the user's rotation preference.
        H().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun updateUi(binding: FragmentMainBinding) {

        binding.apply {

            menuButton.setOnClickListener(MainClickListener(this@MainFragment, 0))
            settingsButton.setOnClickListener(MainClickListener(this@MainFragment, 1))
            unitCard.setOnClickListener(MainClickListener(this@MainFragment, 2))
            guideCard.setOnClickListener(MainClickListener(this@MainFragment, 3))

            promotionButton?.setOnClickListener(PromotionClickListener(binding, this@MainFragment))

        }
    }

    override fun setupViews(binding: FragmentMainBinding) {
        val promotionButton = binding.promotionButton
        // promotionButton is nullable in the binding, so it is absent from some layout variants.
        if (promotionButton != null) {
            promotionButton.visibility =
                if (PromoProvider.config?.promotion?.isActive == true) View.VISIBLE else View.GONE
        }
        val typeface = q_2.b(I(), 2131230722)
        binding.diameterTextView.setTypeface(typeface)
        binding.radiusTextView.setTypeface(typeface)
        binding.circumferenceTextView.setTypeface(typeface)
        // A missing promotion sets null text, which the TextView displays as empty.
        binding.promotionalTextView.text = PromoProvider.config?.promotion?.message
        val promotionTitle = binding.promotionTitleTextView
        if (promotionTitle != null) {
            val string = I().resources.getString(2131886155)
            // A missing promotion name is formatted as the text "null".
            promotionTitle.text = String.format(string, PromoProvider.config?.promotion?.name)
        }
        z_2.e(this).launch { showPromotion(binding) }
    }

    fun getRingModel(): SizeAdapter {
        // This returns unitViewModelLazy, not ringModel, cast to SizeAdapter. A different runtime
        // type throws ClassCastException.
        return unitViewModelLazy.value as SizeAdapter
    }



    override fun W(requestCode: Int, list: List<String>) {
        if (requestCode == 1) {
            Log.d("Main_Fragment", "onPermissionsDenied: DENIED")

            // Only the first denied permission is examined. An empty list throws here.
            val deniedPerms = list.first()

            val host = Q
            if (host != null) {
                host.x as FragmentActivity
            }
            val currentHost = Q
            val showRationale = if (currentHost != null) h_2.z(currentHost.B, deniedPerms) else false
            // When h_2.z reports false for the denied permission, a dialog built from the title
            // and rationale strings is shown. Otherwise the permission request is repeated.
            if (!showRationale) {
                val context: Context = H()
                val title = context.getString(2131886333)
                val rationale = context.getString(2131886309)
                val positiveText = context.getString(android.R.string.ok)
                val negativeText = context.getString(android.R.string.cancel)
                val settingsDialog = u4.a_2(context, 16061, title, rationale, positiveText, negativeText)
                val dialogBuilder = du(settingsDialog.y, 0)
                val params = dialogBuilder.z as i_2
                params.n = false
                params.e = settingsDialog.B
                params.g = settingsDialog.C
                params.h = settingsDialog.D
                params.i = settingsDialog
                params.j = settingsDialog.E
                params.k = settingsDialog
                val dialog = dialogBuilder.l()
                dialog.show()
                // The dialog is stored on settingsDialog only after it has been shown.
                settingsDialog.x = dialog
            } else {
                requestStoragePermission()
            }
        }
    }

    fun loadData() {
        // This shows the values for stepSize. With the default of 10, the diameter is 10 and the
        // radius is 5.
        z_2.e(this).launch { updateTextSizes(stepSize) }
    }

    fun requestStoragePermission() {
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        val context: Context? = f()
        context?.getString(2131886308)
        val okText = context?.getString(android.R.string.ok)
        val cancelText = context?.getString(android.R.string.cancel)
        val rationaleConfig = x4.a_2()
        rationaleConfig.a = 0
        rationaleConfig.b = 1
        rationaleConfig.c = permissions
        rationaleConfig.d = "To share the Image, you will need to allow the Write Permission"
        rationaleConfig.e = okText
        rationaleConfig.f = cancelText
        // If the permission is already held, the result handler is called directly with a grant
        // code of 0 (PERMISSION_GRANTED), using request code 1 as if the system had answered.
        if (V3.a_2.K(f(), *permissions)) {
            V3.a_2.S(1, permissions, intArrayOf(0), this)
        } else {
            val permissionHelper = v4.a_2(this)
            // When the helper reports true for the permission, the rationale dialog is shown.
            // Otherwise the permission is requested at once. Both paths use request code 1, which
            // W checks for.
            if (permissionHelper.d(permissions[0])) {
                val hostActivity = permissionHelper.d
                if (hostActivity != null) {
                    // Nothing is shown when the helper has no host activity.
                    U1.d_2(hostActivity, rationaleConfig).a()
                }
            } else {
                permissionHelper.c(1, permissions)
            }
        }
    }

    /**
     * Shows the diameter [maxSp], the radius and the circumference in the selected unit.
     */
    fun updateTextSizes(maxSp: Float) {



            binding.apply {
                // Dispatch is on the enum ordinal: 0 is metric and 1 is imperial. Adding a
                // SizeUnit constant without a branch here makes this throw
                // NoWhenBranchMatchedException.
                when (unitSystem.ordinal) {
                    0 -> {
                        // Radius is half the diameter. A diameter of 20 shows 20, 10 and the
                        // circumference derived from 20.
                        ViewExt.setMetricValue(diameterTextView, maxSp)
                        ViewExt.setMetricValue(radiusTextView, maxSp / 2f)
                        ViewExt.setMetricValue(circumferenceTextView, ViewExt.circumference(maxSp))

                    }

                    1 -> {
                        ViewExt.setImperialValue(diameterTextView, maxSp)
                        ViewExt.setImperialValue(radiusTextView, maxSp / 2f)
                        ViewExt.setImperialValue(circumferenceTextView, ViewExt.circumference(maxSp))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }


    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        binding.apply {

            // Only portrait and landscape are handled. Any other orientation value leaves the
            // layout as it is, but the two calls after this block still run.
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // Each orientation has two variants chosen by this boolean resource. Every
                    // branch changes constraints in place, so each one has to undo what the
                    // opposite orientation set. For example, portrait hides sizeSeparator and
                    // shows unitCard, while landscape does the reverse. Anything added to one
                    // branch must be reset in the other.
                    if (I().resources.getBoolean(2130968581)) {
                        vStart.setGuidelinePercent(0.05f)
                        vEnd.setGuidelinePercent(0.95f)
                        ViewExt.gone(sizeSeparator)
                        ViewExt.endToEndOf(titleTextView, root, vEnd)
                        unitCard.visibility = View.VISIBLE
                        ViewExt.setEndMargin(unitCard, root, 0.0f)
                        ViewExt.endToStartOf(guideCard, root, unitCard)
                        ViewExt.startToStartOf(measureSection, root, vStart)
                        ViewExt.topToBottomOf(measureSection, root, titleTextView)
                        // 7 = END anchor
                        val rootConstraints = n_2()
                        rootConstraints.d(root)
                        rootConstraints.c(measureSection.id, 7)
                        rootConstraints.a(root)
                        ViewExt.startToEndOf(resultSection, root, measureSection)
                        ViewExt.topToTopOf(resultSection, root, measureSection)
                        ViewExt.endToEndOf(resultSection, root, vEnd)
                        ViewExt.bottomToBottomOf(resultSection, root, measureSection)
                        ViewExt.setHorizontalBias(resultSection, root, 0.0f)
                        ViewExt.topToTopOf(diameterSection, resultSection, resultSection)
                        ViewExt.startToStartOf(diameterSection, resultSection, resultSection)
                        ViewExt.endToStartOf(diameterSection, resultSection, radiusSection)
                        ViewExt.bottomToTopOf(diameterSection, resultSection, circumferenceSection)
                        // 4 = BOTTOM anchor
                        val resultConstraints = n_2()
                        resultConstraints.d(resultSection)
                        resultConstraints.c(radiusSection.id, 4)
                        resultConstraints.a(resultSection)
                        ViewExt.startToEndOf(radiusSection, resultSection, diameterSection)
                        ViewExt.topToTopOf(radiusSection, resultSection, diameterSection)
                        ViewExt.endToEndOf(radiusSection, resultSection, resultSection)
                        ViewExt.topToBottomOf(circumferenceSection, resultSection, radiusSection)
                        ViewExt.startToStartOf(circumferenceSection, resultSection, resultSection)
                        ViewExt.endToEndOf(circumferenceSection, resultSection, resultSection)
                        ViewExt.bottomToBottomOf(circumferenceSection, resultSection, resultSection)
                        ViewExt.startToStartOf(rulerSection, root, vStart)
                        ViewExt.endToEndOf(rulerSection, root, vEnd)
                        ViewExt.topToBottomOf(rulerSection, root, measureSection)
                        ViewExt.setTopMargin(rulerSection, root, rulerSection.resources.getDimension(2131099683))
                        // Portrait uses a dimension ratio of "8" for the ruler, and the landscape
                        // variant of this branch uses "5".
                        ViewExt.setDimensionRatio(rulerSection, root, "8")
                        ViewExt.topToBottomOf(sizeTitleSection, root, rulerSection)
                        ViewExt.startToStartOf(sizeTitleSection, root, vStart)
                        ViewExt.endToEndOf(sizeTitleSection, root, vEnd)
                        ViewExt.setHorizontalBias(sizeTitleSection, root, 0.0f)
                        ViewExt.setTopMargin(sizeTitleSection, root, sizeTitleSection.resources.getDimension(2131099683))
                        ViewExt.setStartMargin(sizeTitleSection, root, 0.0f)
                        ViewExt.startToStartOf(sizeRecyclerView, root, vStart)
                        ViewExt.endToEndOf(sizeRecyclerView, root, vEnd)
                        ViewExt.topToBottomOf(sizeRecyclerView, root, sizeTitleSection)
                        ViewExt.bottomToBottomOf(sizeRecyclerView, root, root)
                        // Every branch ends with this call on root after its constraint changes.
                        h0_2.a(root, null)

                    } else {

                        vStart.setGuidelinePercent(0.05f)
                        vEnd.setGuidelinePercent(0.95f)
                        ViewExt.setWidthPercent(bubbleDrawable, root, 0.7f)
                        ViewExt.gone(sizeSeparator)
                        ViewExt.endToEndOf(titleTextView, root, vEnd)
                        unitCard.visibility = View.VISIBLE
                        ViewExt.setEndMargin(unitCard, root, 0.0f)
                        ViewExt.endToStartOf(guideCard, root, unitCard)
                        ViewExt.endToEndOf(diameterSection, root, vEnd)
                        ViewExt.setHorizontalBias(diameterSection, root, 0.0f)
                        ViewExt.endToEndOf(radiusSection, root, vEnd)
                        ViewExt.endToEndOf(circumferenceSection, root, vEnd)
                        ViewExt.startToStartOf(rulerSection, root, vStart)
                        ViewExt.endToEndOf(rulerSection, root, vEnd)
                        ViewExt.setTopMargin(rulerSection, root, rulerSection.resources.getDimension(2131099683))
                        ViewExt.endToEndOf(sizeTitleSection, root, vEnd)
                        ViewExt.startToStartOf(sizeTitleSection, root, vStart)
                        ViewExt.topToBottomOf(sizeTitleSection, root, rulerSection)
                        ViewExt.setTopMargin(sizeTitleSection, root, sizeTitleSection.resources.getDimension(2131099683))
                        ViewExt.setStartMargin(sizeTitleSection, root, 0.0f)
                        ViewExt.setHorizontalBias(sizeTitleSection, root, 0.0f)
                        ViewExt.startToStartOf(sizeRecyclerView, root, vStart)
                        ViewExt.endToEndOf(sizeRecyclerView, root, vEnd)
                        h0_2.a(root, null)
                    }
                }

                Configuration.ORIENTATION_LANDSCAPE -> {

                    if (I().resources.getBoolean(2130968581)) {

                        vStart.setGuidelinePercent(0.025f)
                        vEnd.setGuidelinePercent(0.975f)
                        sizeSeparator.visibility = View.VISIBLE
                        ViewExt.endToStartOf(titleTextView, root, sizeSeparator)
                        ViewExt.gone(unitCard)
                        ViewExt.endToEndOf(guideCard, root, titleTextView)
                        ViewExt.setEndMargin(guideCard, root, guideCard.resources.getDimension(2131100324))
                        ViewExt.startToStartOf(measureSection, root, vStart)
                        ViewExt.endToEndOf(measureSection, root, resultSection)
                        ViewExt.topToBottomOf(measureSection, root, titleTextView)
                        ViewExt.startToStartOf(resultSection, root, vStart)
                        ViewExt.topToBottomOf(resultSection, root, rulerSection)
                        ViewExt.endToStartOf(resultSection, root, sizeSeparator)
                        ViewExt.bottomToBottomOf(resultSection, root, root)
                        ViewExt.setHorizontalBias(resultSection, root, 0.65f)
                        ViewExt.startToStartOf(diameterSection, resultSection, resultSection)
                        ViewExt.endToEndOf(diameterSection, resultSection, resultSection)
                        ViewExt.topToTopOf(diameterSection, resultSection, resultSection)
                        ViewExt.bottomToTopOf(diameterSection, resultSection, radiusSection)
                        ViewExt.startToStartOf(radiusSection, resultSection, resultSection)
                        ViewExt.endToEndOf(radiusSection, resultSection, resultSection)
                        ViewExt.topToBottomOf(radiusSection, resultSection, diameterSection)
                        ViewExt.bottomToTopOf(radiusSection, resultSection, circumferenceSection)
                        ViewExt.startToStartOf(circumferenceSection, resultSection, resultSection)
                        ViewExt.endToEndOf(circumferenceSection, resultSection, resultSection)
                        ViewExt.bottomToBottomOf(circumferenceSection, resultSection, resultSection)
                        ViewExt.topToBottomOf(circumferenceSection, resultSection, radiusSection)
                        ViewExt.startToStartOf(rulerSection, root, vStart)
                        ViewExt.endToEndOf(rulerSection, root, resultSection)
                        ViewExt.topToBottomOf(rulerSection, root, measureSection)
                        ViewExt.setTopMargin(rulerSection, root, rulerSection.resources.getDimension(2131100324))
                        ViewExt.setDimensionRatio(rulerSection, root, "5")
                        ViewExt.topToTopOf(sizeSeparator, root, measureSection)
                        ViewExt.bottomToBottomOf(sizeSeparator, root, hEnd)
                        ViewExt.startToEndOf(sizeSeparator, root, resultSection)
                        ViewExt.endToStartOf(sizeSeparator, root, sizeTitleSection)
                        ViewExt.topToTopOf(sizeTitleSection, root, hStart)
                        ViewExt.startToEndOf(sizeTitleSection, root, sizeSeparator)
                        ViewExt.endToEndOf(sizeTitleSection, root, vEnd)
                        ViewExt.setHorizontalBias(sizeTitleSection, root, 1.0f)
                        ViewExt.setTopMargin(sizeTitleSection, root, 0.0f)
                        ViewExt.setStartMargin(sizeTitleSection, root, sizeTitleSection.resources.getDimension(2131100324))
                        ViewExt.startToStartOf(sizeRecyclerView, root, sizeTitleSection)
                        ViewExt.endToEndOf(sizeRecyclerView, root, sizeTitleSection)
                        ViewExt.topToBottomOf(sizeRecyclerView, root, sizeTitleSection)
                        ViewExt.bottomToBottomOf(sizeRecyclerView, root, root)
                        h0_2.a(root, null)

                    } else {

                        vStart.setGuidelinePercent(0.025f)
                        vEnd.setGuidelinePercent(0.975f)
                        ViewExt.setWidthPercent(bubbleDrawable, root, 0.4f)
                        sizeSeparator.visibility = View.VISIBLE
                        ViewExt.endToStartOf(titleTextView, root, sizeSeparator)
                        ViewExt.gone(unitCard)
                        ViewExt.endToEndOf(guideCard, root, titleTextView)
                        ViewExt.setEndMargin(guideCard, root, guideCard.resources.getDimension(2131099683))
                        ViewExt.endToStartOf(diameterSection, root, sizeSeparator)
                        ViewExt.setHorizontalBias(diameterSection, root, 0.45f)
                        ViewExt.endToEndOf(radiusSection, root, diameterSection)
                        ViewExt.endToEndOf(circumferenceSection, root, diameterSection)
                        ViewExt.startToStartOf(rulerSection, root, vStart)
                        ViewExt.endToStartOf(rulerSection, root, sizeSeparator)
                        ViewExt.setTopMargin(rulerSection, root, rulerSection.resources.getDimension(2131099755))
                        ViewExt.setEndMargin(rulerSection, root, rulerSection.resources.getDimension(2131099683))
                        ViewExt.endToEndOf(sizeTitleSection, root, vEnd)
                        ViewExt.startToEndOf(sizeTitleSection, root, sizeSeparator)
                        ViewExt.topToTopOf(sizeTitleSection, root, hStart)
                        ViewExt.setTopMargin(sizeTitleSection, root, 0.0f)
                        ViewExt.setStartMargin(sizeTitleSection, root, sizeTitleSection.resources.getDimension(2131100324))
                        ViewExt.setHorizontalBias(sizeTitleSection, root, 1.0f)
                        ViewExt.startToStartOf(sizeRecyclerView, root, sizeTitleSection)
                        ViewExt.endToEndOf(sizeRecyclerView, root, sizeTitleSection)
                        h0_2.a(root, null)

                    }
                }
            }

        }


        // This runs after every configuration change, whichever branch was taken.
        binding.sizeRecyclerView.invalidate()
        getRingModel().a.b()
    }




    override fun s(bundle: Bundle?) {
        super.s(bundle)

        // Collecting with no action keeps the settings flow running for the scope of z_2.e(this),
        // and every emitted value is discarded.
        val data = (SettingsStore.dataStore(I()) as d_2).a.data
        val unitFlow = C_2(data, 2)
        z_2.e(this).launch { unitFlow.collect() }

        // ConnectionLiveData holds these in shared state, so the latest fragment to run this sets
        // the context and request for every observer.
        ConnectionLiveData.appContext = I()
        // A network matches if it uses either Wi-Fi or cellular. Other transports are not part of
        // the request.
        ConnectionLiveData.networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ).build()

    }


    override fun C() {
        a0 = true
    }



    override fun z() {
        a0 = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // All permission results go to the same handler that receives the direct grant above.
        V3.a_2.S(requestCode, permissions, grantResults, this)
    }

    companion object {
        val NO_FLAGS : Int = 0
    }

}
