package scaling;

/**
 * How ScalableVideoSurface fits its video: NONE keeps the video's own size at the top left, FIT_XY
 * stretches it, the FIT_* types fit it whole, the nine alignments keep its own size at that place,
 * the *_CROP types fill the view and crop, and the *_INSIDE types keep the own size while it fits
 * and fit it otherwise. The ordinals are the scalableType attribute's values.
 */
public enum ScalableType {
    NONE,
    FIT_XY,
    FIT_START,
    FIT_CENTER,
    FIT_END,
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
    LEFT_TOP_CROP,
    LEFT_CENTER_CROP,
    LEFT_BOTTOM_CROP,
    CENTER_TOP_CROP,
    CENTER_CROP,
    CENTER_BOTTOM_CROP,
    RIGHT_TOP_CROP,
    RIGHT_CENTER_CROP,
    RIGHT_BOTTOM_CROP,
    START_INSIDE,
    CENTER_INSIDE,
    END_INSIDE
}
