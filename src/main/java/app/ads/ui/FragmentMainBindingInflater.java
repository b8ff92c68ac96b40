/*
 * Inflates the main fragment layout and assembles a FragmentMainBinding from its child views,
 * failing with an exception when a required child is absent. The INFLATER singleton exposes this
 * as a one-argument Kotlin function reference from a LayoutInflater to the binding, so it can be
 * handed to code that expects a Function1. invoke runs one fixed chain of lookups. Before each
 * required lookup it stores that lookup's ID in resId, and a null result ends the chain. Control
 * then falls out of every nested block, and the stored ID becomes a resource name in the exception
 * message. The binding is built only when every required lookup succeeds.
 */
package app.ads.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import garrador.tech.quarevio.R;
import garrador.tech.ticker_view.TickerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.FragmentMainBinding;
import intrinsics.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import utils.PreferencesUtils;

/**
 * Extending FunctionReferenceImpl gives the object the arity, owner, name and signature that
 * Kotlin reports for a reference to FragmentMainBinding.inflate. The actual behaviour comes from
 * invoke below.
 */
public final class FragmentMainBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance created once at class load. Arity 1 matches the single LayoutInflater
     * argument, the owner is FragmentMainBinding, and the descriptor says the referenced function
     * takes a LayoutInflater and returns the binding. The last argument passes 0 as flags. The
     * object has no mutable fields, so every caller can reuse it.
     */
    public static final FragmentMainBindingInflater INFLATER = new FragmentMainBindingInflater(1, FragmentMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lavinya/tech/quarevio/databinding/FragmentMainBinding;", 0);

    /**
     * Entry point of the Function1. The argument is cast to LayoutInflater without a check, so
     * passing anything else fails with ClassCastException before inflation starts. Each call
     * inflates a fresh view tree and returns a new binding.
     */
    @Override
    public final Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // With a null parent and attachToRoot false, the result is the layout's own root view,
        // detached from any hierarchy. The layout_ attributes on the XML root are not turned into
        // layout params, because there is no parent to generate them. Whoever adds the root to a
        // parent supplies those params.
        View viewFromLayout = inflater.inflate(R.layout.fragment_main, null, false);
        // resId holds the ID of the most recent required lookup. The -1 start is replaced before
        // any null check, so the error path below never receives it.
        int resId = -1;

        // Each required view follows the same three steps: store its ID in resId, look it up, then
        // test for null. For example, if the first two lookups return views and the third returns
        // null, resId still holds the third ID when control leaves the nest. The message then
        // names exactly that view.
        resId = 2131296389;
        // The cast happens before the null check. Casting null is allowed in Java, but a non-null
        // view of a different class under this ID throws ClassCastException here instead of
        // reaching the missing-view path. InflateXmlCoroutine attaches the ruler's start edge to
        // this card's end edge.
        MaterialCardView backSpaceBtn = (MaterialCardView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296389);
        // Every required view adds one nesting level, and each level closes before the shared
        // throw at the end. A new required view must assign resId, look up, test and close its
        // brace in the same way. If its test were skipped, a null would reach the binding. If
        // resId were not set first, a failure would report the previous view's ID.
        if (backSpaceBtn != null) {
            resId = 2131296390;
            ImageView backspace_image = (ImageView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296390);
            if (backspace_image != null) {
                resId = 2131296392;
                MaterialCardView calBtn = (MaterialCardView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296392);
                if (calBtn != null) {
                    // Optional lookup: it neither sets resId nor tests the result, so a null from
                    // it is passed straight into the binding, and code reading that field must
                    // allow for null. resId still holds the previous, already found ID, so a
                    // failure here could not be reported by the final throw anyway.
                    MaterialCardView cart_Btn = (MaterialCardView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296393);
                    resId = 2131296394;
                    // InflateXmlCoroutine aligns the ruler's top and bottom with this card and
                    // attaches the ruler's end edge to this card's start edge, so this view is
                    // needed for that placement as well.
                    MaterialCardView crossBtn = (MaterialCardView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296394);
                    if (crossBtn != null) {
                        resId = 2131296395;
                        ImageView cross_image = (ImageView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296395);
                        if (cross_image != null) {
                            resId = 2131296396;
                            MaterialCardView fab_add = (MaterialCardView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296396);
                            if (fab_add != null) {
                                FloatingActionButton fab_btn = (FloatingActionButton) PreferencesUtils.findChildViewById(viewFromLayout, 2131296397);
                                resId = 2131296399;
                                ImageView info_ring = (ImageView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296399);
                                if (info_ring != null) {
                                    resId = 2131296423;
                                    // Looked up as a plain View with no cast, so any view class
                                    // under this ID is accepted. The same holds for popUpBg,
                                    // seekbarBgView, line2, spinnerBg5 and spinnerBgAd below.
                                    View line1 = PreferencesUtils.findChildViewById(viewFromLayout, 2131296423);
                                    if (line1 != null) {
                                        resId = 2131296424;
                                        TextView lineTxt1 = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296424);
                                        if (lineTxt1 != null) {
                                            resId = 2131296425;
                                            // As with the other casts, a view of another class
                                            // under this ID fails the cast to TickerView rather
                                            // than the null check.
                                            TickerView linetext1_num = (TickerView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296425);
                                            if (linetext1_num != null) {
                                                resId = 2131296465;
                                                View popUpBg = PreferencesUtils.findChildViewById(viewFromLayout, 2131296465);
                                                if (popUpBg != null) {
                                                    resId = 2131296466;
                                                    TextView popAmount = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296466);
                                                    if (popAmount != null) {
                                                        resId = 2131296467;
                                                        TickerView popup_amount_text = (TickerView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296467);
                                                        if (popup_amount_text != null) {
                                                            resId = 2131296468;
                                                            TextView popupTxt = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296468);
                                                            if (popupTxt != null) {
                                                                resId = 2131296539;
                                                                // hEnd and hStart, and vEnd and vStart further down,
                                                                // are all passed to the binding, so the layout has
                                                                // to declare all four guidelines as children of the
                                                                // inflated tree.
                                                                Guideline hEnd = (Guideline) PreferencesUtils.findChildViewById(viewFromLayout, 2131296539);
                                                                if (hEnd != null) {
                                                                    resId = 2131296540;
                                                                    Guideline hStart = (Guideline) PreferencesUtils.findChildViewById(viewFromLayout, 2131296540);
                                                                    if (hStart != null) {
                                                                        resId = 2131296542;
                                                                        View seekbarBgView = PreferencesUtils.findChildViewById(viewFromLayout, 2131296542);
                                                                        if (seekbarBgView != null) {
                                                                            resId = 2131296564;
                                                                            TextView spaceRemark = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296564);
                                                                            if (spaceRemark != null) {
                                                                                resId = 2131296569;
                                                                                TextView top_hint = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296569);
                                                                                if (top_hint != null) {
                                                                                    resId = 2131296580;
                                                                                    ImageView val_add = (ImageView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296580);
                                                                                    if (val_add != null) {
                                                                                        // The root is cast here, in the middle of the chain,
                                                                                        // not right after inflation. If the layout root were
                                                                                        // not a ConstraintLayout, this would throw
                                                                                        // ClassCastException only after the earlier lookups
                                                                                        // had run. That failure is not reported through
                                                                                        // resId.
                                                                                        ConstraintLayout root = (ConstraintLayout) viewFromLayout;
                                                                                        resId = 2131296637;
                                                                                        ImageView backgroundImage = (ImageView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296637);
                                                                                        if (backgroundImage != null) {
                                                                                            resId = 2131296728;
                                                                                            TextView circumference1 = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296728);
                                                                                            if (circumference1 != null) {
                                                                                                resId = 2131296730;
                                                                                                View line2 = PreferencesUtils.findChildViewById(viewFromLayout, 2131296730);
                                                                                                if (line2 != null) {
                                                                                                    resId = 2131296731;
                                                                                                    TextView lineTxt2 = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296731);
                                                                                                    if (lineTxt2 != null) {
                                                                                                        resId = 2131296732;
                                                                                                        TickerView linetext2_num = (TickerView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296732);
                                                                                                        if (linetext2_num != null) {
                                                                                                            resId = 2131296742;
                                                                                                            ImageView seekBarSpace = (ImageView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296742);
                                                                                                            if (seekBarSpace != null) {
                                                                                                                resId = 2131296748;
                                                                                                                SeekBar seekbarRuler = (SeekBar) PreferencesUtils.findChildViewById(viewFromLayout, 2131296748);
                                                                                                                if (seekbarRuler != null) {
                                                                                                                    resId = 2131296749;
                                                                                                                    // spaceSelection is the ConstraintLayout that
                                                                                                                    // AddRingViewCoroutine adds the ring into and clones
                                                                                                                    // constraints from. Its ID is the target of all four
                                                                                                                    // of the ring's connections there.
                                                                                                                    ConstraintLayout spaceSelection = (ConstraintLayout) PreferencesUtils.findChildViewById(viewFromLayout, 2131296749);
                                                                                                                    if (spaceSelection != null) {
                                                                                                                        resId = 2131296753;
                                                                                                                        ProgressBar adLoader = (ProgressBar) PreferencesUtils.findChildViewById(viewFromLayout, 2131296753);
                                                                                                                        if (adLoader != null) {
                                                                                                                            resId = 2131296754;
                                                                                                                            // innerconstraintLayout is the ConstraintLayout that
                                                                                                                            // InflateXmlCoroutine animates with a delayed
                                                                                                                            // transition and adds the ruler into. Its presence
                                                                                                                            // is required for that coroutine as well as for the
                                                                                                                            // binding.
                                                                                                                            ConstraintLayout innerconstraintLayout = (ConstraintLayout) PreferencesUtils.findChildViewById(viewFromLayout, 2131296754);
                                                                                                                            if (innerconstraintLayout != null) {
                                                                                                                                resId = 2131296778;
                                                                                                                                // A FragmentContainerView is required under this ID.
                                                                                                                                // If the layout declares a different container class
                                                                                                                                // there, the cast fails before the null check.
                                                                                                                                FragmentContainerView nav_host_fragment_activity_main = (FragmentContainerView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296778);
                                                                                                                                if (nav_host_fragment_activity_main != null) {
                                                                                                                                    resId = 2131296780;
                                                                                                                                    ImageView removeImageCrossMark = (ImageView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296780);
                                                                                                                                    if (removeImageCrossMark != null) {
                                                                                                                                        resId = 2131296790;
                                                                                                                                        TextView removeImageText = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296790);
                                                                                                                                        if (removeImageText != null) {
                                                                                                                                            resId = 2131296791;
                                                                                                                                            RecyclerView rvImageCollection = (RecyclerView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296791);
                                                                                                                                            if (rvImageCollection != null) {
                                                                                                                                                resId = 2131296792;
                                                                                                                                                ConstraintLayout spaceBackCol = (ConstraintLayout) PreferencesUtils.findChildViewById(viewFromLayout, 2131296792);
                                                                                                                                                if (spaceBackCol != null) {
                                                                                                                                                    resId = 2131296793;
                                                                                                                                                    ProgressBar spinner = (ProgressBar) PreferencesUtils.findChildViewById(viewFromLayout, 2131296793);
                                                                                                                                                    if (spinner != null) {
                                                                                                                                                        resId = 2131296794;
                                                                                                                                                        View spinnerBg5 = PreferencesUtils.findChildViewById(viewFromLayout, 2131296794);
                                                                                                                                                        if (spinnerBg5 != null) {
                                                                                                                                                            resId = 2131296795;
                                                                                                                                                            View spinnerBgAd = PreferencesUtils.findChildViewById(viewFromLayout, 2131296795);
                                                                                                                                                            if (spinnerBgAd != null) {
                                                                                                                                                                resId = 2131296869;
                                                                                                                                                                TextView spinnerTextAd = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296869);
                                                                                                                                                                if (spinnerTextAd != null) {
                                                                                                                                                                    TextView textView3 = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296896);
                                                                                                                                                                    // Optional, like the earlier unchecked lookup: not
                                                                                                                                                                    // tested, and it may reach the binding as null.
                                                                                                                                                                    // resId still holds the last required ID here.
                                                                                                                                                                    TextView textView4 = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296897);
                                                                                                                                                                    resId = 2131296898;
                                                                                                                                                                    TextView textView5 = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296898);
                                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                                        resId = 2131296904;
                                                                                                                                                                        TextView textView6 = (TextView) PreferencesUtils.findChildViewById(viewFromLayout, 2131296904);
                                                                                                                                                                        if (textView6 != null) {
                                                                                                                                                                            resId = 2131296906;
                                                                                                                                                                            // vEnd and vStart are the last required lookups.
                                                                                                                                                                            // Once both are found nothing further can stop the
                                                                                                                                                                            // chain, because the remaining lookup is optional.
                                                                                                                                                                            Guideline vEnd = (Guideline) PreferencesUtils.findChildViewById(viewFromLayout, 2131296906);
                                                                                                                                                                            if (vEnd != null) {
                                                                                                                                                                                resId = 2131296907;
                                                                                                                                                                                Guideline vStart = (Guideline) PreferencesUtils.findChildViewById(viewFromLayout, 2131296907);
                                                                                                                                                                                if (vStart != null) {
                                                                                                                                                                                    // viewI is read after the final required check and
                                                                                                                                                                                    // goes into the binding whether or not it is null.
                                                                                                                                                                                    ConstraintLayout viewI = (ConstraintLayout) PreferencesUtils.findChildViewById(viewFromLayout, 2131296908);
                                                                                                                                                                                    // Reached only when every required test above
                                                                                                                                                                                    // passed. Arguments are positional, and many share a
                                                                                                                                                                                    // type: several TextView, View, ConstraintLayout and
                                                                                                                                                                                    // Guideline values. Swapping two of the same type
                                                                                                                                                                                    // would still compile but bind the wrong views, so
                                                                                                                                                                                    // the order has to follow the FragmentMainBinding
                                                                                                                                                                                    // constructor. root is the inflated view itself,
                                                                                                                                                                                    // cast earlier.
                                                                                                                                                                                    return new FragmentMainBinding(root, backSpaceBtn, calBtn, cart_Btn,
                                                                                                                                                                                            crossBtn, fab_add, info_ring, line1, linetext1_num,
                                                                                                                                                                                            popUpBg, popup_amount_text, hEnd, hStart,
                                                                                                                                                                                            seekbarBgView, circumference1, line2, linetext2_num, seekbarRuler,
                                                                                                                                                                                            spaceSelection, adLoader, innerconstraintLayout, rvImageCollection, spinner,
                                                                                                                                                                                            spinnerBg5, spinnerBgAd, spinnerTextAd, textView4,
                                                                                                                                                                                            vEnd, vStart, viewI, top_hint);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only by falling out of the nest after a required lookup returned null, because
        // the success path returns inside it. getResourceName turns resId into a full
        // package:type/entry name. If the ID were not a known resource, it would throw
        // Resources.NotFoundException, which would replace the intended NullPointerException.
        String missingId = viewFromLayout.getResources().getResourceName(resId);
        // The message is the fixed prefix followed by that resource name. A missing required view
        // therefore surfaces as a NullPointerException naming its ID, rather than as a null field
        // in the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Forwards the function-reference metadata unchanged to FunctionReferenceImpl. The shown code
     * calls it once, to build INFLATER.
     */
    public FragmentMainBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
