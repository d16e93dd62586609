/*
 * Runs setup on an activity once its context becomes available, choosing the action by a fixed
 * selector: either calling the activity's inject() or installing and restoring its AppCompat
 * delegate.
 */
package azul.ui.homei;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class Hilt_MainAzulActivity$1 implements OnContextAvailableListener {
  // 1 restores the AppCompat delegate, any other value runs Hilt injection
  public final int classId;

  public final AppCompatActivity activity;

  public Hilt_MainAzulActivity$1(AppCompatActivity activity, int classId) {
    this.classId = classId;
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (classId) {
      case 0:
        ((Hilt_MainAzulActivity) activity).inject();
        return;
      case 1: {
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // Consuming the "androidx:appcompat" key removes that restored state, so a later read of
        // the same key gets nothing.
        delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
        return;
      }
      default:
        ((Hilt_MainAzulActivity) activity).inject();
        return;
    }
  }
}
