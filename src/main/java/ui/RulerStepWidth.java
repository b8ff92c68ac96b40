package ui;

import android.content.Context;

import garrador.tech.quarevio.R;

import kotlin.jvm.functions.Function0;

import ruler.RulerView;

/**
 * The lazy values of a view, by kind. Kind 1: the width in px of one step of the ruler (0.01 of
 * a value), the width the ruler's label, tick and marker layouts are measured in.
 */
public final class RulerStepWidth implements Function0<Integer> {
    public final RulerView view;
    public final int kind;
    public final Context context;

    public RulerStepWidth(RulerView view, int kind, Context context) {
        this.view = view;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Integer invoke() {
        return context.getResources().getDimensionPixelSize(R.dimen.ruler_step);
    }
}
