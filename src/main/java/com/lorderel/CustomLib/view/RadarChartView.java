/*
 * Custom Android view that draws a radar chart. It shows a title, a legend of named data sets,
 * concentric polygon rings, spokes, axis labels, and one filled, outlined region per data set.
 * Callers build a Config with the axis names and styling, add data sets through insertCompareData,
 * and pass the Config to setConfig. onSizeChanged fixes the centre and radius. onDraw recomputes
 * the axis count and angle from the Config before the draw steps, and every step reads those
 * shared fields. Colors are resource ids resolved through ContextCompat, and text sizes are dp
 * scaled by screen density.
 */
package com.lorderel.CustomLib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

import java.util.ArrayList;
import java.util.List;

public class RadarChartView extends View {
    private int count; //數據個數
    private float radius; //網格最大半徑
    private float angle; //每個數據之間的角度
    private int centerX; //中心X坐標
    private int centerY; //中心Y坐標
    private int layerCount; //蜘蛛絲層數（多邊形個數）
    /**
     * x and y hold the previous vertex while drawRegion draws a data outline one segment at a
     * time.
     */
    private float x;
    private float y;
    /**
     * First vertex of the current data outline, used for the closing segment.
     */
    private float firstX;
    private float firstY;
    private RadarChartView.Config config;
    private Paint titlePaint = new Paint(); //畫標題
    private Paint polygonPaint;
    private Paint linePaint;
    private Paint regionLinePaint;
    private Paint textPaint;
    private Paint circlePaint;
    private List<RadarChartView.CompareData> compareDataList = new ArrayList();
    private Paint regionColorPaint;
    /**
     * Canvas from the latest onDraw call. drawString and drawStrings draw on it, so they only work
     * once a draw has started.
     */
    private Canvas canvas;

    public RadarChartView(Context context) {
        this(context, (AttributeSet)null);
    }

