/*
 * Declares an empty final class with no fields or methods.
 */
package com.welvetia.ifasting.utils;

public final class NumberUtils$$ExternalSyntheticBackportWithForwarding0 {

}
