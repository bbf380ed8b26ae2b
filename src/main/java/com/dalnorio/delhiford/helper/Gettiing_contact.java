package com.dalnorio.delhiford.helper;

/**
 * Old_reviews only constructs it; it holds nothing and does nothing.
 */
public class Gettiing_contact {
}
