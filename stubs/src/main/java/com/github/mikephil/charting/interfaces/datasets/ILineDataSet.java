// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting isn't served here): LineDataSet is its
// only kind here.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
