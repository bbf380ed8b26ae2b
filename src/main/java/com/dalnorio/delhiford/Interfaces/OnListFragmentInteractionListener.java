/*
 * Listener that takes an untyped Object item, so implementers must cast it themselves.
 */
package com.dalnorio.delhiford.Interfaces;

public interface OnListFragmentInteractionListener {
    void onListFragmentInteraction(Object item);
}
