/*
 * Single-method callback that passes on a string result and may throw JSONException.
 */
package com.dalnorio.delhiford.Interfaces;

import org.json.JSONException;

public interface Callback {

    void result(String result) throws JSONException;
}
