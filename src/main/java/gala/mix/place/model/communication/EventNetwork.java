/*
 * Carries one connection flag, set at construction and readable within this package.
 */
package gala.mix.place.model.communication;

/**
 * Posted on the pedometer's RxBus when the network comes or goes.
 */
public class EventNetwork {
    boolean isConnected;

    public EventNetwork(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
