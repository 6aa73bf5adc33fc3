/*
 * Draws percentage bar charts on a canvas in one of several layouts chosen by an integer mode.
 * Callers pass data in through onDrawStripBar, with CustomRangeData and mode 1, 2, 4 or 5, or
 * through onDrawStripPluralBar, with CustomRangePluralData and mode 3. Both store the list, resize
 * the view for the modes that need it, and invalidate so that onDraw renders the stored data.
 * Values are scaled as percentages of a bar's full length or height. Entries whose value equals
 * greenRect, the largest value seen, get highlight colours.
 */
package com.lorderel.CustomLib.view.CustomStripBar;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

import java.util.ArrayList;

public class CustomStripBar extends View {
    private ArrayList<CustomRangeData> dataArrayList;
    private ArrayList<CustomRangePluralData> mDataArrayList;
    private Context mContext;
    /**
     * Layout mode read by onDraw: 1 columns, 2 labelled rows, 4 compact rows, 5 a single bar, and
     * any other value the multi-series chart. It is 0 until a setter runs, and that falls through
     * to the multi-series branch, which draws nothing while mDataArrayList is null.
     */
    private int draw=0;
    private int lineColor;

    public CustomStripBar(Context context) {
        super(context);
        mContext = context;
    }

    public CustomStripBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CustomStripBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Largest perset passed to onDrawStripBar on this instance. It starts at 0 and is only ever
     * raised. Entries whose value equals it get the highlight colours.
     */
    int greenRect = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Here width holds the vertical extent and height holds the horizontal extent, and all
        // drawing below uses them that way.
        int width = getMeasuredHeight();
        int height = getMeasuredWidth();
        // lineColor is set on every draw, before drawLine reads it.
        lineColor = ContextCompat.getColor(mContext, R.color.pressed_gray);

