package solver;

/** The variables of a row with their coefficients, read by index. */
public interface RowVariables {
    int currentSize();

    SolverVariable getVariable(int index);

    float getVariableValue(int index);
}
