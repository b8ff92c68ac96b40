package theme;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import garrador.tech.quarevio.R;

/** The stroke colours of the size list's cards: the selected row and the others. */
public final class StrokeColors {
    private StrokeColors() {
    }

    public static int selectedStrokeColor(Resources resources, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, R.color.size_stroke_selected, theme);
    }

    public static int defaultStrokeColor(Resources resources, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, R.color.size_stroke_default, theme);
    }
}
