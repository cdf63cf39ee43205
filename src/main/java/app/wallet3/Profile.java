/*
 * Settings target backed by an insertion-ordered string map. toMap returns the same map instance
 * the object was built with, so changes made through it show here. Equality, hashing and text all
 * come from the map's contents, so two profiles with equal entries are equal whatever the
 * insertion order.
 */
package app.wallet3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Profile implements SettingsTarget {
    public final LinkedHashMap<String, String> values;

    public Profile(LinkedHashMap<String, String> values) {
        this.values = values;
    }

    @Override
    public final Map toMap() {
        return values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Profile) {
                Profile profile = (Profile) other;
                if (values.equals(profile.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Profile(values=" + values + ")";
    }
}
