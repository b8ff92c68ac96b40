package solver;

/** A variable of the solver, with its strengths in the goal (one entry per strength level). */
public class SolverVariable {
    public int id;
    public final float[] goalStrengthVector = new float[9];
    public boolean inGoal;
    /** The last row the variable was added to. */
    public Row row;

    public void addToRow(Row row) {
        this.row = row;
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
