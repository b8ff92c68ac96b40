/*
 * Checks that LookupTableInterpolator treats its table as evenly spaced samples from 0 to 1 and
 * interpolates linearly between them. Inputs below 0 or above 1 give the first or last entry.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupTableInterpolatorTest {
    @Test
    public void interpolatesBetweenNeighbouringTableEntries() {
        LookupTableInterpolator curve = new LookupTableInterpolator(new float[]{0f, 0.2f, 0.6f, 1f, 1f}) {
        };
        // Five entries are spaced 0.25 apart, so 0.3 lies at position 1.2, and 0.2 + 0.2 × (0.6 −
        // 0.2) gives 0.28.
        assertEquals(0.28f, curve.getInterpolation(0.3f), 1e-5f);
        assertEquals(1f, curve.getInterpolation(0.9f), 1e-5f);
        assertEquals(0f, curve.getInterpolation(-1f), 0f);
        assertEquals(1f, curve.getInterpolation(2f), 0f);
    }
}
