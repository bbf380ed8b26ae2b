/*
 * Wraps a single InetAddress so it can be passed where a ValueFunction is expected; getValue
 * returns exactly the address given to the constructor, null included.
 */
package com.koushikdutta.async;

import com.koushikdutta.async.callback.ValueFunction;

import java.net.InetAddress;

/**
 * Holds one InetAddress; getValue returns that same address.
 */
public final class InetAddressValue implements ValueFunction {
    private final InetAddress address;

    public InetAddressValue(InetAddress address) {
        this.address = address;
    }

    @Override
    public final Object getValue() {
        return address;
    }
}
