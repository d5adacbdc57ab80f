package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;

import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the components provider that Quarkus's build generates: no beans, only the built-in
 * qualifiers that the ArC container needs to start.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(final CurrentContextFactory currentContextFactory) {
        return new Components(List.of(), List.of(), List.of(), Set.of(), Map.of(), Set::of, Map.of(),
                Set.of(Any.class.getName(), Default.class.getName(), Initialized.class.getName(),
                        BeforeDestroyed.class.getName(), Destroyed.class.getName()),
                Map.of());
    }
}
