// Stand-in for ColorSeekBar (com.github.rtugeek:colorseekbar, not served): a horizontal colour bar; touching it
// moves the thumb and reports the progress (0..100) and the colour under it.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.graphics.ColorUtils;

public class ColorSeekBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int progress;

    public interface OnColorChangeListener {
        void onColorChangeListener(int progress, int color);
    }

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library view, no XML attributes are read, so colour seeds or sizes set in a
     * layout have no effect: the bar always shows COLORS and starts at 0.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    private int colorAt(int progress) {
        float pos = progress / 100f * (COLORS.length - 1);
        int i = Math.min((int) pos, COLORS.length - 2);
        return ColorUtils.blendARGB(COLORS[i], COLORS[i + 1], pos - i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f, left = r, right = getWidth() - r;
        paint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, r * 2 / 3, right, r * 4 / 3, r / 3, r / 3, paint);
        paint.setShader(null);
        float x = left + (right - left) * progress / 100f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, r, r * 0.9f, paint);
        paint.setColor(colorAt(progress));
        canvas.drawCircle(x, r, r * 0.7f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        float r = getHeight() / 2f, width = Math.max(1, getWidth() - 2 * r);
        progress = Math.round(Math.max(0, Math.min(1, (event.getX() - r) / width)) * 100);
        invalidate();
        if (listener != null) listener.onColorChangeListener(progress, colorAt(progress));
        return true;
    }
}
