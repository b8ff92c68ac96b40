package app.fragment;

import collections.EmptySetHolder;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentRegistry {
    public static final FragmentRegistry DEFAULT = new FragmentRegistry();
    public final Set entries;
    public final LinkedHashMap mappings;

    /**
     * Every registry shares the same empty set for entries but gets its own insertion-ordered map
     * for mappings.
     */
    public FragmentRegistry() {
        EmptySetHolder empty = EmptySetHolder.INSTANCE;
        entries = empty;
        mappings = new LinkedHashMap<>();
    }
}
