// Stand-in for the com.brabevel.marqueeviewsdklibrary library: draws its text as a dot-matrix LED
// sign.
package com.brabevel.marqueeviewsdklibrary.Core.LED;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class LEDTextView extends View {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textSize = 40;
    private int radius = 5;
    private int space = 2;
    private String type = "1";
    private Drawable lightDrawable;
    // lit[row][column]: whether the text covers that dot.
    private boolean[][] lit;
    private int rows;
    private int columns;

    public LEDTextView(Context context) {
        this(context, null);
    }

    public LEDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
        rebuild();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        rebuild();
    }

    /**
     * Height of the text in dots.
     */
    public void setLedTextSize(int textSize) {
        this.textSize = textSize;
        rebuild();
    }

    public void setLedRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setLedSpace(int space) {
        this.space = space;
        requestLayout();
        invalidate();
    }

    public void setLedColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    /**
     * "1" round dots, "2" square dots, "3" the light drawable.
     */
    public void setLedType(String type) {
        this.type = type;
        invalidate();
    }

    public void setLedLightDrawable(Drawable drawable) {
        this.lightDrawable = drawable;
        invalidate();
    }

    private int cellSize() {
        return Math.max(1, 2 * radius + space);
    }

    // Renders the text into a bitmap of textSize px and lights one dot for each mostly opaque pixel.
    private void rebuild() {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        columns = Math.max(1, (int) Math.ceil(textPaint.measureText(text)));
        rows = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(columns, rows, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, textPaint);
        lit = new boolean[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                lit[row][column] = Color.alpha(bitmap.getPixel(column, row)) >= 128;
            }
        }
        bitmap.recycle();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = cellSize();
        setMeasuredDimension(Math.max(1, columns * cell), Math.max(1, rows * cell));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = cellSize();
        int size = 2 * radius;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                if (!lit[row][column]) {
                    continue;
                }
                int left = column * cell + space / 2;
                int top = row * cell + space / 2;
                if ("2".equals(type)) {
                    canvas.drawRect(left, top, left + size, top + size, dotPaint);
                } else if ("3".equals(type)) {
                    if (lightDrawable != null) {
                        lightDrawable.setBounds(left, top, left + size, top + size);
                        lightDrawable.draw(canvas);
                    }
                } else {
                    canvas.drawCircle(left + radius, top + radius, radius, dotPaint);
                }
            }
        }
    }
}
