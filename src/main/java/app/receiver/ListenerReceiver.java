/*
 * Broadcast receiver base that shares a static registry keyed by int ids and a counter starting at
 * 1.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ListenerReceiver extends BroadcastReceiver {
   public static final SparseArray receivers = new SparseArray();
   public static int nextId = 1;
}
