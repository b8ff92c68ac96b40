/*
 * Supplies one of several values on demand, chosen by an integer fixed at construction, so that
 * one Function0 class can back several lazy holders. Each call to invoke runs the chosen branch
 * again: kinds 0, 1 and the default build a new object every time, while kinds 2 and 3 return
 * instances the libraries already share. Keeping the result is up to the caller. SharedInstances
 * does this by passing kind 0 to LazyKt.lazy, whose Lazy runs invoke at most once and then keeps
 * the value.
 */
package providers;

import app.model.RegionFormat;

import com.google.android.gms.ads.VideoOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Creates the value of one of several lazily created objects, selected by {@code kind}.
 */
public final class SwitchSupplier implements Function0 {
    /**
     * Selects which value invoke() returns. Any value outside 0 to 4 falls through to the default
     * branch.
     */
    public final int kind;

    /**
     * No range check is made here, so a kind outside the handled cases is only noticed when invoke
     * reaches its default branch.
     */
    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every case returns, so no branch falls through and each call yields exactly one value.
        switch (kind) {
            case 0: {
                // Video ads set up with these options start muted and request custom playback
                // controls.
                VideoOptions.Builder builder = new VideoOptions.Builder();
                builder.setStartMuted(true);
                builder.setCustomControlsRequested(true);
                return builder.build();
            }
            case 1:
                // Copying the fixed array into a new ArrayList gives a list that can grow or
                // shrink, unlike the fixed-size view that Arrays.asList returns. Each call also
                // builds new RegionFormat objects, so callers never share or change one another's
                // copies. Entries rise steadily by their first, float argument from the first to
                // the last.
                return new ArrayList<>(Arrays.asList(
                        new RegionFormat[] {new RegionFormat(10.72f, "00", "-", "-", "-"), new RegionFormat(11.63f, "0", "-", "-", "36.5"),
                                new RegionFormat(11.84f, "0.25", "-", "-", "37.25"), new RegionFormat(12.04f, "0.5", "A", "-", "37.75"),
                                new RegionFormat(12.24f, "0.75", "A ½", "-", "38.5"), new RegionFormat(12.45f, "1", "B", "1", "39"),
                                new RegionFormat(12.65f, "1.25", "B ½", "-", "39.75"), new RegionFormat(12.85f, "1.5", "C", "-", "40.5"),
                                new RegionFormat(13.06f, "1.75", "C ½", "-", "41"), new RegionFormat(13.26f, "2", "D", "2", "41.75"),
                                new RegionFormat(13.46f, "2.25", "D ½", "-", "42.25"), new RegionFormat(13.67f, "2.5", "E", "3", "43"),
                                new RegionFormat(13.87f, "2.75", "E ½", "-", "43.5"), new RegionFormat(14.07f, "3", "F", "4", "44.25"),
                                new RegionFormat(14.27f, "3.25", "F ½", "5", "44.75"), new RegionFormat(14.48f, "3.5", "G", "-", "45.5"),
                                new RegionFormat(14.68f, "3.75", "G ½", "6", "46"), new RegionFormat(14.88f, "4", "H", "7", "46.75"),
                                new RegionFormat(15.09f, "4.25", "H ½", "-", "47.5"), new RegionFormat(15.29f, "4.5", "I", "8", "48"),
                                new RegionFormat(15.49f, "4.75", "J", "-", "48.75"), new RegionFormat(15.70f, "5", "J ½", "9", "49.25"),
                                new RegionFormat(15.90f, "5.25", "K", "-", "50"), new RegionFormat(16.10f, "5.5", "K ½", "10", "50.5"),
                                new RegionFormat(16.31f, "5.75", "L", "-", "51.25"), new RegionFormat(16.51f, "6", "L ½", "11", "51.75"),
                                new RegionFormat(16.71f, "6.25", "M", "12", "52.5"), new RegionFormat(16.92f, "6.5", "M ½", "13", "53.25"),
                                new RegionFormat(17.12f, "6.75", "N", "-", "53.75"), new RegionFormat(17.32f, "7", "N ½", "14", "54.5"),
                                new RegionFormat(17.53f, "7.25", "O", "-", "55"), new RegionFormat(17.73f, "7.5", "O ½", "15", "55.75"),
                                new RegionFormat(17.93f, "7.75", "P", "-", "56.25"), new RegionFormat(18.14f, "8", "P ½", "16", "57"),
                                new RegionFormat(18.34f, "8.25", "Q", "-", "57.5"), new RegionFormat(18.54f, "8.5", "Q ½", "17", "58.25"),
                                new RegionFormat(18.75f, "8.75", "R", "-", "59"), new RegionFormat(18.95f, "9", "R ½", "18", "59.5"),
                                new RegionFormat(19.15f, "9.25", "S", "-", "60.25"), new RegionFormat(19.35f, "9.5", "S ½", "19", "60.75"),
                                new RegionFormat(19.56f, "9.75", "T", "-", "61.5"), new RegionFormat(19.76f, "10", "T ½", "20", "62"),
                                new RegionFormat(19.96f, "10.25", "U", "21", "62.75"), new RegionFormat(20.17f, "10.50", "U ½", "22", "63.25"),
                                new RegionFormat(20.37f, "10.75", "V", "-", "64"), new RegionFormat(20.57f, "11", "V ½", "23", "64.75"),
                                new RegionFormat(20.78f, "11.25", "W", "-", "65.25"), new RegionFormat(20.98f, "11.50", "W ½", "24", "66"),
                                new RegionFormat(21.18f, "11.75", "X", "-", "66.5"), new RegionFormat(21.39f, "12", "X ½", "25", "67.25"),
                                new RegionFormat(21.59f, "12.25", "Y", "-", "67.75"), new RegionFormat(21.79f, "12.50", "Z", "26", "68.5"),
                                new RegionFormat(22f, "12.75", "Z ½", "-", "69"), new RegionFormat(22.20f, "13", "Z+1", "27", "69.75"),
                                new RegionFormat(22.60f, "13.5", "Z+1 ½", "-", "-")}));
            // Returns the Remote Config instance for the default Firebase app, so repeated calls
            // give back the same object.
            case 2:
                return FirebaseRemoteConfig.getInstance();
            // Unit.INSTANCE is Kotlin's single no-value object, returned where a Function0 must
            // produce something but carries no data.
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Nothing asks for kind 4, and what it made is not known.
                return null;
            // A PublishSubject passes on only the items emitted after a subscriber attaches, so
            // code that needs earlier values must subscribe before anything is emitted.
            default:
                // Any unmatched kind gets a fresh subject.
                return PublishSubject.create();
        }
    }
}
