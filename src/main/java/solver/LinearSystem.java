package solver;

/** The system whose rows are updated; rows receive it on each update. */
public class LinearSystem {
}
