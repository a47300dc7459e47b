package com.github.mikephil.charting.charts;
public class HorizontalBarChart extends BarChart { public HorizontalBarChart(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
