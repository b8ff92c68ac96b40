/*
 * Checks GoalRow in three steps that share one goal and its variables. insertSorted builds the
 * item list, pickEntering chooses the entering variable from each variable's goalStrengthVector,
 * and updateRow rewrites the goal after a pivot. Each step starts from the state the one before it
 * left.
 */
package solver;

import static org.junit.Assert.*;

import cache.Cache;
import java.util.Arrays;
import org.junit.Test;

public class GoalRowTest {
    /**
     * Builds a variable that has a nonzero strength at one level only. The `level` argument must
     * be a valid index into goalStrengthVector.
     */
    private static SolverVariable variable(int id, int level, float strength) {
        SolverVariable v = new SolverVariable();
        v.id = id;
        v.goalStrengthVector[level] = strength;
        return v;
    }

    @Test
    public void keepsIdOrderPicksByStrengthAndSubstitutesPivotRow() {
        GoalRow goal = new GoalRow(new Cache());
        // a has its strength at level 0. b and c have theirs at level 1, with c the more negative
        // (-3 against -1).
        SolverVariable a = variable(5, 0, -1f), b = variable(2, 1, -1f), c = variable(9, 1, -3f);
        goal.insertSorted(a);
        goal.insertSorted(b);
        goal.insertSorted(c);
        // The items come back ordered by id (2, 5, 9), not in the order they were inserted.
        assertArrayEquals(new SolverVariable[]{b, a, c}, Arrays.copyOf(goal.items, 3));
        // The highest level decides; c is the most negative there.
        assertSame(c, goal.pickEntering(new boolean[10]));
        // The array is indexed by variable id, so setting index 9 excludes c. That leaves b as the
        // only level-1 candidate.
        boolean[] avoid = new boolean[10];
        avoid[9] = true;
        assertSame(b, goal.pickEntering(avoid));

        // Pivot row for c: c = 4 + 2 * d, where d is new to the goal.
        SolverVariable d = variable(3, 0, 0f);
        GoalRow pivot = new GoalRow(new Cache());
        pivot.variable = c;
        pivot.constantValue = 4f;
        pivot.variables = new RowVariables() {
            public int currentSize() { return 1; }
            public SolverVariable getVariable(int i) { return d; }
            public float getVariableValue(int i) { return 2f; }
        };
        goal.updateRow(new LinearSystem(), pivot, false);
        assertEquals(8f, goal.constantValue, 0f);
        // -6 is c's level-1 strength (-3) times d's coefficient in the pivot row (2).
        assertEquals(-6f, d.goalStrengthVector[1], 0f);
        // d has id 3, so it goes between b (2) and a (5), and c leaves the items.
        assertArrayEquals(new SolverVariable[]{b, d, a}, Arrays.copyOf(goal.items, 3));
        assertFalse(c.inGoal);
        assertTrue(goal.toString().contains("v3"));
    }
}
