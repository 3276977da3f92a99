package com.talvetra.mwc.sdk.modules.canvas;

import java.util.Comparator;

/**
 * Ascending order. Float.compareTo puts -0.0 before 0.0 and NaN after every other value.
 */
public class CanvasGradient$1 implements Comparator<Float> {
	@Override
	public int compare(Float left1, Float right1) {
		return left1.compareTo(right1);
	}
}
