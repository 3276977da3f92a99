/*
 * Empty class with no fields or methods.
 */
package com.talvetra.obvavio;

public class MBase64 {
}
