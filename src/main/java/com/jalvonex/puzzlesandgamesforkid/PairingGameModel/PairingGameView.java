/*
 * Runs a matching game in which the player links two on-screen points by dragging from one to the
 * other, and keeps each correct link on screen. Touch events feed selectPointAt, which collects
 * hit points into selectedPoints. When a move lands on a second point, the two pair IDs are
 * compared; on a match the line is committed into an off-screen bitmap and both points' views are
 * animated. onDraw layers that bitmap, the live drag path and the point dots. setPoints must be
 * called, and onSizeChanged must have built the bitmap, before touch or drawing work.
 */
package com.jalvonex.puzzlesandgamesforkid.PairingGameModel;

import app.listeners.main.pairing.PairPoint;
import app.listeners.main.pairing.ResetPairingRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvonex.puzzlesandgamesforkid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PairingGameView extends View {
    /**
     * Draws into bitmap, so lines committed through it survive each path.reset().
     */
    public Canvas bitmapCanvas;
    public Bitmap bitmap;
    /**
     * Live line from the start point to the finger; it is rebuilt on each move and cleared on
     * release.
     */
    public Path path;
    public Paint paint, pointPaint;
    /**
     * Half-width in pixels of the square hit box around each point, set from 24 dp in initPaints.
     */
    public int hitRadius;
    public List<PairPoint> points;
    /**
     * Points picked during the current gesture, in touch order: index 0 is the start and index 1
     * the target. It is emptied on ACTION_UP.
     */
    public List<PairPoint> selectedPoints;

    public Context context;

    public Handler handler = new Handler();
    /**
     * Set once a gesture links a pair. Later moves in that gesture are ignored until ACTION_UP
     * clears it, so one drag links at most one pair.
     */
    public boolean pairMade = false;

    public boolean dragging = false;
    public int pairIndex = 0;
    /**
     * Counts matched pairs across gestures. On release, reaching 4 schedules the reset runnable
     * and sets this back to 0.
     */
    public int matchCount = 0;

    /**
     * All three constructors build the same state; points stays null until setPoints is called.
     */
    public PairingGameView(Context context) {
        super(context);
        this.context = context;
        selectedPoints = new ArrayList<PairPoint>();
        bitmapCanvas = new Canvas();
        path = new Path();
        initPaints();
    }

    public PairingGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        selectedPoints = new ArrayList<PairPoint>();
        bitmapCanvas = new Canvas();
        path = new Path();
        initPaints();
    }

    public PairingGameView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.context = context;
        selectedPoints = new ArrayList<PairPoint>();
        bitmapCanvas = new Canvas();
        path = new Path();
        initPaints();
    }

    public final void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20.0f);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
        pointPaint.setColor(Color.BLUE);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        // With a round cap, drawPoint renders each point as a dot about 22 px across.
        pointPaint.setStrokeWidth(22.0f);

        int hitPadding = 24;
        // Converts 24 dp to pixels using the screen density. For example, density 2.0 gives 48, so
        // each hit box is 96 px square.
        hitRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                hitPadding, getContext().getResources().getDisplayMetrics());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        // Committed lines are drawn first, so the live path and dots appear on top of them.
        canvas.drawBitmap(bitmap, 0, 0, null);

        canvas.drawPath(path, paint);

        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                PairPoint point = points.get(i);

                canvas.drawPoint(point.x, point.y, pointPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Each size change replaces the old bitmap with a new one, so lines drawn before a resize
        // are dropped.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        bitmapCanvas.setBitmap(bitmap);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the touch lands on an unmatched point.
                if (selectPointAt(eventX, eventY)) {
                    path.reset();
                    dragging = true;
                } else {
                    dragging = false;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (!pairMade) {
                        path.reset();
                        // pairIndex is 0 here because each gesture stops after one match, so this
                        // is the start point.
                        PairPoint currPoint = selectedPoints.get(pairIndex);

                        path.moveTo(currPoint.x, currPoint.y);
                        // While the finger is still over the start point, selectPointAt finds it
                        // equal to the first selected entry and returns false, so the path simply
                        // follows the finger.
                        if (selectPointAt(eventX, eventY)) {
                            PairPoint nextPoint = selectedPoints.get(pairIndex + 1);
                            int currentPairId = currPoint.getPairId();
                            int nextPairId = nextPoint.getPairId();
                            if (currentPairId == nextPairId) {
                                pairMade = true;
                                currPoint.setMatched(true);
                                nextPoint.setMatched(true);
                                path.lineTo(nextPoint.x,nextPoint.y);
                                // Copies the finished line into the bitmap so it stays after path
                                // is cleared.
                                bitmapCanvas.drawPath(path, paint);
                                path.reset();
                                pairIndex++;
                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.category_btn_anim);
                                currPoint.view.startAnimation(animation);
                                nextPoint.view.startAnimation(animation);
                                matchCount++;
                            } else {
                                // A wrong target draws a line to the finger and ends the drag.
                                // That line stays visible until release resets the path.
                                path.lineTo(eventX, eventY);
                                dragging = false;
                            }
                        } else {
                            path.lineTo(eventX, eventY);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                path.reset();
                pairMade = false;
                path.reset();
                dragging = false;
                pairIndex = 0;
                // Clears the gesture so the next touch starts again from index 0.
                selectedPoints.clear();

                if (matchCount == 4) {
                    matchCount = 0;
                    // The runnable, built with this view, is posted to this view's handler to run
                    // after 1000 ms.
                    handler.postDelayed(new ResetPairingRunnable(this), 1000);
                }

                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Requires setPoints to have been called first. The first unmatched point in list order
     * whose box strictly contains (x, y) is appended to selectedPoints; returns false when no
     * point is hit.
     */
    public final boolean selectPointAt(float x, float y) {
        for (PairPoint point : points) {
            // The comparisons are strict, so a touch exactly hitRadius away on either axis is a
            // miss.
            if (x > point.x - hitRadius && x < point.x + hitRadius &&
                    y > point.y - hitRadius && y < point.y + hitRadius) {
                if (!point.matched)
                    if (selectedPoints.size() > 0) {
                        for (Iterator<PairPoint> it = selectedPoints.iterator(); it.hasNext(); ) {
                            PairPoint temp = it.next();
                            // a point that is already selected is not added again
                            if (temp.x == point.x && temp.y == point.y) {
                                return false;
                            }
                            // Reached when the hit point differs from the first selected entry; it
                            // becomes the drag target at index 1.
                            selectedPoints.add(point);
                            System.out.println("templist size: " + selectedPoints.size());
                            return true;
                        }
                    } else {
                        selectedPoints.add(point);
                        System.out.println("templist size: " + selectedPoints.size());
                        return true;
                    }
            }
        }
        return false;
    }

    public void setPaint(Paint p) {
        paint = p;
    }

    public void setPoints(List<PairPoint> list) {
        // The caller's list itself is stored, so later changes to it show up in hit tests and
        // drawing.
        points = list;
    }
}
