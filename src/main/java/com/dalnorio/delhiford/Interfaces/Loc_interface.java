/*
 * Single-method listener that receives an android.location.Location from whatever reports it.
 */
package com.dalnorio.delhiford.Interfaces;

import android.location.Location;

public interface Loc_interface {
    void location(Location location);
}
