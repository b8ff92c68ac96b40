/*
 * Click handler that opens the current promotion's link with an ACTION_VIEW intent, logging a
 * REFERRAL_LINK_CLICKED analytics event with the link just before. The link comes from
 * Holder.get(), which is read again for the analytics step. When the session, its promotion or the
 * link is null, a short error toast is shown instead. When no activity can handle the intent, a
 * long toast is shown.
 */
package app.ads.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.FragmentMainBinding;
import intrinsics.Intrinsics;
import app.quarevio.share.Holder;

public final class ReferralLinkClickListener implements View.OnClickListener {
    public final FragmentMainBinding binding;
    public final MainFragment fragment;

    public ReferralLinkClickListener(FragmentMainBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter("$this_setupClicks", binding);
        Fragment host = this.fragment;
        Intrinsics.checkNotNullParameter("this$0", host);

        try {
            Holder session = Holder.get();
            if (session != null) {
                Holder.Promotion info = session.getPromotion();
                if (info != null) {
                    String uri = info.getMLink();
                    if (uri != null) {
                        // Record the click in analytics before opening the link
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(host.requireContext());
                        // Holder.get() is read a second time here. If the session or promotion is
                        // null on this read, only the event is skipped, and the link from the
                        // first read still opens.
                        Holder currentSession = Holder.get();
                        if (currentSession != null) {
                            Holder.Promotion currentInfo = currentSession.getPromotion();
                            if (currentInfo != null) {
                                Bundle bundle = new Bundle();
                                String link = currentInfo.getMLink();
                                Intrinsics.checkNotNullParameter("value", link);
                                bundle.putString("REFERRAL_LINK", link);
                                analytics.logEvent("REFERRAL_LINK_CLICKED", bundle);
                            }
                        }
                        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                        return;
                    }
                }
            }
            Toast.makeText(host.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            // startActivity raises this when no installed activity resolves the VIEW intent for
            // the URI. By then the click has already been logged.
            Toast.makeText(host.requireContext(), "Your internet might be off, please turn on and try again", Toast.LENGTH_LONG).show();
        }
    }
}
