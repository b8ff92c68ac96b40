package imaging;

import android.graphics.Bitmap;

/**
 * One picture for ImageSaver to write: the name without extension, the extension without its
 * dot, and how to compress the bitmap. subfolder (under Pictures) and mimeType may be null.
 */
public final class ImageContent {
    public final String subfolder;
    public final String name;
    public final String extension;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final int quality;
    public final String mimeType;

    public ImageContent(String subfolder, String name, String extension, Bitmap bitmap,
            Bitmap.CompressFormat format, int quality, String mimeType) {
        this.subfolder = subfolder;
        this.name = name;
        this.extension = extension;
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
        this.mimeType = mimeType;
    }
}
