/*
 * Drives the settings screen: clicks on fourteen rows go to SettingsClickListener by index, and
 * user preferences are watched both through an observe helper and a coroutine that collects the
 * preferences DataStore flow. Native ads take a loop through the view model: setupViews asks the
 * ad SDK for one ad, the loaded ad is posted into AdsViewModel.nativeAds, and setupObservers
 * delivers distinct values to observerCallback. The three toggle methods show or hide a
 * collapsible section and animate the change. refreshAdOption and the toggles read getBinding(),
 * so they need a live view binding.
 */
package app.ads.ui;

import androidx.transition.TransitionManager;

import databinding.FragmentSettingsBinding;

import store.FlowCollectorAdapter;

import app.dataflow.FlowDelegate;
import app.model.UserPreferencesKt;

import extensions.ViewExt;
import intrinsics.Intrinsics;
import screen.BaseFragment;
import utils.PreferencesUtils;

import providers.EmptyAdListener;
import providers.SharedInstances;

import app.quarevio.share.Holder;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

public final class AdsSettingsFragment extends BaseFragment<FragmentSettingsBinding> implements CollectTarget {
    
    public static final int REQUEST_TYPE_NONE = 0;
    
    /**
     * Holds only method references, so nothing is fetched from the fragment until the first
     * getValue(). That call builds AdsViewModel from this fragment's own store, factory and
     * extras; later calls return that stored instance.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Registered on the distinct nativeAds stream in setupObservers.
     */
    public final SettingsObserver observerCallback;
    
    public AdsSettingsFragment() {
        // Creating the lazy in the constructor works before the fragment is attached, because the
        // store and factory references are only invoked on first getValue().
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(AdsViewModel.class);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        // One videoOptions callback instance, so the native-ad mediator below is always observed by the
        // same object.
        this.observerCallback = new SettingsObserver(this, 1);
    }
    
    @Override
    public Function1<LayoutInflater, FragmentSettingsBinding> getBindingInflater() {
        // Returns the one shared inflater instance rather than building a new function on each
        // call.
        return SettingsBindingInflater.INFLATER;
    }
    
    @Override
    public void updateUi(FragmentSettingsBinding viewBinding) {
        FragmentSettingsBinding binding = (FragmentSettingsBinding) viewBinding;
        // The second argument picks the action inside SettingsClickListener, so renumbering a row
        // changes what its click does. Each call targets a different view, so the order of these
        // calls has no effect.
        binding.actionRow0.setOnClickListener(new SettingsClickListener(this, 0));
        binding.actionRow5.setOnClickListener(new SettingsClickListener(this, 5));
        binding.actionRow6.setOnClickListener(new SettingsClickListener(this, 6));
        binding.actionRow7.setOnClickListener(new SettingsClickListener(this, 7));
        binding.actionRow8.setOnClickListener(new SettingsClickListener(this, 8));
        binding.actionRow9.setOnClickListener(new SettingsClickListener(this, 9));
        binding.actionRow10.setOnClickListener(new SettingsClickListener(this, 10));
        binding.actionRow11.setOnClickListener(new SettingsClickListener(this, 11));
        binding.actionRow12.setOnClickListener(new SettingsClickListener(this, 12));
        binding.actionRow13.setOnClickListener(new SettingsClickListener(this, 13));
        binding.actionRow1.setOnClickListener(new SettingsClickListener(this, 1));
        binding.actionRow2.setOnClickListener(new SettingsClickListener(this, 2));
        binding.actionRow3.setOnClickListener(new SettingsClickListener(this, 3));
        binding.actionRow4.setOnClickListener(new SettingsClickListener(this, 4));
    }
    
    @Override
    public void setupObservers() {
        // The kind-0 SettingsObserver is given the view lifecycle owner rather than the fragment
        // itself.
        UserPreferencesKt.observe(requireContext(), getViewLifecycleOwner(), new SettingsObserver(this, 0));
        // The cast requires the preferences DataStore to be a FlowDelegate; any other type throws
        // ClassCastException here.
        Flow data = ((FlowDelegate) UserPreferencesKt.getUserPreferencesDataStore(requireContext())).delegate.getData();
        // The data flow is wrapped as kind 2, and this fragment is the CollectTarget that
        // SourceCollector reports to.
        SourceCollector sourceCollector = new SourceCollector(new FlowCollectorAdapter(data, 2), this);
        // The view lifecycle scope cancels the collecting coroutine when the view is destroyed, so
        // it cannot keep writing to a dead binding.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // An empty context keeps the scope's own dispatcher, and DEFAULT start schedules the
        // collection at once.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sourceCollector);
        AdsViewModel viewModel = (AdsViewModel) viewModelDelegate.getValue();
        // Forward nativeAds through a mediator that skips repeated values
        // The mediator starts with the current value, so observers see it without waiting for
        // a new emission.
        Transformations.distinctUntilChanged(viewModel.nativeAds).observe(getViewLifecycleOwner(), observerCallback);
    }

