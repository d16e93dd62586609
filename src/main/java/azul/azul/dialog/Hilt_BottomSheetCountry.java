/*
 * Base class for a bottom sheet dialog fragment that hooks it into Hilt. It lazily creates one
 * fragment component manager per instance and uses it to wrap the fragment's context and layout
 * inflater. It also routes default view model creation through the Hilt fragment factory. Both
 * onAttach overloads build the wrapped context, then look up the generated component once, guarded
 * by the injected flag.
 */
package azul.azul.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.nekohasekai.custom.base.BaseBottomSheetDialogFragment;

public abstract class Hilt_BottomSheetCountry<V extends ViewDataBinding> extends BaseBottomSheetDialogFragment<V>
    implements GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and then kept; onAttach(Activity) checks that later
   * attaches still resolve to the same activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
   * manager published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from the base context on first initialization; while false, getContext returns null once
   * the fragment has no base context instead of handing out the old wrapper.
   */
  public boolean disableGetContextFix;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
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
    // A detached fragment reports a null base context; unless the fix is disabled, this keeps
    // callers from receiving a wrapper tied to a previous attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag, so repeated attaches reuse the
    // same wrapped context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Android may deliver both onAttach overloads, so this flag makes the component lookup happen
    // only on the first one.
    if (!injected) {
      injected = true;
      BottomSheetCountry_GeneratedInjector _injector = (BottomSheetCountry_GeneratedInjector) generatedComponent();
      BottomSheetCountry _fragment = (BottomSheetCountry) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the component wrapper gives views inflated by this fragment a
    // context that can reach the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper _contextWrapper = componentContext;
    // Fails when a retained instance is attached to a different activity, because the cached
    // wrapper would still point at the old one.
    Preconditions.checkState(_contextWrapper == null || FragmentComponentManager.findActivity(
        _contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BottomSheetCountry_GeneratedInjector _injector = (BottomSheetCountry_GeneratedInjector) generatedComponent();
      BottomSheetCountry _fragment = (BottomSheetCountry) this;
    }
  }
}
