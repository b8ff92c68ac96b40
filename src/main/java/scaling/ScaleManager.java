package scaling;

import android.graphics.Matrix;

/**
 * The transform of a TextureView, which stretches its video over the whole view: y is the view's
 * size and z the video's.
 */
public final class ScaleManager {
    public final Size y;
    public final Size z;

    public ScaleManager(Size viewSize, Size videoSize) {
        this.y = viewSize;
        this.z = videoSize;
    }

    /** Scales by sx and sy about the view's point that the alignment names. */
    public Matrix x(float sx, float sy, Alignment alignment) {
        float px;
        float py;
        switch (alignment) {
            case LEFT_TOP: px = 0; py = 0; break;
            case LEFT_CENTER: px = 0; py = y.height / 2f; break;
            case LEFT_BOTTOM: px = 0; py = y.height; break;
            case CENTER_TOP: px = y.width / 2f; py = 0; break;
            case CENTER: px = y.width / 2f; py = y.height / 2f; break;
            case CENTER_BOTTOM: px = y.width / 2f; py = y.height; break;
            case RIGHT_TOP: px = y.width; py = 0; break;
            case RIGHT_CENTER: px = y.width; py = y.height / 2f; break;
            default: px = y.width; py = y.height; break;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, px, py);
        return matrix;
    }

    /** The video at its own size. */
    public Matrix y(Alignment alignment) {
        return x((float) z.width / y.width, (float) z.height / y.height, alignment);
    }

    /** The whole video, as large as fits. */
    public Matrix u(Alignment alignment) {
        return scaled(Math.min((float) y.width / z.width, (float) y.height / z.height), alignment);
    }

    /** The view filled, the video cropped. */
    public Matrix t(Alignment alignment) {
        return scaled(Math.max((float) y.width / z.width, (float) y.height / z.height), alignment);
    }

    private Matrix scaled(float scale, Alignment alignment) {
        return x(scale * z.width / y.width, scale * z.height / y.height, alignment);
    }
}
