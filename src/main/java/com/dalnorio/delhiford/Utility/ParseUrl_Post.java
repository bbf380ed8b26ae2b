/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalnorio.delhiford.Utility;

public class ParseUrl_Post {
}
