/*
 * Builds the settings screen's view binding from a LayoutInflater. invoke inflates one layout,
 * looks up each required child view by id in a fixed order, and passes the views it found, with
 * the root, to the FragmentSettingsBinding constructor. The lookups are nested, so the first
 * absent view ends the search. missingId is written just before each lookup, so it names that
 * absent view in the NullPointerException thrown at the end. The class is a Kotlin function
 * reference to FragmentSettingsBinding.inflate, so the shared INFLATER instance can be handed to
 * code that expects a one-argument Kotlin function.
 */
package app.ads.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import databinding.FragmentSettingsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import utils.PreferencesUtils;

/**
 * Extending FunctionReferenceImpl gives the object the reflective owner, name and signature of the
 * referenced method, while the actual inflation happens in invoke.
 */
public final class SettingsBindingInflater extends FunctionReferenceImpl implements Function1 {
	/**
	 * Arity 1 matches the one LayoutInflater argument of invoke. The two strings give the target
	 * method's name and its JVM signature.
	 */
	public static final SettingsBindingInflater INFLATER = new SettingsBindingInflater(1, FragmentSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lavinya/tech/quarevio/databinding/FragmentSettingsBinding;", 0);

	/**
	 * Forwards all five values to FunctionReferenceImpl unchanged; INFLATER passes flags 0.
	 */
	public SettingsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object obj) {
		LayoutInflater layoutInflater = (LayoutInflater) obj;
		// With no parent and attachToRoot false, the call returns the layout's own root
		// unattached, so the caller decides where it goes. That root must be a ScrollView, because
		// the constructor call at the end casts it to one.
		View inflate = layoutInflater.inflate(2131492919, null, false);
		// Each lookup records its id first, so a missing view is reported by name
		int missingId = 2131296351;
		// Each lookup sits inside the previous one's null check, so views are checked strictly in
		// this order. A later lookup runs only when every earlier view was found.
		ConstraintLayout actionRow13 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296351);
		if (actionRow13 != null) {
			missingId = 2131296352;
			// Some views, like this one, are only checked for presence and their reference is not
			// kept, yet the layout must still contain them or inflation fails.
			if (((TextView) PreferencesUtils.findViewById(inflate, 2131296352)) != null) {
				missingId = 2131296353;
				if (((ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296353)) != null) {
					missingId = 2131296354;
					// If a view is found but belongs to a different class than the cast expects,
					// invoke throws ClassCastException instead of the missing-view error.
					TextView customAppAdStatus = (TextView) PreferencesUtils.findViewById(inflate, 2131296354);
					if (customAppAdStatus != null) {
						missingId = 2131296363;
						ConstraintLayout actionRow1 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296363);
						if (actionRow1 != null) {
							missingId = 2131296388;
							MaterialCardView actionRow0 = (MaterialCardView) PreferencesUtils.findViewById(inflate, 2131296388);
							if (actionRow0 != null) {
								missingId = 2131296451;
								ConstraintLayout actionRow2 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296451);
								if (actionRow2 != null) {
									missingId = 2131296469;
									if (((ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296469)) != null) {
										missingId = 2131296472;
										ConstraintLayout actionRow3 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296472);
										if (actionRow3 != null) {
											missingId = 2131296478;
											TextView valueText = (TextView) PreferencesUtils.findViewById(inflate, 2131296478);
											if (valueText != null) {
												missingId = 2131296479;
												TextView themeValueText = (TextView) PreferencesUtils.findViewById(inflate, 2131296479);
												if (themeValueText != null) {
													missingId = 2131296531;
													if (((TextView) PreferencesUtils.findViewById(inflate, 2131296531)) != null) {
														missingId = 2131296532;
														ConstraintLayout actionRow4 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296532);
														if (actionRow4 != null) {
															missingId = 2131296539;
															if (((Guideline) PreferencesUtils.findViewById(inflate, 2131296539)) != null) {
																missingId = 2131296540;
																if (((Guideline) PreferencesUtils.findViewById(inflate, 2131296540)) != null) {
																	missingId = 2131296543;
																	ConstraintLayout hiddenAppSuggestion = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296543);
																	if (hiddenAppSuggestion != null) {
																		missingId = 2131296544;
																		ConstraintLayout hiddenDimensions = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296544);
																		if (hiddenDimensions != null) {
																			missingId = 2131296545;
																			ConstraintLayout hiddenTheme = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296545);
																			if (hiddenTheme != null) {
																				missingId = 2131296561;
																				ConstraintLayout actionRow5 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296561);
																				if (actionRow5 != null) {
																					missingId = 2131296586;
																					ConstraintLayout actionRow6 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296586);
																					if (actionRow6 != null) {
																						missingId = 2131296628;
																						ConstraintLayout actionRow7 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296628);
																						if (actionRow7 != null) {
																							missingId = 2131296635;
																							if (((TextView) PreferencesUtils.findViewById(inflate, 2131296635)) != null) {
																								missingId = 2131296636;
																								ConstraintLayout actionRow8 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296636);
																								if (actionRow8 != null) {
																									missingId = 2131296638;
																									// This is the FrameLayout that SettingsObserver
																									// later clears and fills with the rendered native
																									// ad.
																									FrameLayout nativeAdContainer = (FrameLayout) PreferencesUtils.findViewById(inflate, 2131296638);
																									if (nativeAdContainer != null) {
																										missingId = 2131296779;
																										if (((ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296779)) != null) {
																											missingId = 2131296780;
																											if (((ImageView) PreferencesUtils.findViewById(inflate, 2131296780)) != null) {
																												missingId = 2131296784;
																												ConstraintLayout actionRow9 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296784);
																												if (actionRow9 != null) {
																													missingId = 2131296846;
																													if (((TextView) PreferencesUtils.findViewById(inflate, 2131296846)) != null) {
																														missingId = 2131296863;
																														ConstraintLayout actionRow10 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296863);
																														if (actionRow10 != null) {
																															missingId = 2131296867;
																															if (((TextView) PreferencesUtils.findViewById(inflate, 2131296867)) != null) {
																																missingId = 2131296869;
																																if (((TextView) PreferencesUtils.findViewById(inflate, 2131296869)) != null) {
																																	missingId = 2131296870;
																																	if (((TextView) PreferencesUtils.findViewById(inflate, 2131296870)) != null) {
																																		missingId = 2131296888;
																																		ConstraintLayout actionRow11 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296888);
																																		if (actionRow11 != null) {
																																			missingId = 2131296901;
																																			ConstraintLayout actionRow12 = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296901);
																																			if (actionRow12 != null) {
																																				missingId = 2131296906;
																																				if (((Guideline) PreferencesUtils.findViewById(inflate, 2131296906)) != null) {
																																					missingId = 2131296907;
																																					if (((Guideline) PreferencesUtils.findViewById(inflate, 2131296907)) != null) {
																																						missingId = 2131296922;
																																						if (((ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296922)) != null) {
																																							// Reached only when every lookup succeeded. The
																																							// arguments are positional, so they must follow the
																																							// FragmentSettingsBinding constructor's parameter
																																							// order; the binding receives the ScrollView root
																																							// and 21 child views.
																																							return new FragmentSettingsBinding((ScrollView) inflate, actionRow13, customAppAdStatus, actionRow1, actionRow0, actionRow2, actionRow3, valueText, themeValueText, actionRow4, hiddenAppSuggestion, hiddenDimensions, hiddenTheme, actionRow5, actionRow6, actionRow7, actionRow8, nativeAdContainer, actionRow9, actionRow10, actionRow11, actionRow12);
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
		// Control arrives here only after a null lookup, with missingId holding that view's id.
		// For example, if the lookup for 2131296354 returns null, missingId was set to 2131296354
		// just before it, so that id's full resource name goes into the message.
		String resourceName = inflate.getResources().getResourceName(missingId);
		// The failure surfaces as a NullPointerException carrying the resource name, never as a
		// null binding.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
