/*
 * Gives access to an AppSetIdData value through getInfo.
 */
package app.appset;

import data.AppSetIdData;

public interface ResultSupplier {

    AppSetIdData getInfo();
}
