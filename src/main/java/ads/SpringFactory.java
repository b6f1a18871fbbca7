/*
 * Makes a spring that scales a view uniformly: each update writes the spring's current value to
 * both X and Y scale.
 */
package ads;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * Springs for the city rows: the view pops in from a smaller scale to its full size.
 */
public final class SpringFactory {
    private SpringFactory() {
    }

    public static Spring create(final View view) {
        // Each call creates its own SpringSystem, so springs from separate calls are not driven
        // together.
        Spring spring = SpringSystem.create().createSpring();
        // Spring settings in Origami units, with tension 40 and friction 6.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 6));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                float scale = (float) s.getCurrentValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        // The view is shown before the spring starts, at whatever scale it has until the first
        // update.
        view.setVisibility(View.VISIBLE);
        // Starting at half size and setting the end value to 1.0 starts the motion. The spring is
        // returned so the caller can keep or change it.
        spring.setCurrentValue(0.5);
        spring.setEndValue(1.0);
        return spring;
    }
}
