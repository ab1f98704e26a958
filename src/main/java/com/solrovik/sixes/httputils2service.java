package com.solrovik.sixes;

/**
 * Named only as a field type by the other modules; it holds nothing.
 */
public class httputils2service {
}
