package imaging;

/**
 * Thrown by ImageSaver when MediaStore refuses to insert the picture's row.
 */
public final class ContentException extends Exception {
    public static final ContentException INSTANCE = new ContentException();

    private ContentException() {
        super("MediaStore refused the row");
    }
}
