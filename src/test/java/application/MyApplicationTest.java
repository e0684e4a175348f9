/*
 * Checks under Robolectric that the app object is MyApplication and that its countdown flag turns
 * true between 29 and 31 seconds of main-looper time.
 */
package application;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startCreatesMyApplicationAndItsThirtySecondCountdown() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // idleFor advances the simulated clock, so no real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(MyApplication.ismTimerHasFinished());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(MyApplication.ismTimerHasFinished());
    }
}
