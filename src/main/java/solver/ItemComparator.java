package solver;

import java.util.Comparator;

/** Orders the goal's variables by id. */
public final class ItemComparator implements Comparator<SolverVariable> {
    public ItemComparator(int kind, GoalRow row) {
    }

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return a.id - b.id;
    }
}
