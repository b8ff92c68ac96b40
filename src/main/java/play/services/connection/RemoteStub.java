package play.services.connection;

public abstract class RemoteStub extends LocalBinder implements BooleanRemote {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Always passes null and 0 to the LocalBinder constructor.
     */
    protected RemoteStub() {
        super(null, 0);
    }
}
