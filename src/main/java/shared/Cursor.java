package shared;

import solver.SolverVariable;

/** Points at one variable of a goal row; prints its goal strengths. */
public final class Cursor {
    public Object target;
    public Object owner;

    public Cursor(Object owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("[ ");
        if (target != null) {
            for (float strength : ((SolverVariable) target).goalStrengthVector) {
                result.append(strength).append(' ');
            }
        }
        return result.append("] ").append(target).toString();
    }
}