    public RadarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.titlePaint.setAntiAlias(true);
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.polygonPaint = new Paint();
        this.polygonPaint.setAntiAlias(true);
        this.polygonPaint.setStyle(Paint.Style.STROKE);
        this.polygonPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.pressed_gray));
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.pressed_gray));
        this.regionLinePaint = new Paint();
        this.regionLinePaint.setAntiAlias(true);
        this.regionLinePaint.setStyle(Paint.Style.STROKE);
        this.regionLinePaint.setStrokeWidth(4.0F);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.regionColorPaint = new Paint();
        this.regionColorPaint.setStyle(Paint.Style.FILL);
        this.regionColorPaint.setAntiAlias(true);
    }

    private void drawLines(Canvas canvas) {
        for(int i = 0; i < this.count; ++i) {
            // Index 0 points straight up and later indices go clockwise, because x uses sin and y
            // subtracts cos on a screen where y grows downward. Example: 4 axes give an angle of
            // π/2, so i = 1 ends at (centerX + radius, centerY).
            float x = (float)((double)this.centerX + Math.sin((double)(this.angle * (float)i)) * (double)this.radius);
            float y = (float)((double)this.centerY - Math.cos((double)(this.angle * (float)i)) * (double)this.radius);
            canvas.drawLine((float)this.centerX, (float)this.centerY, x, y, this.linePaint);
        }

    }

    private void drawPolygon(Canvas canvas) {
        Path path = new Path();
        // Rings are evenly spaced. With 7 layers and radius 280, ring i has radius 40·i, and the
        // outermost ring equals radius.
        float r = this.radius / (float)this.layerCount;

        for(int i = 1; i <= this.layerCount; ++i) {
            float curR = r * (float)i;

            for(int j = 0; j < this.count; ++j) {
                if (j == 0) {
                    // Each ring starts at its top vertex, where angle 0 points.
                    path.moveTo((float)this.centerX, (float)this.centerY - curR);
                } else {
                    path.lineTo((float)((double)this.centerX + Math.sin((double)(this.angle * (float)j)) * (double)curR), (float)((double)this.centerY - Math.cos((double)(this.angle * (float)j)) * (double)curR));
                }
            }

            path.close();
            // The path is not reset between rings, so each drawPath also strokes the rings added
            // before it.
            canvas.drawPath(path, this.polygonPaint);
        }

    }

    private void drawRegion(Canvas canvas) {
        // Data values are scaled to radius - r, which is (layerCount - 2)/(layerCount - 1) of the
        // radius. With 7 layers and radius 300, r is 50, so a value of 1.0 lands 250 px from the
        // centre.
        float r = this.radius / (float)(this.layerCount - 1);
        if(this.compareDataList.size() > 0) {
            // Data sets are drawn from last to first, so the one inserted first ends up on top.
            for(int i = this.compareDataList.size() - 1; i >= 0; --i) {
                Path path = new Path();
                this.regionColorPaint.setColor(ContextCompat.getColor(this.getContext(), this.compareDataList.get(i).circleColor));
                this.regionLinePaint.setColor(ContextCompat.getColor(this.getContext(), this.compareDataList.get(i).circleColor));
                for(int j = 0; j < this.count; ++j) {
                    float x;
                    float y;
                    // An axis with no value in this data set gets its vertex at the centre,
                    // because the offset is multiplied by zero.
                    if(j > (this.compareDataList.get(i).percents.size() - 1)) {
                        x = (float)((double)this.centerX + Math.sin((double)(this.angle * (float)j)) * ((double)((this.radius - r) * 0.0F)));
                        y = (float)((double)this.centerY - Math.cos((double)(this.angle * (float)j)) * ((double)((this.radius - r) * 0.0F)));
                    } else {
                        x = (float)((double)this.centerX + Math.sin((double)(this.angle * (float)j)) * (this.compareDataList.get(i).percents.get(j).doubleValue() * (double)(this.radius - r)));
                        y = (float)((double)this.centerY - Math.cos((double)(this.angle * (float)j)) * (this.compareDataList.get(i).percents.get(j).doubleValue() * (double)(this.radius - r)));
                    }

                    if (j == 0) {
                        path.moveTo(x, y);
                        this.firstX = x;
                        this.firstY = y;
                        this.x = x;
                        this.y = y;
                    } else if (j == this.count - 1) {
                        path.lineTo(x, y);
                        canvas.drawLine(this.x, this.y, x, y, this.regionLinePaint);
                        canvas.drawLine(x, y, this.firstX, this.firstY, this.regionLinePaint);
                    } else {
                        path.lineTo(x, y);
                        canvas.drawLine(this.x, this.y, x, y, this.regionLinePaint);
                        this.x = x;
                        this.y = y;
                    }
                }

                path.close();
                // setAlpha must come after the setColor calls above, because setColor also
                // replaces the alpha. The partly transparent fill is drawn over the outline.
                this.regionColorPaint.setAlpha(RadarChartView.Config.getValueBackgroundAlpha(this.config));
                canvas.drawPath(path, this.regionColorPaint);
            }
        }

    }

    private void drawText(Canvas canvas) {
        // This equals radius, so labels sit 25 dp beyond the outer ring.
        float r = this.radius / (float)this.layerCount * (float)this.layerCount;

        for(int i = 0; i < this.count; ++i) {
            float x = (float)((double)this.centerX + Math.sin((double)(this.angle * (float)i)) * ((double)(getDensity(this.getContext()) * 25.0F + r)));
            float y = (float)((double)this.centerY - Math.cos((double)(this.angle * (float)i)) * ((double)(getDensity(this.getContext()) * 25.0F + r)));
            // The top label is moved down by half the paint's current text size, so it sits below
            // the spoke's end.
            if (i == 0) {
                y += this.textPaint.getTextSize() / (float)2;
            }

            this.textPaint.setColor(ContextCompat.getColor(this.getContext(), RadarChartView.Config.getTextColor(this.config)));
            if (RadarChartView.Config.getTextIsBold(this.config)) {
                this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                this.textPaint.setTypeface(Typeface.DEFAULT);
            }

            this.textPaint.setTextSize(getDensity(this.getContext()) * (float) RadarChartView.Config.getTextSize(this.config));
            textPaint.setTextAlign(Paint.Align.CENTER);

            // Item names are read as strings. A name containing "\n" is drawn as several lines
            // going down from y.
            drawString((String)RadarChartView.Config.getItemNames(this.config).get(i), x, y, this.textPaint);
        }

    }

    @SuppressLint("ResourceAsColor")
    private void drawTitle(Canvas canvas) {
        if (RadarChartView.Config.getTitle(this.config) != null) {
            this.titlePaint.setTextSize(getDensity(this.getContext()) * (float)RadarChartView.Config.getTitleTextSize(this.config));
            this.titlePaint.setColor(ContextCompat.getColor(this.getContext(), RadarChartView.Config.getTitleColor(this.config)));
            if (RadarChartView.Config.getTitleIsBold(this.config)) {
                this.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // The title is centred horizontally, 1.5 radius above the chart centre.
            canvas.drawText(RadarChartView.Config.getTitle(this.config), (float)this.centerX, (float)this.centerY - this.radius - this.radius / 2.0F, this.titlePaint);
        }

        if(this.compareDataList.size() > 0) {
            if (RadarChartView.Config.getNameTextIsBold(this.config)) {
                this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            this.textPaint.setTextSize(getDensity(this.getContext()) * (float)RadarChartView.Config.getNameTextSize(this.config));
            Rect rect = new Rect();
            // The height of the first name's bounds sets the marker radius for every legend entry.
            this.textPaint.getTextBounds(this.compareDataList.get(0).compareName, 0, this.compareDataList.get(0).compareName.length(), rect);
            float height = (float)(rect.bottom - rect.top);
            this.textPaint.setTextAlign(Paint.Align.LEFT);
            float textHeight = this.textPaint.getTextSize();
            float x = 0.0F;
            float y = 0.0F;

            // Legend entries run left to right along the top: a coloured circle, then the name 25
            // px to its right. All names share one baseline at textHeight - 5.
            for(int i = 0; i < this.compareDataList.size(); ++i) {
                this.circlePaint.setColor(ContextCompat.getColor(this.getContext(), this.compareDataList.get(i).circleColor));
                float circleRadius = height / 2.0F + 1.0F;
                float circleX;
                if (i == 0) {
                    circleX = x + circleRadius;
                    y += circleRadius;
                    canvas.drawCircle(circleX, y, circleRadius, this.circlePaint);
                } else {
                    // Every marker after the first is placed relative to the previous label's
                    // start. Its offset allows for the previous label's width.
                    circleX = x + (20.0F + circleRadius + Math.max((8.0F + textHeight) * 2.0F, this.textPaint.measureText(this.compareDataList.get(i - 1).compareName)));
                    // Example: with circleRadius 14, textHeight 36 and a previous name 100 px
                    // wide, max(88, 100) = 100, so this marker sits 134 px after the previous
                    // name's start.
                    canvas.drawCircle(circleX, y, circleRadius, this.circlePaint);
                }

                this.textPaint.setColor(ContextCompat.getColor(this.getContext(), this.compareDataList.get(i).textColor));
                x = circleX + 25.0F;
                canvas.drawText(this.compareDataList.get(i).compareName, x, textHeight - 5.0F, this.textPaint);
            }
        }

    }

    /**
     * Pixels per dp; it multiplies the dp sizes stored in Config.
     */
    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Draws text at (x, y). For each "\n"-separated part, it moves down by one text size.
     */
    public void drawString(String string, float x, float y, Paint paint) {
        if (string.contains("\n")) {
            String[] lines = string.split("\n");
            for (String line : lines) {
                canvas.drawText(line, x, y, paint);
                y += paint.getTextSize();
            }
        } else {
            canvas.drawText(string, x, y, paint);
        }
    }

    /**
     * Same as drawString, but with 8 extra pixels between lines.
     */
    public void drawStrings(String string, float x, float y, Paint paint) {
        if (string.contains("\n")) {
            String[] lines = string.split("\n");
            for (String line : lines) {
                canvas.drawText(line, x, y, paint);
                y += paint.getTextSize() + 8;
            }
        } else {
            canvas.drawText(string, x, y, paint);
        }
    }

    /**
     * Appends a data set. percents holds one value per axis in item-name order, and both colors
     * are resource ids. This call does not request a redraw.
     */
    public void insertCompareData(String compareName, ArrayList<Double> percents, int circleColor, int textColor) {
        this.compareDataList.add(new RadarChartView.CompareData(compareName, percents, circleColor, textColor));
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Nothing is drawn until a Config with at least two item names has been set.
        if(this.config != null && RadarChartView.Config.getItemNames(this.config) != null && RadarChartView.Config.getItemNames(this.config).size() >= 2) {
            this.count = RadarChartView.Config.getItemNames(this.config).size();
            // 2π divided by the axis count; for example, 5 axes give 72 degrees each.
            this.angle = (float)(6.283185307179586D / (double)this.count);
            this.layerCount = 7;
            // The call order sets the layering: title, rings, spokes and labels first, then the
            // data regions on top.
            this.drawTitle(canvas);
            this.drawPolygon(canvas);
            this.drawLines(canvas);
            this.drawText(canvas);
            this.drawRegion(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division halves the smaller side before the scaling. For example, 1080 × 1200
        // gives 540 × 0.6 = 324 px.
        this.radius = (float)(Math.min(h, w) / 2) * 0.6F;
        this.centerX = w / 2;
        // The chart centre sits 15 px below the middle of the view.
        this.centerY = h / 2 + 15;
        this.postInvalidate();
    }

    public void setConfig(RadarChartView.Config config) {
        // A null config keeps the previous one, but a redraw is still requested.
        if(config != null) {
            this.config = config;
        }
        postInvalidate();
    }

    /**
     * One data set: its legend name, its per-axis values, and color resource ids for its region
     * and its legend text.
     */
    private class CompareData {
        String compareName;
        ArrayList<Double> percents;
        int textColor;
        int circleColor;

        public CompareData(String compareName, ArrayList<Double> percents, int circleColor, int textColor) {
            this.compareName = compareName;
            this.percents = percents;
            this.circleColor = circleColor;
            this.textColor = textColor;
        }
    }

    /**
     * Chained builder for chart styling; each setter returns this. Colors are resource ids and
     * text sizes are dp, with defaults of black and 12.
     */
    public static class Config {
        private ArrayList<String> itemNames = new ArrayList();
        private String title;
        private int textSize = 12;
        private int nameTextSize = 12;
        private boolean textIsBold = false;
        private boolean nameTextIsBold = false;
        private int textColor = android.R.color.black;
        private int namesTextColor = android.R.color.black;
        private int titleTextSize = 12;
        private boolean titleIsBold = false;
        private int titleColor = android.R.color.black;
        private int valuePointRadius = 8;
        private int valueBackgroundAlpha = 100;

        public RadarChartView.Config setTitle(String title, int textSize, boolean isBold, int color) {
            this.title = title;
            this.titleTextSize = textSize;
            this.titleIsBold = isBold;
            this.titleColor = color;
            return this;
        }

        public RadarChartView.Config setItemText(int textSize, boolean isBold, int color) {
            this.textSize = textSize;
            this.textIsBold = isBold;
            this.textColor = color;
            return this;
        }

        public RadarChartView.Config setNameText(int textSize, boolean isBold) {
            this.nameTextSize = textSize;
            this.nameTextIsBold = isBold;
            return this;
        }

        public RadarChartView.Config setItemNames(ArrayList<String> itemNames) {
            this.itemNames = itemNames;
            return this;
        }

        public RadarChartView.Config setValuePointRadius(int radius) {
            this.valuePointRadius = radius;
            return this;
        }

        public RadarChartView.Config setValueBackgroundAlpha(int alpha) {
            this.valueBackgroundAlpha = alpha;
            return this;
        }

        /**
         * Package-private static readers that the view calls while drawing.
         */
        static boolean getNameTextIsBold(Config config) {
            return config.nameTextIsBold;
        }

        static int getNameTextSize(Config config) {
            return config.nameTextSize;
        }
        static String getTitle(RadarChartView.Config config) {
            return config.title;
        }

        static int getTitleTextSize(RadarChartView.Config config) {
            return config.titleTextSize;
        }

        static boolean getTitleIsBold(RadarChartView.Config config) {
            return config.titleIsBold;
        }

        static int getTitleColor(RadarChartView.Config config) {
            return config.titleColor;
        }

        static ArrayList getItemNames(RadarChartView.Config config) {
            return config.itemNames;
        }

        static int getValueBackgroundAlpha(RadarChartView.Config config) {
            return config.valueBackgroundAlpha;
        }

        static int getTextSize(RadarChartView.Config config) {
            return config.textSize;
        }

        static boolean getTextIsBold(RadarChartView.Config config) {
            return config.textIsBold;
        }

        static int getTextColor(RadarChartView.Config config) {
            return config.textColor;
        }
    }
}
