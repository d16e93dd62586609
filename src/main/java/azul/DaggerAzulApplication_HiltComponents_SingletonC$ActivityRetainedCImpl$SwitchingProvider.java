/*
 * Supplies a RetainedLifecycleImpl through the javax.inject Provider interface whenever get is
 * called.
 */
package azul;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        // Nothing is cached, so each call returns a separate instance.
        return new RetainedLifecycleImpl();
    }
}
