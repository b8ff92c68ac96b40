package cache;

/** Shared storage of a solver, handed to each of its rows. */
public class Cache {
}
