/*
 * Inflates ruler_label with no parent and keeps its root together with the label TextView found
 * inside it. The private constructor leaves inflate as the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import garrador.tech.quarevio.R;

/** The binding of ruler_label: a whole value of the ruler. */
public final class LabelBinding implements ViewBinding {
    public final View root;
    public final TextView label;

    private LabelBinding(View root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static LabelBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from the XML, so whoever adds it must
        // supply them.
        View root = inflater.inflate(R.layout.ruler_label, null, false);
        // If the layout has no label id, findViewById returns null and label stays null.
        return new LabelBinding(root, root.findViewById(R.id.label));
    }
}
