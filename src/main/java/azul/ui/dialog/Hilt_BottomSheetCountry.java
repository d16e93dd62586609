/*
 * Base class for BottomSheetCountry that ties the bottom sheet fragment to a Hilt component. The
 * component manager is created lazily on first request and shared through a volatile field and a
 * lock. Context lookups and layout inflaters are routed through one FragmentContextWrapper, which
 * initializeComponentContext builds once. Both onAttach overloads set that wrapper up and run the
 * injection step once, guarded by the injected flag.
 */
package azul.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.nekohasekai.custom.base.BaseBottomSheetDialogFragment;

import kotlin.TuplesKt;
import kotlin.text.RegexKt;

import okio.Okio;

public abstract class Hilt_BottomSheetCountry<V extends ViewDataBinding>
    extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the common path skips the lock, and the second check inside it stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context yet, null is returned instead of a wrapper around nothing, unless the
    // flag read from the first real context turned this behaviour off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // The wrapper and the flag are set only on the first call; later calls reuse both.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = Okio.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return RegexKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag makes injection run once even though both onAttach overloads may be called for one
    // attach.
    if (!injected) {
      injected = true;
      BottomSheetCountry_GeneratedInjector injector = (BottomSheetCountry_GeneratedInjector) generatedComponent();
      BottomSheetCountry country = (BottomSheetCountry) this;
      // Nothing to inject; only the component itself is checked
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentContext;
    // A wrapper that already exists must belong to the same activity; attaching to a different one
    // fails this check with the given message.
    TuplesKt.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BottomSheetCountry_GeneratedInjector injector = (BottomSheetCountry_GeneratedInjector) generatedComponent();
      BottomSheetCountry country = (BottomSheetCountry) this;
      // Nothing to inject; only the component itself is checked
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a fragment-scoped context, so views inflated through it can reach the
    // fragment's component.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}
