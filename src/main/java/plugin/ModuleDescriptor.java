package plugin;

import y5.m_2;

/**
 * Describes a module.
 */
public interface ModuleDescriptor {
    /**
     * Get a class that is part of the module.
     *
     * @return The class.
     */
    Class<?> getTargetClass();

    /**
     * Get the dependencies of the module.
     *
     * @return The dependencies of the module.
     */
    m_2[] getDependencies();

    /**
     * Get the parent descriptor.
     *
     * @return The parent descriptor.
     */
    ModuleDescriptor getParent();
}
