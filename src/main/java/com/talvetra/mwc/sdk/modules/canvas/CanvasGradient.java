package com.talvetra.mwc.sdk.modules.canvas;

import java.util.Comparator;

/**
 * Declares no fields, so instances carry no gradient data.
 */
public class CanvasGradient {

	/**
	 * Ascending order. Float.compareTo puts -0.0 before 0.0 and NaN after every other value.
	 */
	public static class AscendingComparator implements Comparator<Float> {
		@Override
		public int compare(Float left, Float right) {
			return left.compareTo(right);
		}
	}
}
