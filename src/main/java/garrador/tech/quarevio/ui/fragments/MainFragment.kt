/*
 * Runs the main measuring screen: it shows a ring and a ruler for a chosen diameter, lists sizes,
 * prints diameter, radius and circumference in the chosen unit, and rearranges its
 * ConstraintLayout when the orientation changes. onCreate starts collecting the user-preferences
 * data store and sets ConnectionLiveData's context and network request, which setupObservers later
 * observes together with the view model's ringSize. onViewCreated colors the system bars, observes
 * preferences, counts view creations toward an in-app review and applies the landscape constraints
 * at once when needed. setupViews launches SeekBarSetup to build the measuring views, while the
 * fields diameter and unitSystem hold the state that updateTextSizes reads. Sharing an image goes
 * through a storage permission request with code 1 that ends in BitmapLoader once granted.
 */
package garrador.tech.quarevio.ui.fragments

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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import app.ads.ui.AddRingViewCoroutine
import app.ads.ui.BitmapLoader
import app.ads.ui.InflateXmlCoroutine
import app.ads.ui.ReferralLinkClickListener
import app.ads.ui.SeekBarSetup
import app.dataflow.FlowDelegate
import app.model.DistanceUnit
import app.model.UserPreferencesKt
import app.quarevio.share.Holder
import app.ui.callbacks.CallbackHandler
import common.Callbacks
import databinding.FragmentMainBinding
import extensions.ViewExt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import network.ConnectionLiveData
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import review.ReviewManagerHolder.manager
import ring.RingView
import ruler.RulerView
import screen.BaseFragment
import screen.MainClickListener
import screen.MainFragmentCallback
import screen.MainFragmentInitializer
import screen.MainFragmentObserver
import theme.ThemeHelper
import app.ui.list.UnitAdapter
import app.ads.ui.ScopeCollector
import store.FlowCollectorAdapter
import viewmodel.MainViewModel
import utils.PreferencesUtils

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
class MainFragment : BaseFragment<FragmentMainBinding>(), EasyPermissions.PermissionCallbacks {

    var unitAdapter: UnitAdapter? = null

    /**
     * Built on first read by MainFragmentInitializer with argument 2; setupObservers casts the
     * value to MainViewModel, so the initializer must produce that type or the cast throws
     * ClassCastException.
     */
    @JvmField
    val ringModel = lazy(MainFragmentInitializer(this, 2))

    var themeHelper : ThemeHelper? = null
    var isPermissionPending = false
    val unitPrefsLazy = lazy(Callbacks(4))
    /**
     * Exposed as a plain field so other classes read and write it without accessors; starts at the
     * first index, 0.
     */
    @JvmField
    var selectedSizeIndex = 0
    /**
     * Current diameter, starting at 10; loadData passes it to updateTextSizes.
     */
    @JvmField
    var diameter = 10f
    /**
     * Chooses the metric or imperial formatter in updateTextSizes by its ordinal; starts as MM.
     */
    var unitSystem: DistanceUnit = DistanceUnit.MM

    /**
     * Both lazies share MainFragmentInitializer and are told apart by the argument 0 or 1;
     * getSizeAdapter reads the first one as a UnitAdapter, which also creates it on first use.
     */
    val sizeAdapterLazy = lazy(MainFragmentInitializer(this, 0))
    val ringPaintsLazy = lazy(MainFragmentInitializer(this, 1))

    /**
     * Two observers of the same class told apart by 0 and 1: the first goes to
     * UserPreferencesKt.observe in onViewCreated, the second observes the view model's ringSize in
     * setupObservers.
     */
    val lifecycleObserver = MainFragmentObserver(this, 0)
    val sizeObserver = MainFragmentObserver(this, 1)

    /** The ring circle; SeekBarSetup builds it. */
    lateinit var ringView: RingView

    /** The ruler; RulerSetup builds it. */
    lateinit var rulerView: RulerView

    /**
     * Exposes the base class's binding to callers outside this class.
     */
    fun getBinding2() = binding

