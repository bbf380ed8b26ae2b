/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dalnorio.delhiford.sql_helper;

public class Sqlite_Table1_helper {
}
