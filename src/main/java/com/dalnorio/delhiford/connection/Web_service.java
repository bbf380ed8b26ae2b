package com.dalnorio.delhiford.connection;

/**
 * Callers only construct it; the requests themselves go through Web_service_new.
 */
public class Web_service {
}
