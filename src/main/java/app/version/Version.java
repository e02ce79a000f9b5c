/*
 * Holds a version number built from any count of ints. The first three become major, minor and
 * patch, with -1 for any missing position, and the rest go into extraDigits. toString prints the
 * leading components up to the first -1. isAtLeast compares major, then minor, then patch.
 * isCompatibleWith treats major 0 as needing an exact minor match. Equality needs the same runtime
 * class and the same four components, and hashCode mixes those same four, so equal versions hash
 * alike.
 */
package app.version;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.j_2;
import kotlin.collections.q_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class Version {
    /**
     * Holds the array exactly as it was passed to the constructor; toString reads it.
     */
    public final int[] digits;
    /**
     * Components after the third, or an empty list when there are three or fewer.
     */
    public final List<Integer> extraDigits;
    public final int major;
    public final int minor;
    public final int patch;

    public String toString() {
        // Joins the leading components up to the first unset one (-1)
        int[] numbers = this.digits;
        ArrayList<Integer> known = new ArrayList<>();
        int index = 0;

        for(int length = numbers.length; index < length; ++index) {
            int number = numbers[index];
            if (number != -1) {
                known.add(number);
            } else {
                break;
            }
        }
        // For 1, 4, -1, 2 only 1 and 4 are kept, giving "1.4"; no components, or a first value of
        // -1, gives "unknown".
        return known.isEmpty() ? "unknown" : q_2.z0(known, ".", null, null, 0, null, null, 62);

    }

    /**
     * For version 1.4.2, a check against 1.4.0 passes, one against 1.5.0 fails, and one against
     * 0.9.9 passes because the major is higher; extraDigits are ignored.
     */
    public final boolean isAtLeast(int major, int minor, int patch) {
        boolean result = true;
        if (this.major <= major ) {
            if (this.major < major) {
                result = false;
            } else if (this.minor <= minor ) {
                if (this.minor < minor) {
                    result = false;
                } else if (this.patch < patch) {
                    result = false;
                }
            }
        }
        return result;
    }

    public final boolean isCompatibleWith(Version ourVersion) {
        Intrinsics.e(ourVersion, "ourVersion");
        boolean compatible;
        // Under major 0, a 0.3 version matches only an ourVersion of 0.3; otherwise 1.2 is
        // compatible with 1.2 through 1.x but not with 1.1 or 2.0.
        if (this.major == 0) {
            if (ourVersion.major == 0 && this.minor == ourVersion.minor) {
                compatible = true;
            } else {
                compatible = false;
            }
        } else if (this.major == ourVersion.major && this.minor <= ourVersion.minor) {
            compatible = true;
        } else {
            compatible = false;
        }

        return compatible;
    }

    public boolean equals(Object other) {
        // Comparing runtime classes means two different subclasses with identical numbers are
        // never equal.
        if (other != null && Intrinsics.a(this.getClass(), other.getClass())) {
            int major = this.major;
            Version otherVersion = (Version)other;
            if (major == otherVersion.major && this.minor == otherVersion.minor && this.patch == otherVersion.patch && Intrinsics.a(this.extraDigits, otherVersion.extraDigits)) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        int result = this.major;
        result = 31 * result + this.minor + result;
        result = 31 * result + this.patch + result;
        result = 31 * result + this.extraDigits.hashCode() + result;
        return result;
    }

    public Version(int... numbers) {
        super();
        Intrinsics.e(numbers, "numbers");

        this.digits = numbers;
        // A position past the end yields null, stored as -1, so a Version built from just 1 has
        // minor and patch both -1.
        Integer value = j_2.I(numbers, 0);
        this.major = value != null ? value : -1;
        value = j_2.I(numbers, 1);
        this.minor = value != null ? value : -1;
        value = j_2.I(numbers, 2);
        this.patch = value != null ? value : -1;
        List rest;
        if (numbers.length > 3) {
            Intrinsics.e(numbers, "$this$asList");
            // For 1, 2, 3, 4, 5 this takes the elements from index 3 onward, giving [4, 5].
            rest = q_2.Q0((Iterable)(new kotlin.collections.h_2(numbers)).subList(3, numbers.length));
        } else {
            rest = EmptyList.n;
        }

        this.extraDigits = rest;
    }
}
