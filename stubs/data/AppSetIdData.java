package data;

/**
 * Stand-in for the app-set id result of Google Play services' app-set SDK, which no registry on
 * this project's list serves. No member of it is called.
 */
public class AppSetIdData {
}
