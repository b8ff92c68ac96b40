package providers;

import O4.h_2;

public abstract class SharedInstances {
    /**
     * A single static h_2 built from SwitchSupplier case 0, shared by all callers.
     */
    public static final h_2 shared = new h_2(new SwitchSupplier(0));
}
