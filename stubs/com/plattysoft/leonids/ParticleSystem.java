/*
 * Small working replacement for the Leonids particle library, which no registry serves. Only the
 * members the app calls: copies of a drawable fly out from the centre of a view at a random speed
 * and direction, fade out over their time to live, and are then removed.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {

    private final Activity mActivity;
    private final int mMaxParticles;
    private final int mDrawableResId;
    private final long mTimeToLive;
    private final Random mRandom = new Random();
    private float mSpeedMin;
    private float mSpeedMax;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        mActivity = activity;
        mMaxParticles = maxParticles;
        mDrawableResId = drawableRedId;
        mTimeToLive = timeToLive;
    }

    /**
     * Speeds are in pixels per millisecond.
     */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        mSpeedMin = speedMin;
        mSpeedMax = speedMax;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = (ViewGroup) mActivity.findViewById(android.R.id.content);
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        Drawable drawable = mActivity.getResources().getDrawable(mDrawableResId);
        float x = emitterLocation[0] - parentLocation[0] + (emitter.getWidth() - drawable.getIntrinsicWidth()) / 2f;
        float y = emitterLocation[1] - parentLocation[1] + (emitter.getHeight() - drawable.getIntrinsicHeight()) / 2f;
        for (int i = 0; i < Math.min(numParticles, mMaxParticles); i++) {
            final ImageView particle = new ImageView(mActivity);
            particle.setImageDrawable(drawable.getConstantState().newDrawable());
            parent.addView(particle, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setX(x);
            particle.setY(y);
            double angle = mRandom.nextDouble() * 2 * Math.PI;
            float distance = (mSpeedMin + mRandom.nextFloat() * (mSpeedMax - mSpeedMin)) * mTimeToLive;
            // Particles always fade to transparent here, unlike Leonids, where they stay opaque
            // unless a fade-out or alpha modifier is set.
            particle.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .alpha(0f)
                    .setDuration(mTimeToLive)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(particle);
                        }
                    });
        }
    }
}
