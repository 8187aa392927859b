/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.prinevia.dept.util;

public class AliPayUtil {
}
