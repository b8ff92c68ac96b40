package scaling;

import android.graphics.Matrix;

/**
 * The transform of a TextureView, which stretches its video over the whole view: viewSize is the
 * view's size and videoSize the video's.
 */
public final class ScaleManager {
    public final Size viewSize;
    public final Size videoSize;

    public ScaleManager(Size viewSize, Size videoSize) {
        this.viewSize = viewSize;
        this.videoSize = videoSize;
    }

    /** Scales by sx and sy about the view's point that the alignment names. */
    public Matrix scale(float sx, float sy, Alignment alignment) {
        float px;
        float py;
        switch (alignment) {
            case LEFT_TOP: px = 0; py = 0; break;
            case LEFT_CENTER: px = 0; py = viewSize.height / 2f; break;
            case LEFT_BOTTOM: px = 0; py = viewSize.height; break;
            case CENTER_TOP: px = viewSize.width / 2f; py = 0; break;
            case CENTER: px = viewSize.width / 2f; py = viewSize.height / 2f; break;
            case CENTER_BOTTOM: px = viewSize.width / 2f; py = viewSize.height; break;
            case RIGHT_TOP: px = viewSize.width; py = 0; break;
            case RIGHT_CENTER: px = viewSize.width; py = viewSize.height / 2f; break;
            default: px = viewSize.width; py = viewSize.height; break;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, px, py);
        return matrix;
    }

    /** The video at its own size. */
    public Matrix originalSize(Alignment alignment) {
        return scale((float) videoSize.width / viewSize.width, (float) videoSize.height / viewSize.height, alignment);
    }

    /** The whole video, as large as fits. */
    public Matrix fitInside(Alignment alignment) {
        return scaled(Math.min((float) viewSize.width / videoSize.width, (float) viewSize.height / videoSize.height), alignment);
    }

    /** The view filled, the video cropped. */
    public Matrix crop(Alignment alignment) {
        return scaled(Math.max((float) viewSize.width / videoSize.width, (float) viewSize.height / videoSize.height), alignment);
    }

    private Matrix scaled(float scale, Alignment alignment) {
        return scale(scale * videoSize.width / viewSize.width, scale * videoSize.height / viewSize.height, alignment);
    }
}
