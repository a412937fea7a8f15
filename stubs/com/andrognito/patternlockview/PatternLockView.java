// Stand-in for com.andrognito.patternlockview.PatternLockView (not served): a 3x3 dot grid the user
// draws a pattern on.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import patternlock.PatternLockListener;

public class PatternLockView extends View {
    private static final int DOTS = 3;
    private static final int DRAWN = 0xFF1976D2;

    /** One dot of the grid; one shared instance per place. */
    public static final class Dot {
        private static final Dot[][] ALL = new Dot[DOTS][DOTS];

        static {
            for (int r = 0; r < DOTS; r++) {
                for (int c = 0; c < DOTS; c++) {
                    ALL[r][c] = new Dot(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * A row or column outside 0 to 2 throws ArrayIndexOutOfBoundsException here, whereas the
         * library checks the range and throws IllegalArgumentException.
         */
        public static Dot of(int row, int column) {
            return ALL[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private final List<PatternLockListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX, touchY;
    private boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(DRAWN);
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Always 3 here, and attrs are never read; the library's view takes its dot count from the
     * dotCount attribute or setDotCount, with 3 as the default.
     */
    public int getDotCount() {
        return DOTS;
    }

    public void addPatternListener(PatternLockListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (PatternLockListener l : listeners) l.onPatternCleared();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = Math.round(240 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOTS;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOTS;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private Dot dotAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int r = 0; r < DOTS; r++) {
            for (int c = 0; c < DOTS; c++) {
                float dx = x - centerX(c), dy = y - centerY(r);
                if (dx * dx + dy * dy <= radius * radius) return Dot.of(r, c);
            }
        }
        return null;
    }

    private void addDot(Dot dot) {
        if (!pattern.isEmpty()) {
            // a straight line over a middle dot takes that dot too
            Dot last = pattern.get(pattern.size() - 1);
            int dr = dot.row - last.row, dc = dot.column - last.column;
            if (dr % 2 == 0 && dc % 2 == 0) {
                Dot middle = Dot.of(last.row + dr / 2, last.column + dc / 2);
                if (!pattern.contains(middle)) pattern.add(middle);
            }
        }
        pattern.add(dot);
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockListener l : listeners) l.onPatternProgress(progress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                for (PatternLockListener l : listeners) l.onPatternStart();
                // fall through: the first point may already be on a dot
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    Dot dot = dotAt(touchX, touchY);
                    if (dot != null && !pattern.contains(dot)) addDot(dot);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) break;
                drawing = false;
                if (pattern.isEmpty()) {
                    for (PatternLockListener l : listeners) l.onPatternCleared();
                } else {
                    List<Dot> done = new ArrayList<>(pattern);
                    for (PatternLockListener l : listeners) l.onPatternComplete(done);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
        }
        float size = Math.min(cellWidth(), cellHeight());
        for (int r = 0; r < DOTS; r++) {
            for (int c = 0; c < DOTS; c++) {
                boolean on = pattern.contains(Dot.of(r, c));
                dotPaint.setColor(on ? DRAWN : Color.GRAY);
                canvas.drawCircle(centerX(c), centerY(r), size * (on ? 0.12f : 0.07f), dotPaint);
            }
        }
    }
}
