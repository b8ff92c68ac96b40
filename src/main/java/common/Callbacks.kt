package common

/** Functions of MainFragment without their own class, by kind: 3 ends the review flow, 4 is unitPrefsLazy's value. Both do nothing. */
class Callbacks(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
