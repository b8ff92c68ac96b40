package theme;

/** The type of MainFragment's themeHelper field, which nothing sets or reads. */
public final class ThemeHelper {
}