    /** Adds the ring to spaceSelection (AddRingViewCoroutine's body). */
    fun addRingView(ringView: RingView) {
        AddRingViewCoroutine(this, ringView, null).invokeSuspend(Unit)
    }

    /** Adds the ruler between backSpaceBtn and crossBtn and listens to its scrolling (InflateXmlCoroutine's body). */
    fun addRulerView(rulerView: RulerView) {
        InflateXmlCoroutine(this, rulerView, null).invokeSuspend(Unit)
    }

    /**
     * Shows the promotional bubble after a short delay and hides it again a few seconds later.
     */
    suspend fun runBubbleAnimation(binding: FragmentMainBinding) {
        // The bubble waits 1.5 seconds before it appears.
        delay(1500L)
        // A null transition makes TransitionManager use its default transition, so the visibility
        // change that follows animates.
        TransitionManager.beginDelayedTransition(binding.root, null)
        binding.bubbleDrawable.visibility = View.VISIBLE
        binding.promotionalTextView.visibility = View.VISIBLE
        // The bubble stays for four seconds, so it is gone 5.5 seconds after the call; cancelling
        // the coroutine during this delay leaves it visible.
        delay(4000L)
        TransitionManager.beginDelayedTransition(binding.root, null)
        ViewExt.gone(binding.promotionalTextView)
        ViewExt.gone(binding.bubbleDrawable)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The status bar and the navigation bar get the same color resource, read through the
        // window's context.
        val window = requireActivity().window; window.setStatusBarColor(ContextCompat.getColor(window.context, 2131034145));window.setNavigationBarColor(
            ContextCompat.getColor(window.context, 2131034145)
        )

        // Tied to the view lifecycle, so the preference observer stops when the view is destroyed
        // and is registered again for the next view.
        UserPreferencesKt.observe(requireContext(), this.getViewLifecycleOwner(), this.lifecycleObserver)

        val activity: FragmentActivity = requireActivity()
        // onReviewFinished is only handed on when a review is requested, inside CallbackHandler.
        val onReviewFinished = Callbacks(3)
        // REVIEW_COUNT counts view creations: from 0 it goes to 1 and then 2 on the next two
        // creations, and the third sees 2 > 1, resets it to 0 and asks for a review, so a review
        // is requested on every third creation.
        if (PreferencesUtils.getPreferences(activity).getInt("REVIEW_COUNT", 0) > 1) {
            val editor = PreferencesUtils.getPreferences(activity).edit()
            editor.putInt("REVIEW_COUNT", 0)
            editor.apply()
            val reviewCallback = CallbackHandler(activity, onReviewFinished, 0)

            // Requests the in-app review flow from the Play Store service
            // Without the Play Store the task fails and no review is launched.
            val task = manager.requestReviewFlow()
            // The review callback gets the review info once the request succeeds.
            task.addOnCompleteListener { if (it.isSuccessful) reviewCallback.invoke(it.result) }
        }else {
            val editor = PreferencesUtils.getPreferences(activity).edit()
            // Reads the stored count again and stores it one higher; a missing key reads as 0, so
            // the first run stores 1.
            editor.putInt("REVIEW_COUNT", PreferencesUtils.getPreferences(activity).getInt("REVIEW_COUNT", 0) + 1)
            editor.apply()
        }
        // The layout is made for portrait: a view made in landscape (back from the settings after a
        // rotation) takes the landscape constraints at once.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) onConfigurationChanged(resources.configuration)


    }

    /**
     * Supplies the generated binding's inflate function to BaseFragment as the way to build the
     * binding.
     */
    override val bindingInflater: (LayoutInflater) -> FragmentMainBinding
        get() = FragmentMainBinding::inflate

