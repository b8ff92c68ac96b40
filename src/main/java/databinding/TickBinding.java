package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import garrador.tech.quarevio.R;

/** The binding of ruler_tick: the gap between two marks of the ruler. */
public final class TickBinding implements ViewBinding {
    public final View root;

    private TickBinding(View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static TickBinding inflate(LayoutInflater inflater) {
        return new TickBinding(inflater.inflate(R.layout.ruler_tick, null, false));
    }
}
