package com.dalnorio.delhiford.host;

import dealerstub.DealerServer;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric, the app's host here, with the dealer's web services (the stand-in in stubs/server)
 * started on this machine first, outside the sandbox, when they are not already running.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        DealerServer.ensureRunning();
    }
}
