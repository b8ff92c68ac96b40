package app.ads.ui;

import F0.h0_2;

import R1.F_2;
import R1.Q0_2;
import R1.R0_2;
import R1.a1;
import R1.b1_2;

import databinding.AdsSettingsBinding;

import flow.MappedFlow;

import app.model.UserPreferencesKt;

import preferences.PreferencesUtils;

import providers.EmptyTask;
import providers.NativeAdCallbackAdapter;
import providers.SharedInstances;

import app.quarevio.share.Holder;

import android.app.Application;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.i0_2;
import androidx.lifecycle.M_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.q0_2;

import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.za;

/**
 * Settings screen for ad options: wires row clicks, watches preferences and native ads, and
 * requests a native ad when ads are enabled.
 */
public final class AdsSettingsFragment extends BindingFragment<AdsSettingsBinding> {
    
    public static final int REQUEST_TYPE_NONE = 0;
    
    public final q0_2 viewModelDelegate;
    public final SettingsObserver observerCallback;
    
    public AdsSettingsFragment() {
        final Y4.d_2 viewModelClass = Y4.s_2.a(AdsViewModel.class);
        // The view model is resolved lazily through this delegate, so it is only built on first
        // getValue().
        this.viewModelDelegate = new q0_2(viewModelClass, new i0_2(1, this), new i0_2(2, this), new a0.b_2(null, 1, this));
        // One shared callback instance, so the native-ad mediator below is always observed by the
        // same object.
        this.observerCallback = new SettingsObserver(this, 1);
    }
    
    @Override
    public X4.l_2 getBindingInflater() {
        return SettingsBindingInflater.INFLATER;
    }
    
    @Override
    public void setupListeners(I0.a_2 viewBinding) {
        AdsSettingsBinding binding = (AdsSettingsBinding) viewBinding;
        // Each row gets its own index, which the listener switches on; registration order has no
        // effect.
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
        UserPreferencesKt.observeUserPreferences(I(), j(), new SettingsObserver(this, 0));
        k5.f_2 data = ((b0.d_2) UserPreferencesKt.getPreferencesStore(I())).a.getData();
        SourceCollector sourceCollector = new SourceCollector(new MappedFlow(data, 2), this, null);
        androidx.lifecycle.y_2 lifecyle = h5.z_2.e(this);
        g3.b_2.l(lifecyle, null, 0, sourceCollector, 3);
        AdsViewModel viewModel = (AdsViewModel) viewModelDelegate.getValue();
        S_2 nativeAds = viewModel.nativeAds;
        V3.a_2.j("<this>", nativeAds);
        // Forward nativeAds through a mediator that skips repeated values
        Y4.o_2 wasMerged = new Y4.o_2();
        // Stays true only when nativeAds had no value yet; a value already present clears it and
        // seeds the mediator.
        wasMerged.x = true;
        Q_2 mediator;
        Object value = nativeAds.e;
        Object notSet = M_2.k;
        if (value != notSet) {
            wasMerged.x = false;
            Object current = nativeAds.e;
            // The mediator starts with the current value, so observers see it without waiting for
            // a new emission.
            mediator = new Q_2(current != notSet ? current : null);
            mediator.l = new m.g_2();
        } else {
            mediator = new Q_2();
        }
        o0_2 sourceObserver = new o0_2(new n0_2(mediator, 0, wasMerged));
        P_2 liveData = new P_2(nativeAds, sourceObserver);
        P_2 oldSource = (P_2) mediator.l.d(nativeAds, liveData);
        // Re-adding the same source with the same observer is accepted; the same source with
        // another observer throws below.
        if (oldSource == null || oldSource.b == sourceObserver) {
            // The source is only subscribed now if it is new and the mediator already has active
            // observers; otherwise that happens when observers arrive.
            if ((oldSource == null) && mediator.c > 0) {
                nativeAds.e(liveData);
            }
            mediator.d(j(), observerCallback);
            return;
        }
        throw new IllegalArgumentException("This source was already added with the different observer");
    }

