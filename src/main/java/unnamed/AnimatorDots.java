/*
 * Twelve dot shapes that each grow from scale 0 to 1 and shrink back over 1.2 seconds, with starts
 * staggered 100 ms apart.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimatorDots extends ShapeContainer {

    @Override
    public AnimatedShape[] createAnimators() {
        AnimatedShape[] animators = new AnimatorDots.DotAnimator[12];
        for (int i = 0; i < 12; i++) {
            animators[i] = new AnimatorDots.DotAnimator();
            // Delays run 0, 100, ..., 1100 ms for dots 0 to 11.
            animators[i].setDelay(100 * i);
        }
        return animators;
    }

    private class DotAnimator extends DotShape {

        DotAnimator() {
            // Starting at scale 0 keeps each dot hidden until its delayed animation begins.
            setScale(0f);
        }

        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = new float[]{0f, 0.5f, 1f};
            return new ShapeAnimatorBuilder(this)
                    .scale(fractions, new Float[]{0f, 1f, 0f})
                    .duration(1200L)
                    .easing(fractions)
                    .build();
        }
    }
}
