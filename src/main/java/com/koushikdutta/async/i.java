package com.koushikdutta.async;

import com.koushikdutta.async.callback.ValueFunction;

import java.net.InetAddress;

/**
 * Holds one InetAddress; getValue passes it to AsyncServer.access$100 and then returns that same
 * address.
 */
public final class i implements ValueFunction {
    private final InetAddress a;

    public i(InetAddress address) {
        this.a = address;
    }

    @Override
    public final Object getValue() {
        InetAddress address = this.a;
        AsyncServer.access$100(address);
        return address;
    }
}
