/*
 * Parses file names for a "base(n).ext" copy-numbering scheme. One helper splits the extension off
 * at the last dot, and the other removes a trailing "(n)" copy marker. PATTERN is public so
 * callers can read the copy number itself.
 */
package app.media;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import intrinsics.Intrinsics;
import kotlin.Pair;

public abstract class FileNameParser {
    
    // The copy number of a trailing "(n)" with its ")" but without the "(".
    public static final Regex PATTERN = new Regex("(?<=\\()\\s*\\d+\\s*\\)$");

    public static String stripCopySuffix(String fileName) {
        // Example: "photo (2)" matches "2)", the cut at the last "(" leaves "photo ", and trimming
        // gives "photo". A name without a trailing marker is returned as it is, untrimmed.
        MatchResult match = PATTERN.find(fileName, 0);
        if (match != null) {
            String group = match.getValue();
            Intrinsics.checkNotNullExpressionValue("group(...)", group);
            if (group.length() > 0) {
                // Cuts the name before the last "(", and trims only in this branch.
                int index = fileName.lastIndexOf("(");
                if (index != -1) {
                    int i = index;
                    int length = fileName.length();
                    if (length >= i) {
                        // Keeps only the characters before the "("; the other two appended pieces
                        // are empty.
                        fileName = new StringBuilder().append(fileName, 0, i).append((CharSequence)"").append(fileName, length, fileName.length()).toString();
                    } else {
                        throw new IndexOutOfBoundsException("End index (" + length + ") is less than start index (" + i + ").");
                    }
                }
                fileName = StringsKt.trim((CharSequence) fileName).toString();
            }
            return fileName;
        }
        return fileName;
    }

    public static Pair splitExtension(String fileName) {
        int index = fileName.lastIndexOf(".");
        // Index -1 (no dot) and index 0 (a leading dot, as in ".hidden") both fall through to an
        // empty extension.
        if (index < fileName.length() && index > 0) {
            String base = fileName.substring(0, index);
            Intrinsics.checkNotNullExpressionValue("substring(...)", base);
            // The extension keeps its dot: "a.tar.gz" gives "a.tar" and ".gz", and "name." gives
            // "name" and ".".
            String extension = fileName.substring(index);
            Intrinsics.checkNotNullExpressionValue("substring(...)", extension);
            return new Pair(base, extension);
        }
        return new Pair(fileName, "");
    }
}
