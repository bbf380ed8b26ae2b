/*
 * Receives the car index that WebServiceCarUtils finds for a beacon id.
 */
package com.dalnorio.delhiford.BeaconScanner;

public interface CarNameCallback {
    public void carIndex(int index);
}
