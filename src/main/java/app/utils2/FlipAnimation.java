/*
 * Swaps two views with a half-second turn around the vertical axis. The first half turns the
 * outgoing view edge-on; then the views swap visibility and the incoming view turns back flat.
 * initialize must run before the first frame, because it records the centre and creates the Camera
 * used here.
 */
package app.utils2;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public Camera mCamera;
    public boolean mReverse = true;
    public View mFromView;
    public View mToView;
    public float mCenterX;
    public float mCenterY;

    public FlipAnimation(View fromView, View toView) {
        mFromView = fromView;
        mToView = toView;

        setDuration(500);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCenterX = width / 2;
        mCenterY = height / 2;
        mCamera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Angle around the y-axis of the rotation at the given time. It is
        // calculated both in radians and in the equivalent degrees.
        final double radians = Math.PI * interpolatedTime;
        float degrees = (float) (180.0 * radians / Math.PI);

        // From halfway on, the angle is shifted by 180. For example, t = 0.75 gives 135 − 180 =
        // −45, so the incoming view rotates from −90 back to 0.
        if (interpolatedTime >= 0.5f) {
            degrees -= 180;
            mFromView.setVisibility(View.GONE);
            mToView.setVisibility(View.VISIBLE);

        }

        // mReverse starts true, so by default the turn runs the opposite way.
        if (mReverse) {
            degrees = -degrees;
        }

        final Matrix matrix = t.getMatrix();

        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();

        // Moving the centre to the origin before the rotation and back after it turns the view
        // about its own centre.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
