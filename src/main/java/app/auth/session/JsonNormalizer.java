/*
 * Produces a canonical copy of a kotlinx.serialization JsonElement. Object keys are sorted at
 * every depth, arrays keep their order with each item normalized, and primitives come back
 * unchanged unless a non-string number parses to NaN or infinity. normalizeJson is static and
 * reads no instance state; an instance only holds the r5.t_2 value picked by its kind argument.
 */
package app.auth.session;

import app.auth.BoundedList;
import config.JsonConfigAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class JsonNormalizer {
    public final r5.t_2 lazyAdapter;

    /**
     * kind 1 wraps a BoundedList(14) and kind 2 a JsonConfigAction(29). Any other value, including
     * 0 or a negative, wraps a BoundedList(11), and each goes through g0.a_2.E.
     */
    public JsonNormalizer(int kind) {
        this.lazyAdapter = kind != 1 ? kind != 2 ? g0.a_2.E(new BoundedList(11)) : g0.a_2.E(new JsonConfigAction(29)) : g0.a_2.E(new BoundedList(14));
    }

    // Recursively sorts object keys and rejects non-finite numbers.
    public static kotlinx.serialization.json.JsonElement normalizeJson(kotlinx.serialization.json.JsonElement element) {
        if (element instanceof kotlinx.serialization.json.JsonObject) {
            Map entries = u4.y_2.k0((Map) element);
            Iterable keys = (Iterable) entries.keySet();
            Intrinsics.checkNotNullParameter(keys, "<this>");
            List sortedKeys;
            if (keys instanceof Collection) {
                Collection keyCollection = (Collection) keys;
                // Zero or one key needs no sort. Larger sets go through an array and Arrays.sort,
                // which orders Strings by UTF-16 code unit, so "B" precedes "a".
                if (keyCollection.size() <= 1) {
                    sortedKeys = u4.l_2.c1(keys);
                } else {
                    Object[] keyArray = keyCollection.toArray(new Comparable[0]);
                    Comparable[] comparables = (Comparable[]) keyArray;
                    Intrinsics.checkNotNullParameter(comparables, "<this>");
                    if (comparables.length > 1) {
                        Arrays.sort(comparables);
                    }
                    sortedKeys = u4.k_2.Y(keyArray);
                }
            } else {
                sortedKeys = u4.l_2.e1(keys);
                if (((ArrayList) sortedKeys).size() > 1) {
                    Collections.sort(sortedKeys);
                }
            }
            // LinkedHashMap keeps insertion order, so filling it from the sorted keys fixes the
            // output order: keys z, a, m come out as a, m, z.
            LinkedHashMap normalized = new LinkedHashMap(sortedKeys.size());
            Iterator it = sortedKeys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = entries.get(key);
                // Every key came from this same map, so a value is expected; checkNotNull throws
                // if one is null.
                Intrinsics.checkNotNull(value);
                normalized.put(key, normalizeJson((kotlinx.serialization.json.JsonElement) value));
            }
            return new kotlinx.serialization.json.JsonObject(normalized);
        }
        if (element instanceof kotlinx.serialization.json.JsonArray) {
            Iterable iterable = (Iterable) element;
            ArrayList items = new ArrayList(u4.n_2.E0(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                items.add(normalizeJson((kotlinx.serialization.json.JsonElement) iterator.next()));
            }
            return new kotlinx.serialization.json.JsonArray(items);
        }
        if (!(element instanceof kotlinx.serialization.json.JsonPrimitive)) {
            throw new F0.e_2(0);
        }
        kotlinx.serialization.json.JsonPrimitive primitive = (kotlinx.serialization.json.JsonPrimitive) element;
        // Strings and JSON null skip the finite check. When Q4.o_2.Y yields null for the content,
        // the primitive is also returned as it is.
        if (!primitive.isString() && element != kotlinx.serialization.json.JsonNull.INSTANCE) {
            kotlinx.serialization.descriptors.SerialDescriptor primitiveDescriptor = kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();
            Double number = Q4.o_2.Y(primitive.getContent());
            if (number != null) {
                double doubleValue = number;
                // A parsed Infinity or NaN is rejected with a message naming the number and the
                // whole element. Finite numbers pass, and the original element, not a reparsed
                // one, is returned.
                if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
                    throw new IllegalArgumentException("Non-finite numbers (NaN/Infinity) disallowed: " + number + " in "
                            + element);
                }
            }
        }
        return element;
    }
}
