/*
 * Extends the Android AbsSavedState so a view's saved state can carry extra Bundles keyed by
 * string. Callers add entries to the public states map before the state is written. writeToParcel
 * writes the super state, then the entry count, then all keys as one string array, then all
 * bundles as one typed array. The private constructor reads them back in that exact order, and it
 * uses the count to size the arrays first. CREATOR is a ClassLoaderCreator, so the framework can
 * pass a class loader through to the super state.
 */
package ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that keeps extra named {@link Bundle}s next to the super state.
 */
public class ExtendableSavedState extends AbsSavedState {
    /**
     * Public and mutable, so callers put and get bundles here directly. Its key order at write
     * time fixes the order in the parcel.
     */
    public final SimpleArrayMap<String, Bundle> states;

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count must be read first because readStringArray and readTypedArray fill arrays that
        // already have the right length. A wrong length makes them throw instead of reading.
        final int size = source.readInt();

        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);

        // Keys and bundles at the same index were written as pairs, so index i rebuilds entry i.
        // Because the keys came from a map they are unique, and put never overwrites. A count of 0
        // yields an empty map.
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    /**
     * Starts with an empty map. Entries are added afterwards through states.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        // The identity hash in hex tells instances apart in logs, for example
        // ExtendableSavedState{1b6d3586 states={...}}.
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super state has to be written first because the reading constructor passes the
        // parcel to super before reading anything of its own.
        super.writeToParcel(dest, flags);

        final int size = states.size();
        dest.writeInt(size);

        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // keyAt(i) and valueAt(i) share an index, so key i and bundle i stay a pair in the two
        // parallel arrays.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        // The flags argument is 0 here, not the caller's flags.
        dest.writeTypedArray(states, 0);
    }

    /**
     * Implementing ClassLoaderCreator lets the framework call the two-argument overload with a
     * loader for the super state's classes.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel source) {
                    // The plain overload passes a null loader to the same constructor.
                    return new ExtendableSavedState(source, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}