    @Override
    public void setupViews(FragmentSettingsBinding binding) {
        // If setupObservers has not run yet, this getValue() creates the view model; either way
        // both methods share one instance.
        final AdsViewModel viewModel = (AdsViewModel) viewModelDelegate.getValue();
        // The ad unit id is read from remote config on every setup, not from a constant.
        String nativeAdUnit = Holder.getRemoteConfig().getString("nativeAdUnit");
        // Kind 0 posts each loaded NativeAd into viewModel.nativeAds, which setupObservers then
        // delivers to observerCallback.
        CallbackAdapter callback = new CallbackAdapter(0, viewModel);
        // The loader is built with the view model's Application, not the fragment's context.
        Application context = viewModel.application;
        Intrinsics.checkNotNullParameter("context", context);
        // When Holder is disabled no request is sent, nativeAds keeps its current value, and
        // refreshAdOption still runs below.
        if (Holder.isEnabled()) {
            VideoOptions videoOptions = (VideoOptions) SharedInstances.videoOptions.getValue();
            // The loaded-ad path is the forNativeAd callback; the listener only receives the SDK's
            // other ad events.
            EmptyAdListener adListener = new EmptyAdListener();
            // providers.CallbackAdapter is a different class from app.ads.ui.CallbackAdapter,
            // hence the qualified name; it wraps the local kind-0 adapter.
            AdLoader adLoader = new AdLoader.Builder(context, nativeAdUnit)
                    .forNativeAd(new providers.CallbackAdapter(0, callback))
                    .withAdListener(adListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                    .build();
            // Each setupViews call sends exactly one request, so setting up the views again loads
            // another ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        refreshAdOption();
    }



    public final void refreshAdOption() {
        // A missing SHOW_CUSTOM_APP_AD key counts as true, so a fresh install shows "On".
        if (PreferencesUtils.getPreferences(requireContext()).getBoolean("SHOW_CUSTOM_APP_AD", true)) {
            ((FragmentSettingsBinding) getBinding()).customAppAdStatus.setText("On");
        } else {
            ((FragmentSettingsBinding) getBinding()).customAppAdStatus.setText("Off");
        }
    }

    public final void toggleAdOptions() {
        FragmentSettingsBinding binding = (FragmentSettingsBinding) getBinding();
        View view = binding.hiddenAppSuggestion;
        Intrinsics.checkNotNullExpressionValue("hiddenAppSuggestion", view);
        // Only VISIBLE counts as open: a view that is INVISIBLE or GONE is shown, so the toggle
        // never leaves it INVISIBLE.
        if (view.getVisibility() == View.VISIBLE) {
            Intrinsics.checkNotNullExpressionValue("hiddenAppSuggestion", view);
            ViewExt.gone(view);
        } else {
            Intrinsics.checkNotNullExpressionValue("hiddenAppSuggestion", view);
            ViewExt.show(view);
        }
        // Passing null makes TransitionManager use its default transition on the root.
        TransitionManager.beginDelayedTransition(binding.root, null);
    }

    /**
     * Same show/hide logic as toggleAdOptions, applied to the theme section.
     */
    public final void toggleThemeOptions() {
        FragmentSettingsBinding binding = (FragmentSettingsBinding) getBinding();
        View view = binding.hiddenTheme;
        Intrinsics.checkNotNullExpressionValue("hiddenTheme", view);
        if (view.getVisibility() == View.VISIBLE) {
            Intrinsics.checkNotNullExpressionValue("hiddenTheme", view);
            ViewExt.gone(view);
        } else {
            Intrinsics.checkNotNullExpressionValue("hiddenTheme", view);
            ViewExt.show(view);
        }
        TransitionManager.beginDelayedTransition(binding.root, null);
    }

    /**
     * Same show/hide logic as toggleAdOptions, applied to the dimensions section.
     */
    public final void toggleUnitOptions() {
        FragmentSettingsBinding binding = (FragmentSettingsBinding) getBinding();
        View view = binding.hiddenDimensions;
        Intrinsics.checkNotNullExpressionValue("hiddenDimensions", view);
        if (view.getVisibility() == View.VISIBLE) {
            Intrinsics.checkNotNullExpressionValue("hiddenDimensions", view);
            ViewExt.gone(view);
        } else {
            Intrinsics.checkNotNullExpressionValue("hiddenDimensions", view);
            ViewExt.show(view);
        }
        TransitionManager.beginDelayedTransition(binding.root, null);
    }

    @Override
    public void showTheme(String theme) {
        // Writes the given string into themeValueText exactly as received.
        getBinding().themeValueText.setText(theme);
    }
}
