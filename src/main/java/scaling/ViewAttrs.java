package scaling;

import garrador.tech.quarevio.R;

/** ScalableVideoSurface's styleable: index 0 is scalableType. */
public final class ViewAttrs {
    public static final int[] scalableVideoSurface = R.styleable.ScalableVideoSurface;

    private ViewAttrs() {
    }
}