    /**
     * Uses viewLifecycleOwner, so it can only run once the view exists; every observer registered
     * here stops with the view.
     */
    override fun setupObservers() {

        (ringModel.value as MainViewModel).ringSize.observe(viewLifecycleOwner, sizeObserver)

        // The callback with argument 0 receives each connectivity value ConnectionLiveData emits;
        // ConnectionLiveData relies on the context and network request set in onCreate.
        val connectionCallback = MainFragmentCallback(this, 0)
        ConnectionLiveData.observe(viewLifecycleOwner) { connectionCallback(it) }

        // From here on the screen follows the user's rotation setting; the layout answers rotation
        // in onConfigurationChanged and in the landscape check of onViewCreated.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun updateUi(binding: FragmentMainBinding) {

        binding.apply {

            // The four buttons share MainClickListener and are told apart by the index 0 to 3, so
            // each index must stay paired with its view.
            menuButton.setOnClickListener(MainClickListener(this@MainFragment, 0))
            settingsButton.setOnClickListener(MainClickListener(this@MainFragment, 1))
            unitCard.setOnClickListener(MainClickListener(this@MainFragment, 2))
            guideCard.setOnClickListener(MainClickListener(this@MainFragment, 3))

            // promotionButton is nullable in the binding, so some layout variants lack it; there
            // the safe call skips the listener.
            promotionButton?.setOnClickListener(ReferralLinkClickListener(binding, this@MainFragment))

        }
    }

    override fun setupViews(binding: FragmentMainBinding) {
        val promotionButton = binding.promotionButton
        if (promotionButton != null) {
            // The button shows only when a Holder instance exists and its promotion reports
            // isActive true; a missing holder or promotion hides it.
            promotionButton.visibility =
                if (Holder.get()?.promotion?.isActive == true) View.VISIBLE else View.GONE
        }
        // One font resource serves all three result texts.
        val typeface = ResourcesCompat.getFont(requireContext(), 2131230722)
        binding.diameterTextView.setTypeface(typeface)
        binding.radiusTextView.setTypeface(typeface)
        binding.circumferenceTextView.setTypeface(typeface)
        // With no promotion the message is null, and the text view shows nothing.
        binding.promotionalTextView.text = Holder.get()?.promotion?.message
        val promotionTitle = binding.promotionTitleTextView
        if (promotionTitle != null) {
            // The title is this format string with the promotion name filled in.
            val string = requireContext().resources.getString(2131886155)
            promotionTitle.text = String.format(string, Holder.get()?.promotion?.name)
        }
        // Builds the measuring part: the ring, the ruler, the size list and the seek bar.
        viewLifecycleOwner.lifecycleScope.launch { SeekBarSetup(this@MainFragment, binding).invoke(this) }
    }

    fun getSizeAdapter(): UnitAdapter {
        // This returns sizeAdapterLazy, not ringModel, cast to UnitAdapter. A different runtime
        // type throws ClassCastException.
        return sizeAdapterLazy.value as UnitAdapter
    }



    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // Only request code 1, the storage request, is handled; BitmapLoader runs in the
        // fragment's lifecycleScope, so it keeps running if only the view is destroyed and stops
        // with the fragment.
        if (requestCode == 1) {
            lifecycleScope.launch { BitmapLoader(this@MainFragment).invoke(this) }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        if (requestCode == 1) {
            Log.d("Main_Fragment", "onPermissionsDenied: DENIED")

            // first() needs at least one permission in the list; an empty list throws
            // NoSuchElementException.
            val deniedPerms = list.first()

            val currentHost = activity
            // A null activity, as when the fragment is detached, counts as false and leads to the
            // settings dialog branch, where requireActivity needs an attached fragment.
            val showRationale = if (currentHost != null) ActivityCompat.shouldShowRequestPermissionRationale(currentHost, deniedPerms) else false
            // When the rationale check reports false for the denied permission, a dialog built from the title
            // and rationale strings is shown. Otherwise the permission request is repeated.
            if (!showRationale) {
                // After a denial, shouldShowRequestPermissionRationale is false when the system
                // will not prompt again, so the app's settings screen is the remaining route to
                // grant it.
                val context: Context = requireActivity()
                val title = context.getString(2131886333)
                val rationale = context.getString(2131886309)
                val positiveText = context.getString(android.R.string.ok)
                val negativeText = context.getString(android.R.string.cancel)
                // The dialog leads to the app's system settings; 16061 is its request code.
                AppSettingsDialog.Builder(this).setTitle(title).setRationale(rationale).setPositiveButton(positiveText)
                    .setNegativeButton(negativeText).setRequestCode(16061).build().show()
            } else {
                // A true rationale check means the user can still be asked, so the request runs
                // again with its rationale.
                requestStoragePermission()
            }
        }
    }

