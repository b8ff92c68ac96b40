package providers;

import com.google.android.gms.ads.AdListener;

/**
 * An ad listener that does nothing: every callback keeps AdListener's empty body.
 */
public final class EmptyAdListener extends AdListener {
}
