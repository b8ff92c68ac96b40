/*
 * Holds a shared default instance with an empty set of entries and an empty, insertion-ordered
 * map.
 */
package app.fragment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentRegistry {
    public static final FragmentRegistry DEFAULT = new FragmentRegistry();
    public final Set entries;
    public final LinkedHashMap mappings;

    public FragmentRegistry() {
        // Collections.emptySet is immutable, so entries can never gain members; only mappings can
        // be filled.
        Set empty = Collections.emptySet();
        entries = empty;
        mappings = new LinkedHashMap<>();
    }
}
