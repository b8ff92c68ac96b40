/*
 * Turns one map entry into an indented "  name = value" text line, callable as a Kotlin
 * one-argument function through the shared INSTANCE. Byte-array values are printed element by
 * element; other values go through String.valueOf.
 */
package app.dataflow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import intrinsics.Intrinsics;

import java.util.Map;

public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter INSTANCE = new EntryFormatter(1);

    public EntryFormatter(int i) {
        super(i);
    }
    
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        Map.Entry entry = (Map.Entry)obj;
        Intrinsics.checkNotNullParameter("entry", entry);
        Object value = entry.getValue();
        // Byte arrays are expanded because their own toString shows no contents. For example, {1,
        // -2} becomes "[1, -2]" and an empty array becomes "[]".
        if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            Intrinsics.checkNotNullParameter("<this>", bytes);

            StringBuilder sb = new StringBuilder();
            sb.append("[");
            int i = 0;
            for (byte b : bytes) {
                i++;
                // The counter puts ", " before every element except the first.
                if (i > 1) {
                    sb.append((CharSequence)", ");
                }
                sb.append((CharSequence)String.valueOf(b));
            }
            sb.append((CharSequence)"]");
            str = sb.toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", str);
        } else {
            // A null value prints as "null".
            str = String.valueOf(entry.getValue());
        }
        // The key must be an EntryKey, or the cast throws ClassCastException.
        return new StringBuilder("  ").append(((EntryKey)entry.getKey()).name).append(" = ").append(str).toString();
    }
}
