package com.galravan.cmcclib;

/**
 * Declares no fields or methods; the listeners read JSONObject directly.
 */
public class JsonTokenResult {
}
