// Stand-in for the host's weight property descriptor: the weights a requirement may take.
package net.astah.scdl.provider;

import java.util.Collection;

import net.astah.scdl.SafetyArchitecture;

import org.eclipse.emf.common.notify.AdapterFactory;

public class WeightPropertyDescriptor {
    private final SafetyArchitecture architecture;

    public WeightPropertyDescriptor(AdapterFactory adapterFactory, SafetyArchitecture architecture) {
        this.architecture = architecture;
    }

    public Collection<?> getChoiceOfValues(Object object) {
        return architecture.getWeights();
    }
}
