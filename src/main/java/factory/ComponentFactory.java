/*
 * Declares a factory contract that yields a ComponentFactory from a class and a BiInvoker.
 */
package factory;

import descriptors.BiInvoker;

public interface ComponentFactory {
    ComponentFactory create(Class paramClass, BiInvoker paramBi);
}
