package app.ads.ui;

/**
 * Receives the stored theme collected for the settings screen.
 */
public interface CollectTarget {
    void showTheme(String theme);
}
