package app.dialog;

/** Base of the API constant holders. */
public abstract class DialogStateBase {
}
