/*
 * A TextureView that plays video through its own MediaPlayer and sets a matrix on the texture so
 * the frame is scaled, fitted, cropped or kept at its own size and aligned inside the view, as
 * scalableType selects. Every data-source method goes through initPlayer, which builds the player
 * on first use and resets it afterwards. The player draws on the surface kept from the texture
 * callbacks and reports its frame size to onVideoSizeChanged, and that size drives
 * applyScaleTransform. Methods that reach the player, such as the getters, setLooping and
 * setScalableType, need a data source set first. Detaching from the window releases the player, so
 * the next data source starts a new one.
 */
package garrador.tech.scalablevideo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.FileDescriptor;
import java.io.IOException;

import scaling.Alignment;
import scaling.ScalableType;
import scaling.ScalableTypeSwitch;
import scaling.ScaleManager;
import scaling.Size;
import scaling.ViewAttrs;

public class ScalableVideoSurface
extends TextureView
implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until the first data source and again after detach; the getters and listener setters
     * dereference it without a check.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Starts as NONE and may be replaced from the layout attribute in the constructor or through
     * setScalableType; null makes applyScaleTransform leave the transform alone.
     */
    public ScalableType scalableType = ScalableType.NONE;
    /**
     * The surface on the view's texture while it is available; each new player draws on it.
     */
    private Surface surface;

    public ScalableVideoSurface(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ViewAttrs.scalableVideoSurface, 0, 0);
            if (typedArray != null) {
                // Index 0 of the styled array is read with default 0 and used as a ScalableType
                // ordinal, so the attribute must hold a valid ordinal or values()[index] throws
                // ArrayIndexOutOfBoundsException; recycling before that lookup is fine because
                // only the int is kept.
                int index = typedArray.getInt(0, 0);
                typedArray.recycle();
                this.scalableType = ScalableType.values()[index];
            }
        }
    }

    /**
     * Closes the descriptor once the player has taken its fd, offset and length, or has failed to.
     */
    private void setDataSource(AssetFileDescriptor assetFileDescriptor) throws IOException {
        FileDescriptor fileDescriptor = assetFileDescriptor.getFileDescriptor();
        // Offset and length limit playback to the resource's own bytes within a descriptor that
        // may span other content; all three are read before the close in the finally block.
        long startOffset = assetFileDescriptor.getStartOffset();
        long length = assetFileDescriptor.getLength();
        this.initPlayer();
        try {
            this.mediaPlayer.setDataSource(fileDescriptor, startOffset, length);
        } finally {
            assetFileDescriptor.close();
        }
    }

    /**
     * The first call creates the player, gives it the surface and registers both listeners; later
     * calls only reset it, so listeners are wired once per player.
     */
    public final void initPlayer() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setSurface(this.surface);
            this.mediaPlayer.setOnVideoSizeChangedListener(this);
            // The view becomes its own SurfaceTextureListener only here, so texture callbacks
            // reach this class only after the first data source.
            this.setSurfaceTextureListener(this);
            return;
        }
        // A player that already has a data source throws IllegalStateException on another
        // setDataSource; reset returns it to the idle state first.
        this.mediaPlayer.reset();
    }

    public final void applyScaleTransform(int width, int height) {
        // Zero in either dimension means the frame size is not known yet, as onVideoSizeChanged
        // can report; the transform is left unchanged then.
        if (width != 0 && height != 0) {
            Size viewSize = new Size(this.getWidth(), this.getHeight());
            Size videoSize = new Size(width, height);
            ScaleManager scaleManager = new ScaleManager(viewSize, videoSize);
            ScalableType scalableType = this.scalableType;
            Matrix matrix;
            Alignment secondGroupAlignment;
            Alignment firstGroupAlignment;
            // CASE_NUMBERS maps each ScalableType ordinal to the case numbers below; a null type
            // picks -1 and falls to default.
            switch (scalableType == null ? -1 : ScalableTypeSwitch.CASE_NUMBERS[scalableType.ordinal()]) {
                case 1: {
                    Size videoDimensions = (Size) scaleManager.videoSize;
                    float videoWidth = videoDimensions.width;
                    Size viewDimensions = (Size) scaleManager.viewSize;
                    // Passes video size over view size on each axis: a 1280x720 video in a
                    // 1080x1920 view gives about 1.185 and 0.375. The float cast on height keeps
                    // the second division from being integer division, which would give 0 here.
                    matrix = scaleManager.scale(videoWidth / viewDimensions.width,
                            (float) videoDimensions.height / viewDimensions.height, Alignment.LEFT_TOP);
                    break;
                }
                case 2:
                    // Unit factors on both axes, aligned top-left.
                    matrix = scaleManager.scale(1.0F, 1.0F, Alignment.LEFT_TOP);
                    break;
                case 3:
                    // Cases 3 to 5 call fitInside with three alignments. Cases 6 to 14 call
                    // originalSize and cases 15 to 23 call crop, each with all nine alignments:
                    // the left column top to bottom, then center, then right.
                    matrix = scaleManager.fitInside(Alignment.CENTER);
                    break;
                case 4:
                    matrix = scaleManager.fitInside(Alignment.LEFT_TOP);
                    break;
                case 5:
                    matrix = scaleManager.fitInside(Alignment.RIGHT_BOTTOM);
                    break;
                case 6:
                    firstGroupAlignment = Alignment.LEFT_TOP;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 7:
                    firstGroupAlignment = Alignment.LEFT_CENTER;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 8:
                    firstGroupAlignment = Alignment.LEFT_BOTTOM;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 9:
                    firstGroupAlignment = Alignment.CENTER_TOP;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 10:
                    firstGroupAlignment = Alignment.CENTER;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 11:
                    firstGroupAlignment = Alignment.CENTER_BOTTOM;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 12:
                    firstGroupAlignment = Alignment.RIGHT_TOP;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 13:
                    firstGroupAlignment = Alignment.RIGHT_CENTER;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 14:
                    firstGroupAlignment = Alignment.RIGHT_BOTTOM;
                    matrix = scaleManager.originalSize(firstGroupAlignment);
                    break;
                case 15:
                    secondGroupAlignment = Alignment.LEFT_TOP;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 16:
                    secondGroupAlignment = Alignment.LEFT_CENTER;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 17:
                    secondGroupAlignment = Alignment.LEFT_BOTTOM;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 18:
                    secondGroupAlignment = Alignment.CENTER_TOP;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 19:
                    secondGroupAlignment = Alignment.CENTER;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 20:
                    secondGroupAlignment = Alignment.CENTER_BOTTOM;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 21:
                    secondGroupAlignment = Alignment.RIGHT_TOP;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 22:
                    secondGroupAlignment = Alignment.RIGHT_CENTER;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 23:
                    secondGroupAlignment = Alignment.RIGHT_BOTTOM;
                    matrix = scaleManager.crop(secondGroupAlignment);
                    break;
                case 24: {
                    int videoHeight = ((Size) scaleManager.videoSize).height;
                    Size viewDimensions = (Size) scaleManager.viewSize;
                    // The video keeps its own size (y) while both its width and height fit the
                    // view: 1280x720 in a 1080x1920 view is too wide and picks u. Cases 25 and 26
                    // repeat this.
                    if (((Size) scaleManager.videoSize).width <= viewDimensions.width && videoHeight <= viewDimensions.height) {
                        matrix = scaleManager.originalSize(Alignment.LEFT_TOP);
                        break;
                    }
                    matrix = scaleManager.fitInside(Alignment.LEFT_TOP);
                    break;
                }
                case 25: {
                    int videoHeight = ((Size) scaleManager.videoSize).height;
                    Size viewDimensions = (Size) scaleManager.viewSize;
                    if (((Size) scaleManager.videoSize).width <= viewDimensions.width && videoHeight <= viewDimensions.height) {
                        matrix = scaleManager.originalSize(Alignment.CENTER);
                        break;
                    }
                    matrix = scaleManager.fitInside(Alignment.CENTER);
                    break;
                }
                case 26: {
                    int videoHeight = ((Size) scaleManager.videoSize).height;
                    Size viewDimensions = (Size) scaleManager.viewSize;
                    if (((Size) scaleManager.videoSize).width <= viewDimensions.width && videoHeight <= viewDimensions.height) {
                        matrix = scaleManager.originalSize(Alignment.RIGHT_BOTTOM);
                        break;
                    }
                    matrix = scaleManager.fitInside(Alignment.RIGHT_BOTTOM);
                    break;
                }
                default:
                    matrix = null;
                    break;
            }
            // Default and unmapped types give null, so the view keeps whatever transform it had.
            if (matrix != null) {
                this.setTransform(matrix);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing to release when no data source was ever set.
        if (this.mediaPlayer == null) return;
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            // stop runs only while playing; reset then release frees the native player, and
            // clearing the field lets the next initPlayer build a new one with listeners wired
            // again.
            this.mediaPlayer.stop();
        }
        this.mediaPlayer.reset();
        this.mediaPlayer.release();
        this.mediaPlayer = null;
    }

    public void setAssetData(String string) {
        // openFd throws an IOException such as FileNotFoundException for a missing asset;
        // rethrowUnchecked passes it on unchanged even though this method declares no checked
        // exceptions.
        try {
            this.setDataSource(this.getContext().getAssets().openFd(string));
        } catch (Throwable throwable) {
            // rethrowUnchecked always throws, so this outer throw is never reached; it only lets
            // the catch block end without a return path.
            throw rethrowUnchecked(throwable);
        }
    }

    public void setDataSource(FileDescriptor fileDescriptor) throws IOException {
        this.initPlayer();
        // Unlike the AssetFileDescriptor overload, this one never closes the descriptor; the
        // caller keeps it.
        this.mediaPlayer.setDataSource(fileDescriptor);
    }

    public void setDataSource(String string) throws IOException {
        this.initPlayer();
        // The string goes straight to MediaPlayer as a path or URI.
        this.mediaPlayer.setDataSource(string);
    }

    /**
     * These getters reach the player directly, so they throw NullPointerException before any data
     * source is set and after detach.
     */
    public int getCurrentPosition() {
        return this.mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return this.mediaPlayer.getDuration();
    }

    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    public int getVideoHeight() {
        return this.mediaPlayer.getVideoHeight();
    }

    public int getVideoWidth() {
        return this.mediaPlayer.getVideoWidth();
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface wraps the texture each time; a player that exists takes it now, a later
        // one in initPlayer.
        this.surface = new Surface(surfaceTexture);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setSurface(this.surface);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The Surface goes with its texture, and returning true tells TextureView to release the
        // SurfaceTexture itself.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        // The player reports its frame size here once it is known and whenever it changes; this is
        // what builds the scale matrix during playback.
        this.applyScaleTransform(width, height);
    }

    public void setLooping(boolean looping) {
        // This and the listener setters below apply to the current player only; a player rebuilt
        // after detach starts without them.
        this.mediaPlayer.setLooping(looping);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.mediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.mediaPlayer.setOnErrorListener(onErrorListener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        this.mediaPlayer.setOnInfoListener(onInfoListener);
    }

    public void setRawData(int resourceId) throws IOException {
        AssetFileDescriptor assetFileDescriptor = this.getResources().openRawResourceFd(resourceId);
        // openRawResourceFd yields an offset and length inside the package file, which the private
        // overload passes on to the player.
        this.setDataSource(assetFileDescriptor);
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
        // Reapplies the transform at once from the player's current frame size; before any data
        // source this throws, and while the size is still 0 nothing changes.
        this.applyScaleTransform(this.getVideoWidth(), this.getVideoHeight());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable propagates unchanged,
        // checked or not.
        throw (T) thrown;
    }
}
