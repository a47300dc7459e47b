/*
 * Shows a callout for a tapped point on a trend line chart, with three values from the matching
 * TrendData item and an optional extra text row. getOffsetForDrawingAtPoint places the box below
 * points near the top and above the rest, and shifts it left near the right edge or from mid-width
 * on. draw then traces a white bordered outline with an arrow at the matching corner or centre and
 * draws the layout inside it. refreshContent reads the item at the entry's x from the list given
 * at construction.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.TrendData;
import com.lordevo.inspection.util.KeyboardUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class Home3LineClickMarkerView extends MarkerView {
    public static final int arrowWidth = 20;
    private static final float arrowHeight = 10;
    private static final float strokeWidth = 3;
    private static final float arrowHalf = 10;
    private final TextView riskView;
    private final TextView reportView;
    private final TextView feedbackView;
    private final LinearLayout extraLayout;
    private final TextView extraView;
    /**
     * Read by the entry's x index; when it is null or empty, refreshContent skips all updates.
     */
    private List<TrendData> trends;

    public Home3LineClickMarkerView(Context context, List<TrendData> trends) {
        super(context, R.layout.marker_view_home_3_line_click);
        this.trends = trends;
        riskView = findViewById(R.id.tv_zs);
        reportView = findViewById(R.id.tv_sbl);
        feedbackView = findViewById(R.id.tv_fkl);
        extraLayout = findViewById(R.id.ll_content);
        extraView = findViewById(R.id.tv_content);
    }

    /**
     * Builds fresh paints and a path on each call, paints the fill first and the border second,
     * and restores the canvas to the saved count so the translation stays local.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Paint borderPaint = new Paint();
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setColor(Color.parseColor("#EEEBEE"));
        Paint glowPaint = new Paint();
        glowPaint.setStrokeWidth(arrowHalf);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(Color.parseColor("#FCF9FC"));
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        ViewGroup activity = getChartView();

        float width = getWidth();
        float height = getHeight();
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        Path mClickLine = new Path();
        // Top case: getOffsetForDrawingAtPoint places the box top 20 px below the point, and the
        // arrow tip reaches 10 px above that edge, toward the point.
        if (posY < height + arrowWidth) {
            // 上方绘制箭头
            mClickLine = new Path();
            mClickLine.moveTo(0, 0);
            if (posX > activity.getWidth() - width) {
                mClickLine.lineTo(width - arrowWidth, 0);
                mClickLine.lineTo(width, -arrowHeight);
                mClickLine.lineTo(width, 0);
            } else {
                if (posX > width / 2) {
                    mClickLine.lineTo(width / 2 - arrowHalf, 0);
                    mClickLine.lineTo(width / 2, -arrowHeight);
                    mClickLine.lineTo(width / 2 + arrowHalf, 0);
                } else {
                    mClickLine.lineTo(0, -arrowHeight);
                    mClickLine.lineTo(arrowWidth, 0);
                }
            }
            mClickLine.lineTo(width, 0);
            mClickLine.lineTo(width, height);
            mClickLine.lineTo(0, height);
            mClickLine.lineTo(0, 0);
            mClickLine.offset(offset.x + posX, offset.y + posY);
        } else {
            // 下方绘制箭头
            mClickLine = new Path();
            mClickLine.moveTo(0, 0);
            mClickLine.lineTo(width, 0);
            mClickLine.lineTo(width, height);
            // Bottom case: the box ends arrowWidth plus strokeWidth, 23 px, above the point, and
            // the arrow tip stops 10 px below the box.
            if (posX > activity.getWidth() - width) {
                mClickLine.lineTo(width, height + arrowWidth - arrowHalf);
                mClickLine.lineTo(width - arrowWidth, height);
                mClickLine.lineTo(0, height);
            } else {
                if (posX > width / 2) {
                    mClickLine.lineTo(width / 2 + arrowHalf, height);
                    mClickLine.lineTo(width / 2, height + arrowWidth - arrowHalf);
                    mClickLine.lineTo(width / 2 - arrowHalf, height);
                    mClickLine.lineTo(0, height);
                } else {
                    mClickLine.lineTo(arrowWidth, height);
                    mClickLine.lineTo(0, height + arrowWidth - arrowHalf);
                    mClickLine.lineTo(0, height);
                }
            }
            mClickLine.lineTo(0, 0);
            mClickLine.offset(offset.x + posX, offset.y + posY);
        }
        canvas.drawPath(mClickLine, fillPaint);
        canvas.drawPath(mClickLine, borderPaint);
        // Translating by the same amount the path was offset makes the layout drawn by
        // draw(canvas) land inside the outline.
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);

    }

    /**
     * Example with a 150 wide, 60 high box on a 720 wide chart: posY 70 is within 80, so y = 20;
     * posY 200 gives y = -83. posX 600 exceeds 570, so x = -150; posX 100 exceeds 75, so x = -75;
     * posX 50 leaves x = 0.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        ViewGroup activity = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posY <= height + arrowWidth) {
            offset.y = arrowWidth;// 图的上部
        } else {
            offset.y = -height - arrowWidth - strokeWidth;// 图的下部
        }
        if (posX > activity.getWidth() - width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2) {
                offset.x = -(width / 2);
            }
        }
        return offset;
    }

    /**
     * Returns without calling super.refreshContent when no item exists for the entry, so the box
     * keeps its last text and layout.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if(trends == null){
            return;
        }
        if(trends.size() == 0){
            return;
        }
        int index = (int) e.getX();
        // Example: with 7 items, an entry at x 7.0 gives index 7, past the last index 6, so
        // nothing changes.
        if (index > trends.size() - 1) {
            return;
        }
        // The risk value is shown formatted on its own; the report and feedback values get a
        // percent sign appended.
        riskView.setText(KeyboardUtils.formatDouble(Double.valueOf(trends.get(index).getExptRisk())));
        reportView.setText(KeyboardUtils.formatDouble(Double.valueOf(trends.get(index).getExptReport())) + "%");
        feedbackView.setText(KeyboardUtils.formatDouble(Double.valueOf(trends.get(index).getExptFeedBack())) + "%");
        // TextUtils.isEmpty treats null and an empty string alike, and both hide the extra row.
        if (!TextUtils.isEmpty(trends.get(index).getExtraContent())) {
            extraLayout.setVisibility(VISIBLE);
            extraView.setText(trends.get(index).getExtraContent());
        } else {
            extraLayout.setVisibility(GONE);
        }

        super.refreshContent(e, highlight);
    }

}
