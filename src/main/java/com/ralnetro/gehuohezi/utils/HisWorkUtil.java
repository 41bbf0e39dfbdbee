/*
 * Declares an empty utility class with no fields or methods.
 */
package com.ralnetro.gehuohezi.utils;

public class HisWorkUtil {
}