    fun loadData() {
        // This shows the values for diameter. With the default of 10, the diameter is 10 and the
        // radius is 5.
        viewLifecycleOwner.lifecycleScope.launch { updateTextSizes(diameter) }
    }

    fun requestStoragePermission() {
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        // A null context leaves both button texts null.
        val context: Context? = context
        val okText = context?.getString(android.R.string.ok)
        val cancelText = context?.getString(android.R.string.cancel)
        // Request code 1 ties this request to the checks in both result callbacks; the spread
        // passes the array as varargs.
        val rationaleConfig = PermissionRequest.Builder(this, 1, *permissions)
            .setRationale("To share the Image, you will need to allow the Write Permission")
            .setPositiveButtonText(okText)
            .setNegativeButtonText(cancelText)
            .build()
        if (EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            // When the permission is already held, a result is fed in by hand with grant code 0,
            // which is PackageManager.PERMISSION_GRANTED, so EasyPermissions calls
            // onPermissionsGranted with code 1 and BitmapLoader runs without a system prompt.
            EasyPermissions.onRequestPermissionsResult(1, permissions, intArrayOf(0), this)
        } else {
            // When the helper reports true for the permission, the rationale dialog is shown.
            // Otherwise the permission is requested at once. Both paths use request code 1, which
            // onPermissionsGranted and onPermissionsDenied check for.
            EasyPermissions.requestPermissions(rationaleConfig)
        }
    }

