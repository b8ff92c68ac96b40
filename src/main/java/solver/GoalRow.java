/*
 * Keeps the goal's variables in an array that grows by doubling and picks an entering variable by
 * comparing nine goal strengths from index 8 down. updateRow folds a pivot row in: each of that
 * row's variables is adjusted in place or inserted with new strengths, and then the pivot variable
 * is removed. The one shared cursor is re-pointed at each variable before its strengths are read,
 * so calls must not interleave.
 */
package solver;

import cache.Cache;

import shared.Cursor;

import java.util.Arrays;

/**
 * Goal row of the solver: holds the variables that carry goal strengths and picks the one to pivot on.
 */
public final class GoalRow extends Row {

    public SolverVariable[] items;
    public SolverVariable[] sortedItems;
    public int size;
    public Cursor cursor;

    public GoalRow(Cache cache) {
        super(cache);
        items = new SolverVariable[128];
        sortedItems = new SolverVariable[128];
        cursor = new Cursor(this);
    }

    /**
     * A variable qualifies only if its highest non-zero strength is negative. Among qualifying
     * ones, the lower value at the first differing level wins; for example, -2 at index 7 beats -1
     * when index 8 is equal. Ties keep the earlier item, ids flagged in avoid are skipped, and
     * null means none qualified.
     */
    @Override
    public final SolverVariable pickEntering(boolean[] avoid) {
        int best = -1;
        BEST_LABEL:
        for (int i = 0; i < size; i++) {
            SolverVariable entry = items[i];
            if (avoid[entry.id]) {
                continue;
            }
            Cursor cursor = this.cursor;
            cursor.target = entry;
            if (best == -1) {
                for (int k = 8; k >= 0; k--) {
                    float value = ((SolverVariable) cursor.target).goalStrengthVector[k];
                    if (value > 0) {
                        continue BEST_LABEL;
                    } else if (value < 0) {
                        best = i;
                        continue BEST_LABEL;
                    }
                }
            } else {
                SolverVariable current = items[best];
                for (int k = 8; k >= 0; k--) {
                    float bestValue = current.goalStrengthVector[k];
                    float curValue = ((SolverVariable) cursor.target).goalStrengthVector[k];
                    if (curValue == bestValue) { // equal at this level, compare the next lower one
                        continue;
                    }
                    if (curValue < bestValue) {
                        best = i;
                        continue BEST_LABEL;
                    } else {
                        continue BEST_LABEL;
                    }
                }
            }
        }

        if (best == -1) return null;
        return items[best];
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    /**
     * Does nothing if the improved row has no variable. A goal member gets pivot strengths times
     * amount added, while any other variable has its strengths overwritten and is inserted.
     * Magnitudes under 1e-4 snap to 0, so 0.5 + 1.0 × -0.49995 becomes 0.
     */
    @Override
    public final void updateRow(LinearSystem system, Row improved, boolean pivotFromMinRatio) {
        SolverVariable var = improved.variable;
        if (var == null) {
            return;
        }
        RowVariables pivotValues = improved.variables;
        int currentSize = pivotValues.currentSize();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable leaving = pivotValues.getVariable(i);
            float amount = pivotValues.getVariableValue(i);
            Cursor cursor = this.cursor;
            cursor.target = leaving;
            float[] pivotStrengths = var.goalStrengthVector;
            if (leaving.inGoal) {
                float[] strengths = ((SolverVariable) cursor.target).goalStrengthVector;
                boolean allZero = true;
                for (int k = 0; k < 9; k++) {
                    strengths[k] += pivotStrengths[k] * amount;
                    if (Math.abs(strengths[k]) < 1E-4F) {
                        strengths[k] = 0;
                    } else {
                        allZero = false;
                    }
                }
                // A variable leaves the goal only when all nine strengths are zero.
                if (allZero) {
                    ((GoalRow) cursor.owner).removeItem((SolverVariable) cursor.target);
                }
            } else {
                for (int j = 0; j < 9; j++) {
                    if (pivotStrengths[j] != 0) {
                        ((SolverVariable) cursor.target).goalStrengthVector[j] = (pivotStrengths[j] * amount);
                        if (Math.abs(((SolverVariable) cursor.target).goalStrengthVector[j]) < 0.0001F) {
                            ((SolverVariable) cursor.target).goalStrengthVector[j] = 0;
                        }
                    } else {
                        ((SolverVariable) cursor.target).goalStrengthVector[j] = 0;
                    }
                }
                insertSorted(leaving);
            }
            // Constant 3 with amounts 2 and -1 adds 3 in total.
            constantValue += improved.constantValue * amount;
        }
        removeItem(var);
    }

    /**
     * Re-sorts all items through sortedItems with ItemComparator only when the new id is lower
     * than the previous last one; appending in rising id order skips the sort.
     */
    public final void insertSorted(SolverVariable variable) {
        if (size + 1 > items.length) {
            items = Arrays.copyOf(items, items.length * 2);
            sortedItems = Arrays.copyOf(items, items.length * 2);
        }
        items[size] = variable;
        size++;
        if (size > 1 && items[size - 2].id > variable.id) {
            for (int i = 0; i < size; i++) {
                sortedItems[i] = items[i];
            }
            Arrays.sort(sortedItems, 0, size, new ItemComparator(0, this));
            for (int i = 0; i < size; i++) {
                items[i] = sortedItems[i];
            }
        }
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Shifts later items down to keep their order. Only the first match goes, and a missing
     * variable leaves size and inGoal unchanged.
     */
    public final void removeItem(SolverVariable variable) {
        for (int i = 0; i < size; i++) {
            if (items[i] == variable) {
                for (int j = i; j < size - 1; j++) {
                    items[j] = items[j + 1];
                }
                size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String result = " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < size; i++) {
            SolverVariable v = items[i];
            Cursor cursor = this.cursor;
            cursor.target = v;
            result += cursor;
            result += " ";
        }
        return result;
    }

}
