package solver;

import cache.Cache;

/**
 * A row of the solver: a variable, the constant it equals and the other variables with their
 * coefficients.
 */
public abstract class Row {
    public final Cache cache;
    public SolverVariable variable;
    public float constantValue;
    public RowVariables variables;

    public Row(Cache cache) {
        this.cache = cache;
    }

    /** The variable to pivot on, skipping the ids flagged in avoid, or null. */
    public abstract SolverVariable pickEntering(boolean[] avoid);

    public abstract boolean isEmpty();

    /** Substitutes the given pivot row into this row. */
    public abstract void updateRow(LinearSystem system, Row improved, boolean pivotFromMinRatio);
}
