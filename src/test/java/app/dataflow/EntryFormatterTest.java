/*
 * Checks that EntryFormatter prints an entry as two spaces, the key name, " = " and the value,
 * with a byte array printed as its element list. It also checks that two EntryKeys with the same
 * name are equal, and the fixed order of CaseMappings.mapping.
 */
package app.dataflow;

import static org.junit.Assert.*;

import java.util.AbstractMap.SimpleEntry;

import org.junit.Test;

public class EntryFormatterTest {
    @Test
    public void formatsEntriesByKeyName() {
        assertEquals("  unit = mm", EntryFormatter.INSTANCE.invoke(new SimpleEntry<>(new EntryKey("unit"), "mm")));
        assertEquals("  blob = [1, -1]", EntryFormatter.INSTANCE.invoke(new SimpleEntry<>(new EntryKey("blob"), new byte[]{1, -1})));
        assertEquals(new EntryKey("unit"), new EntryKey("unit"));
    }

    @Test
    public void caseMappingsShiftTheOrdinals() {
        assertArrayEquals(new int[]{1, 2, 4, 5, 6, 7, 3, 8, 9}, CaseMappings.mapping);
    }
}
