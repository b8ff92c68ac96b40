/*
 * Wraps a Topic list and compares it as a set: sizes must match and the HashSets must be equal, so
 * [a, a, b] equals [a, b, b] while [a, a] differs from [a, b]. hashCode also hashes the set, so
 * order is ignored.
 */
package topics;

import intrinsics.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class Topics {
    public final List<Topic> topics;

    public Topics(List list) {
        Intrinsics.checkNotNullParameter("topics", list);
        this.topics = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topics)) {
            return false;
        }
        List list = this.topics;
        return list.size() == ((Topics) obj).topics.size() && Intrinsics.areEqual(new HashSet((Collection) list), new HashSet((Collection) ((Topics) obj).topics));
    }

    public final int hashCode() {
        return Objects.hash(new HashSet((Collection) this.topics));
    }

    public final String toString() {
        return "Topics=" + this.topics;
    }
}
