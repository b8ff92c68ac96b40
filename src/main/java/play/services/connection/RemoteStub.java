package play.services.connection;

import play.services.connection.C_2;

import w2.a_2;

public abstract class RemoteStub extends a_2 implements C_2 {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Always passes null and 0 to the a_2 constructor.
     */
    protected RemoteStub() {
        super(null, 0);
    }
}
