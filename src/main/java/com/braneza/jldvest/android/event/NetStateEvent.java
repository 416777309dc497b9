package com.braneza.jldvest.android.event;

/**
 * Posted on the bus with whether the network can be reached.
 */
public class NetStateEvent {
    private final boolean connection;

    public NetStateEvent(boolean connection) {
        this.connection = connection;
    }

    public boolean isConnection() {
        return connection;
    }
}
