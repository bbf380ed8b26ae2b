package com.dalnorio.delhiford.BeaconScanner;

import com.dalnorio.delhiford.connection.Web_service_new;

/**
 * Posts params to url like Web_service_new, for callers whose result throws nothing.
 */
public class ParseUrl extends Web_service_new {

    public interface Callback {
        void result(String result);
    }

    public ParseUrl(Callback callback, String url, String params) {
        super(null, url, callback::result, params);
    }
}
