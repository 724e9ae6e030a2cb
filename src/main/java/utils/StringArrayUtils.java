/*
 * Builds new String arrays and never changes the input: one adds a value at the end, the other
 * filters out listed values and keeps the order of the rest.
 */
package utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringArrayUtils {
    // a new array with value at the end; a null array counts as empty
    public static String[] append(String[] array, String value) {
        String[] base = array == null ? new String[0] : array;
        // copyOf adds one slot holding null, which the next line fills: {"a"} plus "b" gives {"a",
        // "b"}.
        String[] result = Arrays.copyOf(base, base.length + 1);
        result[base.length] = value;
        return result;
    }

    // a new array without the elements equal to any of values
    public static String[] remove(String[] array, String[] values) {
        // Matching uses equals and drops every occurrence: removing {"a"} from {"a", "b", "a"}
        // gives {"b"}. Unlike append, a null array throws here.
        List<String> dropped = Arrays.asList(values);
        List<String> kept = new ArrayList<>();
        for (String element : array) {
            if (!dropped.contains(element)) kept.add(element);
        }
        return kept.toArray(new String[0]);
    }
}