        if (draw == 1) {
            Paint paint = new Paint();
            paint.setColor(lineColor);
            paint.setStrokeWidth(2);
            paint.setTextSize(30);


            // The left margin fits the widest axis label, "100%" at text size 30, plus 20 px. end
            // is the x-axis position and leaves 60 px at the bottom for column titles.
            float start = paint.measureText("100%") + 20;
            float end = width - 60;
            canvas.drawLine(start, 0, start, end, paint);
            canvas.drawLine(start, end, height, end, paint);

            paint.setTextSize(40);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < dataArrayList.size(); i++) {
                // The plot spans from end/6 (100%) down to end (0%), so dy is that 5/6 span.
                // Example: end 600 gives dy 500, and perset 40 gives y = 5 * 60 + 100 = 400.
                float dy = end - (float) (width - 60) / (float) 6;
                float y = (dy / 100) * (100 - dataArrayList.get(i).getPerset()) + (end / (float) 6);


                if (dataArrayList.get(i).getPerset() == greenRect)
                    paint.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.gray));

                // Each entry owns a slot of (horizontal extent - start) / size. The title is
                // centred in the slot at (2i+1)/(2·size) of the span and sits 20 px above the
                // bottom.
                canvas.drawText(dataArrayList.get(i).getTitle(), ((height - start) / (2 * dataArrayList.size())) * (i * 2 + 1) + start, width - 20, paint);

                if (dataArrayList.get(i).getPerset() == greenRect)
                    paint.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.normal_gray));
                // The column covers sixths 1 to 5 of its slot, leaving a sixth of gap on each
                // side, and runs from the axis up to y.
                canvas.drawRect((height - start) / (6 * dataArrayList.size()) * (i * 6 + 1) + start, end,
                        (height - start) / (6 * dataArrayList.size()) * (i * 6 + 5) + start, y, paint);
                if (dataArrayList.get(i).getPerset() == greenRect)
                    paint.setColor(ContextCompat.getColor(mContext, R.color.white));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.gray));
                // The value text sits 40 px below the column top, inside the column. It is clamped
                // to the axis so that a short or zero column still shows its label on the axis.
                float txtY = y + 40f;
                if (txtY >= end) {
                    txtY = end;
                }
                canvas.drawText(dataArrayList.get(i).getPerset() + dataArrayList.get(i).getUnit(), ((height - start) / (2 * dataArrayList.size())) * (i * 2 + 1) + start, txtY, paint);
                // The bubble bitmap is decoded from resources on each draw. It is placed 40 px
                // left of the slot centre and 100 px above the value text.
                if (dataArrayList.get(i).isMe())
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_me_bubble), ((height - start) / (2 * dataArrayList.size())) * (i * 2 + 1) + start - 40f, txtY - 100f, paint);
            }

            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(ContextCompat.getColor(mContext, R.color.gray));
            paint.setTextSize(30);
            float txtHeight = paint.getTextSize();
            txtHeight /= 2;

            // axis labels are placed on whole-pixel steps of one sixth of the chart height
            int step = (int) end / 6;
            // "0%" sits on the axis itself. The other labels add half the text size so they fall
            // roughly centred on their step line.
            canvas.drawText("0%", start - 20, end, paint);
            canvas.drawText("20%", start - 20, step * 5 + txtHeight, paint);
            canvas.drawText("40%", start - 20, step * 4 + txtHeight, paint);
            canvas.drawText("60%", start - 20, step * 3 + txtHeight, paint);
            canvas.drawText("80%", start - 20, step * 2 + txtHeight, paint);
            canvas.drawText("100%", start - 20, step + txtHeight, paint);
        } else if (draw == 2) {
            Paint paint = new Paint();
            // Each row gets width / size pixels; a third of that is the text size and the bar
            // thickness. An empty list draws nothing.
            if (dataArrayList.size() == 0) return;
            // Example: a vertical extent of 360 with 3 entries gives rows of 120 px, y = 40, text
            // size 40 and txtHeight 20.
            int y = (width / dataArrayList.size());
            y /= 3;
            paint.setTextSize(y);
            int txtHeight = (int) paint.getTextSize();
            txtHeight /= 2;

            for (int i = 0; i < dataArrayList.size(); i++) {
                // Row i's label baseline is y below the row top. The bar takes the next y pixels,
                // shifted down by half the text size.
                int textY = (width / dataArrayList.size()) * i + y;
                if (dataArrayList.get(i).getPerset() == greenRect)
                    paint.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.gray));
                canvas.drawText(dataArrayList.get(i).getTitle() + "：" + dataArrayList.get(i).getPerset() + dataArrayList.get(i).getUnit(), 20, textY, paint);

                // The label starts at x 20, so this icon sits 20 px past the label's measured end,
                // with its top y above the baseline.
                if (dataArrayList.get(i).isMe())
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_me), 40 + paint.measureText(dataArrayList.get(i).getTitle() + "：" + dataArrayList.get(i).getPerset() + dataArrayList.get(i).getUnit()), textY - y, paint);
                // The track runs from 20 px in on the left to 20 px short of the right edge.
                RectF trackRect = new RectF(20, textY + txtHeight, (height - 20), (textY + y) + txtHeight);
                paint.setColor(ContextCompat.getColor(mContext, R.color.sub_line_sec_gray));
                canvas.drawRoundRect(trackRect, 20, 20, paint);
                // The fill scales the track length (extent - 40) by perset/100 and starts at 20,
                // so a value of 100 reaches the track's right end. Example: extent 1040 and perset
                // 50 give a right edge of 1000 / 100 * 50 + 20 = 520.
                RectF fillRect = new RectF(20, textY + txtHeight, (((float) (height - 40) / 100) * dataArrayList.get(i).getPerset()) + 20, (textY + y) + txtHeight);
                if (dataArrayList.get(i).getPerset() == greenRect)
                    paint.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.gray_lite_gray));
                canvas.drawRoundRect(fillRect, 20, 20, paint);
            }

        } else if (draw == 4) {
            Paint paint = new Paint();

            for (int i = 0; i < dataArrayList.size(); i++) {
                // Rows are 80 px apart, which matches the size * 80 height set in onDrawStripBar.
                // Each track is 50 px tall.
                int textY = (120 * i) - (40 * i);
                RectF trackRect = new RectF(0, textY, height, textY + 50f);
                paint.setColor(ContextCompat.getColor(mContext, R.color.sub_line_sec_gray));
                canvas.drawRoundRect(trackRect, 20, 20, paint);
                // This uses the same scaling as mode 2 but starts at x 0, so the right edge is
                // (extent - 40) * perset / 100 + 20.
                RectF fillRect = new RectF(0, textY, (((float) (height - 40) / 100) * dataArrayList.get(i).getPerset()) + 20, textY + 50);
                if (dataArrayList.get(i).getPerset() == greenRect)
                    paint.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.pressed_gray));
                // A zero value skips the fill, which would otherwise still draw a 20 px rounded
                // stub.
                if (dataArrayList.get(i).getPerset() != 0)
                    canvas.drawRoundRect(fillRect, 20, 20, paint);
                if (dataArrayList.get(i).getPerset() == greenRect)
                    paint.setColor(ContextCompat.getColor(mContext, R.color.company_name_color));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.gray_text));

                paint.setTextSize(40);
                // The label is drawn over the bar, with its baseline 40 px below the row top.
                canvas.drawText(dataArrayList.get(i).getTitle() + "：" + dataArrayList.get(i).getPerset() + dataArrayList.get(i).getUnit(), 20f, textY + 40f, paint);
            }
        } else if (draw == 5) {
            Paint paint = new Paint();
            // Every entry draws at top 0, so later entries paint over earlier ones. The bar is 15
            // dp thick for the my_point title and 14 dp otherwise, inside the 19 dp height set by
            // onDrawStripBar.
            for (int i = 0; i < dataArrayList.size(); i++) {
                float textY;
                if (dataArrayList.get(i).getTitle().equals(mContext.getString(R.string.my_point)))
                    textY = convertDpToPixel(15, getContext());
                else
                    textY = convertDpToPixel(14, getContext());
                RectF trackRect = new RectF(0, 0, height, 0 + textY);
                if (dataArrayList.get(i).getTitle().equals(mContext.getString(R.string.my_point)))
                    paint.setColor(ContextCompat.getColor(mContext, R.color.purple_new));
                else
                    paint.setColor(ContextCompat.getColor(mContext, R.color.sub_line_sec_gray));
                canvas.drawRoundRect(trackRect, 20, 20, paint);
                // The fill width is perset percent of the full horizontal extent. Example: an
                // extent of 1000 px at 30 gives 300 px.
                RectF fillRect = new RectF(0, 0, (((float) (height) / 100) * dataArrayList.get(i).getPerset()), 0 + textY);
                // Only the myself title gets blue_color; every other title gets deep_purple.
                if (dataArrayList.get(i).getTitle().equals(mContext.getString(R.string.myself)))
                    paint.setColor(ContextCompat.getColor(mContext, R.color.blue_color));
                else if (dataArrayList.get(i).getTitle().equals(mContext.getString(R.string.my_point)))
                    paint.setColor(ContextCompat.getColor(mContext, R.color.deep_purple));
                else paint.setColor(ContextCompat.getColor(mContext, R.color.deep_purple));

                if (dataArrayList.get(i).getPerset() != 0)
                    canvas.drawRoundRect(fillRect, 20, 20, paint);
                paint.setColor(ContextCompat.getColor(mContext, R.color.company_name_color));

                paint.setTextSize(convertDpToPixel(10, getContext()));
                // The text is 10 dp tall and starts 5 dp from the left. Its baseline is one text
                // size down, so the glyphs sit near the bar's top.
                canvas.drawText(dataArrayList.get(i).getTitle() + "：" + dataArrayList.get(i).getPerset() + dataArrayList.get(i).getUnit(), convertDpToPixel(5, getContext()), 0 + paint.getTextSize(), paint);
            }

        } else {
            Paint paint = new Paint();
            paint.setStrokeWidth(2);
            paint.setTextSize(40);
            // This branch also runs for mode 0 before any setter. A null or empty list draws
            // nothing.
            if (mDataArrayList != null && mDataArrayList.size() > 0) {
                // The longest title by character count sets the label column width; the pixel
                // widths of the other titles are not measured.
                String largestTxt = mDataArrayList.get(0).getTitle();

                for (int j = 0; j < mDataArrayList.size(); j++) {
                    if (largestTxt.length() < mDataArrayList.get(j).getTitle().length())
                        largestTxt = mDataArrayList.get(j).getTitle();
                }

                float start = paint.measureText(largestTxt) + 20;
                // 50 px at the bottom hold the percentage labels. lineDistance splits the plot
                // width into five 20% bands.
                float end = width - 50;
                float lineDistance = (height - start) / 5;


                float pos20 = start + (lineDistance * 1);
                // Grid lines are drawn before the bars so that the bars paint over them.
                drawLine(canvas, pos20, end, paint);

                float pos40 = start + (lineDistance * 2);
                drawLine(canvas, pos40, end, paint);

                float pos60 = start + (lineDistance * 3);
                drawLine(canvas, pos60, end, paint);

                float pos80 = start + (lineDistance * 4);
                drawLine(canvas, pos80, end, paint);

                paint.setTextAlign(Paint.Align.RIGHT);
                // Each entry gets four units of height, y = end / (size * 4): up to three series
                // bars in units 0 to 2, the title baseline at unit 2, and the fourth unit as a
                // gap. Example: end 400 and 2 entries give y 50, so entry 1 has bars at 200–250,
                // 250–300 and 300–350 and its title baseline at 300.
                int y = (int) (end / (mDataArrayList.size() * 4));
                for (int i = 0; i < mDataArrayList.size(); i++) {
                    paint.setColor(ContextCompat.getColor(mContext, R.color.gray));
                    canvas.drawText(mDataArrayList.get(i).getTitle(), start - 20, y * (i * 4 + 2), paint);
                    if (mDataArrayList.get(i).getPerset() != null) {
                        int dy = (i * 4);
                        if (mDataArrayList.get(i).getPerset().size() > 0) {
                            paint.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                            // Bar length is the value as a percent of the plot width (extent -
                            // start). The series colours are button_color, score_color and
                            // pressed_gray, and values past index 2 are not drawn.
                            canvas.drawRect(start, y * dy, start + ((height - start) / 100 * mDataArrayList.get(i).getPerset().get(0)), y * (dy + 1), paint);
                        }
                        if (mDataArrayList.get(i).getPerset().size() > 1) {
                            paint.setColor(ContextCompat.getColor(mContext, R.color.score_color));
                            canvas.drawRect(start, y * (dy + 1), start + ((height - start) / 100 * mDataArrayList.get(i).getPerset().get(1)), y * (dy + 2), paint);
                        }
                        if (mDataArrayList.get(i).getPerset().size() > 2) {
                            paint.setColor(ContextCompat.getColor(mContext, R.color.pressed_gray));
                            canvas.drawRect(start, y * (dy + 2), start + ((height - start) / 100 * mDataArrayList.get(i).getPerset().get(2)), y * (dy + 3), paint);
                        }
                    }
                }

                // The axes are drawn last so they stay on top of the bars.
                paint.setColor(lineColor);
                canvas.drawLine(start, 0, start, end, paint);
                canvas.drawLine(start, end, height, end, paint);

                //最下方表示字
                paint.setTextSize(30);
                paint.setColor(ContextCompat.getColor(mContext, R.color.score_color));
                paint.setTextAlign(Paint.Align.LEFT);
                // Labels sit on the view's bottom edge. 0% is left-aligned at start and 100%
                // right-aligned at the right edge, so neither runs off the view; the others are
                // centred on their grid lines.
                canvas.drawText("0%", start + (lineDistance * 0), width, paint);

                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("20%", pos20, width, paint);
                canvas.drawText("40%", pos40, width, paint);
                canvas.drawText("60%", pos60, width, paint);
                canvas.drawText("80%", pos80, width, paint);

                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("100%", start + (lineDistance * 5), width, paint);
            }
        }
    }

    /**
     * Draws a vertical grid line at x pos from the top down to end, in the lineColor that onDraw
     * assigned earlier in the same pass.
     */
    private void drawLine(Canvas canvas, float pos, float end, Paint paint) {
        paint.setColor(lineColor);

        canvas.drawLine(pos, 0, pos, end, paint);
    }

    /**
     * Stores the mode and the list (by reference, so later edits show on the next draw) and raises
     * greenRect to the list's largest value. It sets the view height for mode 2 (120 px per
     * entry), mode 4 (80 px per entry) and mode 5 (19 dp), then invalidates. Mode 1 keeps the
     * existing layout params.
     */
    public void onDrawStripBar(ArrayList<CustomRangeData> array, int mDraw) {
        draw = mDraw;
        dataArrayList = array;
        for (int i = 0; i < array.size(); i++) {
            if (greenRect < array.get(i).getPerset())
                greenRect = array.get(i).getPerset();
        }
        if (draw == 2) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, array.size() * 120);
            setLayoutParams(layoutParams);
        }
        if (draw == 4) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, array.size() * 80);
            setLayoutParams(layoutParams);
        }
        if (draw == 5) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) convertDpToPixel(19, getContext()));
            setLayoutParams(layoutParams);
        }
        invalidate();
    }

    /**
     * Selects mode 3 and sets the layout height to height pixels. dataArrayList and greenRect are
     * left unchanged.
     */
    public void onDrawStripPluralBar(ArrayList<CustomRangePluralData> array, int height) {
        draw = 3;
        mDataArrayList = array;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(layoutParams);
        invalidate();
    }

    /**
     * Scales dp by the display density. Example: 19 dp at density 2.0 gives 38 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        return dp * getDensity(context);
    }

    public static float getDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }
}
