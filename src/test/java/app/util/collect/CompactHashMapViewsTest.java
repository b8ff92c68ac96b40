/*
 * Tests the views over CompactHashMap. As used here, MapView with 0 takes whole entries and
 * MapView with 1 takes keys, while MapValuesView covers values. Removal through either view must
 * unlink the entry, and every other key must still be found afterwards. The iterator test checks
 * setValue, iterator removal and the values order that follows, and then a read-only indexed
 * iterator built over a plain list.
 */
package app.util.collect;

import static org.junit.Assert.*;

import java.util.*;
import java.util.AbstractMap.SimpleEntry;

import org.junit.Test;

public class CompactHashMapViewsTest {
    @Test
    public void removingThroughTheViewsUnlinksTheEntry() {
        CompactHashMap map = new CompactHashMap();
        for (int i = 0; i < 20; i++) {
            map.put("k" + i, i);
        }
        MapView entries = new MapView(map, 0);
        // The key exists but the value differs (99, not 3), so nothing is removed; only the exact
        // pair on the next line matches.
        assertFalse(entries.remove(new SimpleEntry<>("k3", 99)));
        assertTrue(entries.remove(new SimpleEntry<>("k3", 3)));
        assertTrue(new MapView(map, 1).remove("k7"));
        // The key is already gone, so a second removal reports false.
        assertFalse(new MapView(map, 1).remove("k7"));
        // The entries moved into the freed slots are still found.
        for (int i = 0; i < 20; i++) {
            // Expected true for all 20 keys except k3 and k7.
            assertEquals(i != 3 && i != 7, map.containsKey("k" + i));
        }
        // 20 puts less the 2 removals leaves 18 values.
        assertEquals(18, new MapValuesView(map).size());
    }

    @Test
    public void iteratorsYieldLiveEntriesAndRemove() {
        CompactHashMap map = new CompactHashMap();
        map.put("a", 0);
        map.put("b", 1);
        map.put("c", 2);
        Iterator it = new MapView(map, 0).iterator();
        Map.Entry first = (Map.Entry) it.next();
        // setValue returns the value it replaced, 0 for "a".
        assertEquals(0, first.setValue(10));
        it.remove();
        // After removal the entry handed out earlier reads null, so it is not expected to keep its
        // own copy of the value.
        assertNull(first.getValue());
        List values = new ArrayList();
        new MapValuesView(map).forEach(values::add);
        // After removing "a" the values come out as 2 then 1, not in insertion order.
        assertEquals(List.of(2, 1), values);
        UnmodifiableIndexedIterator indexed = new UnmodifiableIndexedIterator(2, 0) {
            public Object elementAt(int i) { return values.get(i); }
        };
        // next and then previous both give 2, the element at index 0 of values, so previous
        // returns the element that next just passed.
        assertEquals(2, indexed.next());
        assertEquals(2, indexed.previous());
        assertThrows(UnsupportedOperationException.class, () -> indexed.set(3));
    }
}
