/*
 * Checks that payModule, taken from PayPackage, starts PayActivity from whichever activity the
 * React context reports as current, and starts nothing when no activity has been resumed.
 */
package com.selvovan.sharecharger.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayModuleTest {

  private final ReactApplicationContext context =
      new ReactApplicationContext(RuntimeEnvironment.getApplication());

  private PayModule payModule() {
    NativeModule module = new PayPackage().createNativeModules(context).get(0);
    assertEquals("payModule", module.getName());
    return (PayModule) module;
  }

  @Test
  public void opensThePayScreenFromTheForegroundActivity() {
    Activity current = Robolectric.buildActivity(Activity.class).setup().get();
    // onHostResume makes this the context's current activity; without it startActivityFromJS has
    // nothing to start from.
    context.onHostResume(current);

    payModule().startActivityFromJS();

    Intent started = shadowOf(current).getNextStartedActivity();
    assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
    // Building PayActivity from the captured intent shows it can be created and does not finish
    // itself at once.
    assertFalse(Robolectric.buildActivity(PayActivity.class, started).setup().get().isFinishing());
  }

  @Test
  public void startsNothingWithNoActivityInTheForeground() {
    payModule().startActivityFromJS();

    // JUnit gives each test its own context, and here no activity was resumed, so no intent may be
    // started.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
