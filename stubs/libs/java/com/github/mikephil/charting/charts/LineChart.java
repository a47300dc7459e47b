package com.github.mikephil.charting.charts;
public class LineChart extends BarLineChartBase<com.github.mikephil.charting.data.LineData> { public LineChart(android.content.Context c, android.util.AttributeSet a){super(c,a);} protected void onLayout(boolean a,int b,int c,int d,int e){} }
