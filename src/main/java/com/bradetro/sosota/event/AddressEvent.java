/*
 * Holds one address, delivered to EventBus subscribers such as the test's onAddress.
 */
package com.bradetro.sosota.event;

public class AddressEvent {
    public final String address;

    public AddressEvent(String address) {
        this.address = address;
    }
}
