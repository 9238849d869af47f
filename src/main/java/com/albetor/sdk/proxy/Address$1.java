package com.albetor.sdk.proxy;

import android.os.Parcel;
import android.os.Parcelable;

final class Address$1 implements Parcelable.Creator {
    private static Address fromParcel(Parcel in) {
        return new Address(in);
    }

    private static Address[] newAddressArray(int size) {
        return new Address[size];
    }

    /**
     * Rebuilds an Address by reading host and then port, the order writeToParcel uses.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        return new Address(in);
    }

    /**
     * Returns an array of the given size with every slot null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new Address[size];
    }
}
