package com.koushikdutta.async;

import com.koushikdutta.async.callback.ValueFunction;

import java.net.InetAddress;

/**
 * Holds one InetAddress; getValue returns that same address.
 */
public final class i implements ValueFunction {
    private final InetAddress a;

    public i(InetAddress address) {
        this.a = address;
    }

    @Override
    public final Object getValue() {
        InetAddress address = this.a;
        return address;
    }
}
