/*
 * Every touch goes to a scale detector and a gesture detector. They change the view's own
 * scaleX/scaleY and translation rather than an image matrix. setScale clamps the zoom and then
 * clamps the offset again through translate. translate keeps the zoomed view covering its original
 * bounds. The touch listener also stops the parent from taking the touch while zoomed or while
 * more than one finger is down.
 */
package com.zalronix.kuaiji.tiku.utils.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handling of PhotoView. Zoom is applied as the view's scale (1x to 3x, double tap toggles
 * 1x/2x) and panning as its translation, kept within the zoomed bounds.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /** Single tap on the photo; x and y are fractions (0..1) of the view's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        // With FIT_CENTER the whole picture is visible at 1x.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor counts only from the last scale event, so it is multiplied onto the
                // current scale: at 1.5x a factor of 1.2 gives 1.8.
                setScale(imageView.getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps before layout, when width or height is 0, are ignored, which also avoids
                // dividing by zero. A tap at x = 300 in a view 600 wide reports 0.5.
                if (photoTapListener != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                    photoTapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(), e.getY() / imageView.getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to 1x; at 1x a double tap zooms to 2x.
                setScale(imageView.getScaleX() > MIN_SCALE ? MIN_SCALE : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x there is nothing to pan, so the scroll is not handled.
                if (imageView.getScaleX() <= MIN_SCALE) {
                    return false;
                }
                // dx and dy are the last position minus the new one, the opposite of the finger's
                // move, so they are subtracted.
                translate(imageView.getTranslationX() - dx, imageView.getTranslationY() - dy);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    private void setScale(float scale) {
        // A pinch to 3.6 is held at 3, and one to 0.8 at 1.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        // The allowed offset shrinks with the scale, so it is clamped again; zooming back to 1x
        // pulls the view to offset 0.
        translate(imageView.getTranslationX(), imageView.getTranslationY());
    }

    private void translate(float x, float y) {
        // A view zoomed by s may move by (s - 1) / 2 of its size each way.
        float maxX = (imageView.getScaleX() - 1) * imageView.getWidth() / 2;
        float maxY = (imageView.getScaleY() - 1) * imageView.getHeight() / 2;
        // For a width of 400 at scale 2, maxX = 200, so x = 250 becomes 200.
        imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean zoomed = imageView.getScaleX() > MIN_SCALE;
        // While zoomed, the parent (a pager) must not take the drag.
        if (v.getParent() != null) {
            // A second finger also keeps the events, so a pinch at 1x is not taken as a swipe of
            // the pager.
            v.getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every event is consumed, so the view's own click handling does not run; callers get taps
        // only through the photo tap listener.
        return true;
    }
}
