/*
 * Base view that drives subclass drawing from a linear float animator. fadeIn stops any current
 * animator, then builds a new one from 0 to 1 whose repeat count and mode come from the subclass.
 * Each animation frame is forwarded to onUpdate and each repeat to onRepeat, and onStart runs just
 * before the animator starts. initView runs inside this class's constructor, so it executes before
 * any subclass field initialisers.
 */
package com.renlavel.gps.tracker.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

abstract public class AnimatedView extends View {

  /**
   * A new animator replaces this one on each start, and stopAnimation acts on whichever one is
   * current.
   */
  public ValueAnimator animator;

  public AnimatedView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimatedView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  protected abstract int getRepeatCount();
  protected abstract int getRepeatMode();
  protected abstract int getAnimationState();
  protected abstract void initView();
  protected abstract void onStart();
  protected abstract void onUpdate(ValueAnimator animator);
  protected abstract void onRepeat(Animator animation);
	
	/**
	 * Builds and starts a fresh animator. The repeat mode is set only when getRepeatMode returns
	 * RESTART or REVERSE; any other value keeps the animator's default.
	 */
	private ValueAnimator startAnimation(float min, float max, long duration) {

      animator = ValueAnimator.ofFloat(min, max);

      animator.setDuration(duration);
      animator.setInterpolator(new LinearInterpolator());
      animator.setRepeatCount(getRepeatCount());
      if (ValueAnimator.RESTART == getRepeatMode())
        animator.setRepeatMode(ValueAnimator.RESTART);
      else if (ValueAnimator.REVERSE == getRepeatMode())
        animator.setRepeatMode(ValueAnimator.REVERSE);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        public void onAnimationUpdate(ValueAnimator animator) {
          AnimatedView.this.onUpdate(animator);
        }
      });
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
        }
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
        }
        @Override
        public void onAnimationRepeat(Animator animation) {
          super.onAnimationRepeat(animation);
          AnimatedView.this.onRepeat(animation);
        }
      });
      // The animator was just assigned, so a newly built one passes this check. onStart runs
      // before start so subclass state is ready for the first update.
      if (animator != null && !animator.isRunning()) {
        onStart();
        animator.start();
      }
		return animator;
	}
	
	/**
	 * Converts density-independent pixels to pixels, rounding to nearest: 10 dp at density 2.75
	 * gives 27.5 + 0.5, which truncates to 28.
	 */
	public int dpToPx(float dps) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		int pixels = (int) (dps * scale + 0.5f);
		return pixels;
	}

  public void fadeIn(int duration) {
        // Stopping first makes a second fadeIn restart from 0 instead of leaving the old animator
        // running.
        stopAnimation();
        float min = 0.0f;
        float max = 1.0f;
        startAnimation(min, max, duration);
  }

  public void stopAnimation() {
    if (null != animator ) {
      clearAnimation();
      if(animator != null) {
        // The repeat count is zeroed before cancel and end so the animator does not loop again.
        animator.setRepeatCount(0);
        animator.cancel();
        animator.end();

        if (0 == getAnimationState()) {
            animator.setRepeatCount(0);
            animator.cancel();
            animator.end();
        }
      }
    }
  }
}
