/*
 * Builds StopVPNWorker objects from only the WorkManager Context and WorkerParameters. Nothing is
 * injected here, so create takes no providers, and get simply calls newInstance.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.StopVPNWorker;

public final class StopVPNWorker_Factory {
  public static StopVPNWorker_Factory create() {
    return new StopVPNWorker_Factory();
  }

  public static StopVPNWorker newInstance(Context context, WorkerParameters params) {
    return new StopVPNWorker(context, params);
  }

  public StopVPNWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters);
  }
}