    @Override
    public void setupViews(I0.a_2 binding) {
        final AdsViewModel viewModel = (AdsViewModel) viewModelDelegate.getValue();
        String nativeAdUnit = Holder.getRemoteConfig().b("nativeAdUnit");
        CallbackAdapter callback = new CallbackAdapter(0, viewModel);
        Application context = viewModel.application;
        V3.a_2.j("context", context);
        // With ads disabled no loader is built, but the label below is still refreshed.
        if (Holder.isAdsEnabled()) {
            K1.t_2 videoOptions = (K1.t_2) SharedInstances.shared.getValue();
            R1.n_2 clientFactory = R1.p_2.f.b;
            Vb vb = new Vb();
            // Built for the remote-config ad unit; loaded ads reach viewModel.nativeAds through
            // the callback.
            F_2 loaderBuilder = (F_2) new R1.j_2(clientFactory, context, nativeAdUnit, vb).d(context, false);
            // Each remote setup call logs its RemoteException and carries on, so one failed option
            // does not stop the load.
            try {
                loaderBuilder.R2(new za(1, new NativeAdCallbackAdapter(0, callback)));
            } catch (RemoteException e) {
                V1.g_2.h("Failed to add google native ad listener", e);
            }
            EmptyTask emptyTask = new EmptyTask();
            try {
                loaderBuilder.z0(new b1_2(emptyTask));
            } catch (RemoteException e) {
                V1.g_2.h("Failed to set AdListener.", e);
            }
            try {
                loaderBuilder.k3(new H9(4, false, -1, false, 1, videoOptions != null ? new a1(videoOptions) : null, false, 1, 0, false, 0));
            } catch (RemoteException e) {
                V1.g_2.h("Failed to specify native ad options", e);
            }
            K1.d_2 adLoader;
            try {
                adLoader = new K1.d_2(context, loaderBuilder.d());
            } catch (RemoteException e) {
                V1.g_2.e("Failed to build AdLoader.", e);
                // If the build fails, a loader over a placeholder is used so the load call below
                // still has a target.
                adLoader = new K1.d_2(context, new Q0_2(new R0_2()));
            }
            adLoader.a(new K1.f_2(new K1.e_2()));
        }
        updateCustomAppAdLabel();
    }



    public final void updateCustomAppAdLabel() {
        // A missing key counts as enabled, so a fresh install shows "On".
        if (PreferencesUtils.getPreferences(I()).getBoolean("SHOW_CUSTOM_APP_AD", true)) {
            ((AdsSettingsBinding) getBinding()).customAppAdStatus.setText("On");
        } else {
            ((AdsSettingsBinding) getBinding()).customAppAdStatus.setText("Off");
        }
    }

    public final void toggleAppSuggestion() {
        AdsSettingsBinding binding = (AdsSettingsBinding) getBinding();
        View view = binding.hiddenAppSuggestion;
        V3.a_2.i("hiddenAppSuggestion", view);
        // Branches on the current visibility, so each call flips the hidden section.
        if (view.getVisibility() == View.VISIBLE) {
            V3.a_2.i("hiddenAppSuggestion", view);
            s2.g_2.u(view);
        } else {
            V3.a_2.i("hiddenAppSuggestion", view);
            s2.g_2.W(view);
        }
        h0_2.a(binding.root, null);
    }

    public final void toggleTheme() {
        AdsSettingsBinding binding = (AdsSettingsBinding) getBinding();
        View view = binding.hiddenTheme;
        V3.a_2.i("hiddenTheme", view);
        if (view.getVisibility() == View.VISIBLE) {
            V3.a_2.i("hiddenTheme", view);
            s2.g_2.u(view);
        } else {
            V3.a_2.i("hiddenTheme", view);
            s2.g_2.W(view);
        }
        h0_2.a(binding.root, null);
    }

    public final void toggleDimensions() {
        AdsSettingsBinding binding = (AdsSettingsBinding) getBinding();
        View view = binding.hiddenDimensions;
        V3.a_2.i("hiddenDimensions", view);
        if (view.getVisibility() == View.VISIBLE) {
            V3.a_2.i("hiddenDimensions", view);
            s2.g_2.u(view);
        } else {
            V3.a_2.i("hiddenDimensions", view);
            s2.g_2.W(view);
        }
        h0_2.a(binding.root, null);
    }
    
}