    /**
     * Shows the diameter [diameter], the radius and the circumference in the selected unit.
     */
    fun updateTextSizes(diameter: Float) {



            // binding belongs to the view, so this needs a live view; loadData calls it from the
            // view lifecycle scope.
            binding.apply {
                // Dispatch is on the enum ordinal: 0 is metric and 1 is imperial. Adding a
                // DistanceUnit constant without a branch here makes this throw
                // NoWhenBranchMatchedException.
                when (unitSystem.ordinal) {
                    0 -> {
                        // For a diameter of 17.3, the three calls get 17.3, 8.65 and whatever
                        // ViewExt.circumference returns for 17.3.
                        ViewExt.setMetricValue(diameterTextView, diameter)
                        ViewExt.setMetricValue(radiusTextView, diameter / 2f)
                        ViewExt.setMetricValue(circumferenceTextView, ViewExt.circumference(diameter))

                    }

                    1 -> {
                        // The same three numbers as in the metric branch: nothing is converted
                        // here, only the ViewExt formatter changes.
                        ViewExt.setImperialValue(diameterTextView, diameter)
                        ViewExt.setImperialValue(radiusTextView, diameter / 2f)
                        ViewExt.setImperialValue(circumferenceTextView, ViewExt.circumference(diameter))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }


    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rebuilds constraints for the new orientation; the boolean resource picks one of two
        // variants per orientation, and any other orientation value changes no constraints but
        // still refreshes the size list below.
        super.onConfigurationChanged(newConfig)

        binding.apply {

            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // In this variant the measure and result sections sit side by side, and the
                    // results form a grid: diameter and radius on one row, circumference below.
                    if (requireContext().resources.getBoolean(2130968581)) {
                        // Guidelines at 5% and 95%: on a root 1080 pixels wide they sit at 54 and
                        // 1026 pixels and frame the content.
                        vStart.setGuidelinePercent(0.05f)
                        vEnd.setGuidelinePercent(0.95f)
                        // Portrait hides the separator and shows unitCard again, undoing the
                        // landscape branch, where the separator divides the results from the size
                        // list and unitCard is gone.
                        ViewExt.gone(sizeSeparator)
                        ViewExt.endToEndOf(titleTextView, root, vEnd)
                        unitCard.visibility = View.VISIBLE
                        ViewExt.setEndMargin(unitCard, root, 0.0f)
                        ViewExt.endToStartOf(guideCard, root, unitCard)
                        ViewExt.setEndMargin(guideCard, root, 0.0f)
                        ViewExt.startToStartOf(measureSection, root, vStart)
                        ViewExt.topToBottomOf(measureSection, root, titleTextView)
                        // 7 = END anchor
                        val rootConstraints = ConstraintSet()
                        // clone copies the current constraints, so applying the set changes only
                        // the cleared anchor: measureSection's end, which the landscape variant
                        // ties to resultSection's end and which would otherwise stay after
                        // rotating back.
                        rootConstraints.clone(root)
                        rootConstraints.clear(measureSection.id, 7)
                        rootConstraints.applyTo(root)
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
                        val resultConstraints = ConstraintSet()
                        resultConstraints.clone(resultSection)
                        // Likewise clears radiusSection's bottom, which the landscape variant ties
                        // to circumferenceSection's top when it stacks the three results in one
                        // column.
                        resultConstraints.clear(radiusSection.id, 4)
                        resultConstraints.applyTo(resultSection)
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
                        // The ruler takes dimension ratio 8 in this portrait variant and 5 in the
                        // matching landscape variant.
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
                        // The size list reaches down to the bottom of root.
                        ViewExt.bottomToBottomOf(sizeRecyclerView, root, root)
                        TransitionManager.beginDelayedTransition(root, null)

                    } else {

                        vStart.setGuidelinePercent(0.05f)
                        vEnd.setGuidelinePercent(0.95f)
                        // In this variant the bubble takes 70% of the width, against 40% in the
                        // matching landscape case.
                        ViewExt.setWidthPercent(bubbleDrawable, root, 0.7f)
                        ViewExt.gone(sizeSeparator)
                        ViewExt.endToEndOf(titleTextView, root, vEnd)
                        unitCard.visibility = View.VISIBLE
                        ViewExt.setEndMargin(unitCard, root, 0.0f)
                        ViewExt.endToStartOf(guideCard, root, unitCard)
                        ViewExt.setEndMargin(guideCard, root, 0.0f)
                        // The three result sections end at vEnd, replacing the landscape anchors
                        // on sizeSeparator and diameterSection.
                        ViewExt.endToEndOf(diameterSection, root, vEnd)
                        ViewExt.setHorizontalBias(diameterSection, root, 0.0f)
                        ViewExt.endToEndOf(radiusSection, root, vEnd)
                        ViewExt.endToEndOf(circumferenceSection, root, vEnd)
                        ViewExt.startToStartOf(rulerSection, root, vStart)
                        ViewExt.endToEndOf(rulerSection, root, vEnd)
                        ViewExt.setTopMargin(rulerSection, root, rulerSection.resources.getDimension(2131099683))
                        ViewExt.setEndMargin(rulerSection, root, 0.0f)
                        ViewExt.endToEndOf(sizeTitleSection, root, vEnd)
                        ViewExt.startToStartOf(sizeTitleSection, root, vStart)
                        ViewExt.topToBottomOf(sizeTitleSection, root, rulerSection)
                        ViewExt.setTopMargin(sizeTitleSection, root, sizeTitleSection.resources.getDimension(2131099683))
                        ViewExt.setStartMargin(sizeTitleSection, root, 0.0f)
                        ViewExt.setHorizontalBias(sizeTitleSection, root, 0.0f)
                        ViewExt.startToStartOf(sizeRecyclerView, root, vStart)
                        ViewExt.endToEndOf(sizeRecyclerView, root, vEnd)
                        TransitionManager.beginDelayedTransition(root, null)
                    }
                }

                Configuration.ORIENTATION_LANDSCAPE -> {

                    if (requireContext().resources.getBoolean(2130968581)) {

                        // Guidelines at 2.5% and 97.5%: on a root 2400 pixels wide they sit at 60
                        // and 2340 pixels.
                        vStart.setGuidelinePercent(0.025f)
                        vEnd.setGuidelinePercent(0.975f)
                        // Landscape splits the screen: the measuring parts sit left of
                        // sizeSeparator, the size title and list right of it.
                        sizeSeparator.visibility = View.VISIBLE
                        ViewExt.endToStartOf(titleTextView, root, sizeSeparator)
                        // unitCard is hidden, and guideCard takes its place at the end of the
                        // title.
                        ViewExt.gone(unitCard)
                        ViewExt.endToEndOf(guideCard, root, titleTextView)
                        ViewExt.setEndMargin(guideCard, root, guideCard.resources.getDimension(2131100324))
                        ViewExt.startToStartOf(measureSection, root, vStart)
                        ViewExt.endToEndOf(measureSection, root, resultSection)
                        ViewExt.topToBottomOf(measureSection, root, titleTextView)
                        // resultSection now sits under the ruler with a horizontal bias of 0.65,
                        // and its three sections are stacked in one column; the portrait branch
                        // undoes this by clearing two anchors.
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
                        // The separator runs from the top of measureSection down to the hEnd
                        // guideline, between resultSection and the size title.
                        ViewExt.topToTopOf(sizeSeparator, root, measureSection)
                        ViewExt.bottomToBottomOf(sizeSeparator, root, hEnd)
                        ViewExt.startToEndOf(sizeSeparator, root, resultSection)
                        ViewExt.endToStartOf(sizeSeparator, root, sizeTitleSection)
                        // The size title hangs from the hStart guideline, and a bias of 1.0 pushes
                        // it to the end side.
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
                        TransitionManager.beginDelayedTransition(root, null)

                    } else {

                        vStart.setGuidelinePercent(0.025f)
                        vEnd.setGuidelinePercent(0.975f)
                        ViewExt.setWidthPercent(bubbleDrawable, root, 0.4f)
                        sizeSeparator.visibility = View.VISIBLE
                        ViewExt.endToStartOf(titleTextView, root, sizeSeparator)
                        ViewExt.gone(unitCard)
                        ViewExt.endToEndOf(guideCard, root, titleTextView)
                        ViewExt.setEndMargin(guideCard, root, guideCard.resources.getDimension(2131099683))
                        // diameterSection ends at the separator with a bias of 0.45; radius and
                        // circumference align their ends with it.
                        ViewExt.endToStartOf(diameterSection, root, sizeSeparator)
                        ViewExt.setHorizontalBias(diameterSection, root, 0.45f)
                        ViewExt.endToEndOf(radiusSection, root, diameterSection)
                        ViewExt.endToEndOf(circumferenceSection, root, diameterSection)
                        ViewExt.startToStartOf(rulerSection, root, vStart)
                        // The ruler stops at the separator instead of the vEnd guideline.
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
                        TransitionManager.beginDelayedTransition(root, null)

                    }
                }
            }

        }


        // Runs for every orientation value: the list is redrawn and every item rebound so that the
        // items match the new layout.
        binding.sizeRecyclerView.invalidate()
        getSizeAdapter().notifyDataSetChanged()
    }




    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The stored theme is applied as the app's night mode for the fragment's lifecycleScope.
        val data = (UserPreferencesKt.getUserPreferencesDataStore(requireContext()) as FlowDelegate).delegate.data
        // FlowDelegate's delegate supplies the data-store flow, and the cast throws
        // ClassCastException for any other type; the flow is wrapped with argument 2 and collected
        // in the fragment's lifecycleScope, so collection starts before any view exists and lasts
        // until the fragment is destroyed.
        val unitFlow = FlowCollectorAdapter(data, 2)
        lifecycleScope.launch { ScopeCollector(unitFlow).invoke(this) }

        // ConnectionLiveData keeps the context and the request in shared fields that
        // setupObservers relies on later.
        ConnectionLiveData.appContext = requireContext()
        // A request with both transports matches a network that offers either Wi-Fi or cellular.
        ConnectionLiveData.networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ).build()

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hands the raw result to EasyPermissions, which sorts the permissions into granted and
        // denied lists and calls the two callbacks above with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        val NO_FLAGS : Int = 0
    }

}
