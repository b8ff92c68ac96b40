package providers;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedInstances {
    /**
     * A single static lazy value built from SwitchSupplier case 0, shared by all callers.
     */
    public static final Lazy videoOptions = LazyKt.lazy(new SwitchSupplier(0));
}
