package com.github.mikephil.charting.charts;
public abstract class Chart<T extends com.github.mikephil.charting.data.ChartData<?>> extends android.view.ViewGroup { public Chart(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
