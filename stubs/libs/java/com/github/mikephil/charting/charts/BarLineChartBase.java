package com.github.mikephil.charting.charts;
public abstract class BarLineChartBase<T extends com.github.mikephil.charting.data.ChartData<?>> extends Chart<T> { public BarLineChartBase(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
