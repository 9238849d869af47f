/*
 * Holds a mutable host name and port pair that can travel through an Android Parcel and be turned
 * into a java.net socket address. CREATOR rebuilds instances through the Parcel constructor, which
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.albetor.sdk.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class Address implements Parcelable {
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Address> CREATOR;

    private String host;
    private int port;

    static {
        CREATOR = new AddressCreator();
    }

    private static final class AddressCreator implements Parcelable.Creator<Address> {
        private static Address fromParcel(Parcel in) {
            return new Address(in);
        }

        private static Address[] newAddressArray(int size) {
            return new Address[size];
        }

        @Override
        public final Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public final Address[] newArray(int size) {
            return new Address[size];
        }
    }

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Reads the host string first and then the port, matching writeToParcel; changing the order on
     * only one side would misread the parcel.
     */
    public Address(Parcel in) {
        host = in.readString();
        port = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * InetSocketAddress tries to resolve the host name here, so this can block on DNS; a port
     * outside 0 to 65535 makes it throw IllegalArgumentException.
     */
    public SocketAddress toSocketAddress() {
        return new InetSocketAddress(getHost(), getPort());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order (string, then int) must stay in step with the Parcel constructor.
        dest.writeString(host);
        dest.writeInt(port);
    }
}
