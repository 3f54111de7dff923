/*
 * Supplies an array of degree values for an integer sweep angle and a float sum.
 */
package com.ats.android.util.ui.arcnew;

public interface IDegreeProvider {
	public float[] getDegrees(int sweepAngle, float sumValue);
}
