package providers;

import K1.b_2;

public final class EmptyTask extends b_2 {
    /**
     * Does nothing, so running this task has no effect.
     */
    @Override
    public final void c() {
    }
}
