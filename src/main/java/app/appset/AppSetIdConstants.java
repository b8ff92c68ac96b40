/*
 * Holds the app set id key as a NamedVersion, plus a one-element array listing it.
 */
package app.appset;

import app.dialog.NamedVersion;

public abstract class AppSetIdConstants {

    public static final NamedVersion
            APP_SET_ID_KEY = new NamedVersion("app_set_id");

    public static final NamedVersion[] DESCRIPTORS
            = {APP_SET_ID_KEY};
}
