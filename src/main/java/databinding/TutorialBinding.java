/*
 * Inflates activity_tutorial with no parent, then looks up the text and four buttons once in the
 * private constructor, so the fields never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import garrador.tech.quarevio.R;

import utils.PreferencesUtils;

/** The binding of layout/activity_tutorial. */
public final class TutorialBinding implements ViewBinding {
    public final View root;
    public final TextView tutorialText;
    public final View btnAction;
    /**
     * The buttons are kept as plain View, so only View methods such as setOnClickListener can be
     * reached without a cast.
     */
    public final View btnSecondaryAction;
    public final View btnLetsMeasure;
    public final View btnBack;

    /**
     * Each lookup searches root for one id, and all five run here before the binding is returned.
     */
    private TutorialBinding(View root) {
        this.root = root;
        this.tutorialText = PreferencesUtils.findChildViewById(root, R.id.tutorialText);
        this.btnAction = PreferencesUtils.findChildViewById(root, R.id.btnAction);
        this.btnSecondaryAction = PreferencesUtils.findChildViewById(root, R.id.btnSecondaryAction);
        this.btnLetsMeasure = PreferencesUtils.findChildViewById(root, R.id.btnLetsMeasure);
        this.btnBack = PreferencesUtils.findChildViewById(root, R.id.btnBack);
    }

    public static TutorialBinding inflate(LayoutInflater inflater) {
        return new TutorialBinding(inflater.inflate(R.layout.activity_tutorial, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
