package azul;

import androidx.hilt.work.WorkerAssistedFactory;

public final class DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1 implements WorkerAssistedFactory {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider provider;
    public final int classId;

    public DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider provider, int classId) {
        this.classId = classId;
        this.provider = provider;
    }
}
