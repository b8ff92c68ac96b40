package listeners;

import kotlin.jvm.functions.Function1;

/** The one listener of a RulerScrollView: its callback gets each settled scroll position. */
public final class ScrollListener {
    public final Function1<Integer, ?> callback;

    public ScrollListener(Function1<Integer, ?> callback) {
        this.callback = callback;
    }
}
