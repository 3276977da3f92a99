/*
 * Declares an empty class with no fields or methods.
 */
package com.talvetra.utils.device;

public class Command {
}
