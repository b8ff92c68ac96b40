package app.media;

import text.MatchResultHolder;
import text.Regex;
import text.StringsUtil;
import text.StringsKt;
import intrinsics.Intrinsics;
import tuples.Pair;

public abstract class FileNameParser {
    
    public static final Regex PATTERN = new Regex();

    /**
     * Returns the name unchanged when PATTERN finds nothing or only an empty match.
     */
    public static String stripCopySuffix(String fileName) {
        MatchResultHolder matchEntire = Regex.find(PATTERN, fileName);
        if (matchEntire != null) {
            String group = matchEntire.matcher.group();
            Intrinsics.checkNotNullExpressionValue("group(...)", group);
            if (group.length() > 0) {
                // Keeps everything up to and including the last "(", and trims only in this
                // branch.
                int index = StringsUtil.lastIndexOf(fileName, "(", 6);
                if (index != -1) {
                    int i = index + 1;
                    int length = fileName.length();
                    if (length >= i) {
                        fileName = new StringBuilder().append(fileName, 0, i).append((CharSequence)"").append(fileName, length, fileName.length()).toString();
                    } else {
                        throw new IndexOutOfBoundsException("End index (" + length + ") is less than start index (" + i + ").");
                    }
                }
                fileName = StringsKt.trim(fileName);
            }
            return fileName;
        }
        return fileName;
    }

    /**
     * The extension keeps its dot: "a.b.png" gives ("a.b", ".png"). A name with no dot, or one
     * whose only dot comes first such as ".hidden", gives (name, "").
     */
    public static Pair splitExtension(String fileName) {
        int index = StringsUtil.lastIndexOf(fileName, ".", 6);
        if (index < fileName.length() && index > 0) {
            String substring = fileName.substring(0, index);
            Intrinsics.checkNotNullExpressionValue("substring(...)", substring);
            String substring2 = fileName.substring(index);
            Intrinsics.checkNotNullExpressionValue("substring(...)", substring2);
            return new Pair(substring, substring2);
        }
        return new Pair(fileName, "");
    }
}
