package com.talvetra.framework.cement;

/**
 * A CementAdapter used as it is.
 */
public class SimpleCementAdapter extends CementAdapter {
}
