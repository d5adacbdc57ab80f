/*
 * Reads one boolean build-time setting through a ConfigMappingContext. The context constructor
 * sets kebab-case naming, appends the mapped name to the shared name builder, converts the value
 * and trims the builder back. equals and hashCode rest on that one flag.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class GraphQLClientBuildConfig$$CMImpl implements GraphQLClientBuildConfig {
    private boolean enableBuildTimeScanning;
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);
    static {
        PROPERTIES.put("enable-build-time-scanning", "true");
    }

    /**
     * Leaves the flag at its Java default of false.
     */
    public GraphQLClientBuildConfig$$CMImpl() {
    }

    public GraphQLClientBuildConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        // Saved so the builder can return to its prefix afterwards. For example, prefix "x" grows
        // to "x.enable-build-time-scanning" and is then cut back to "x".
        int originalLength = nameBuilder.length();
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        Function propertyNameFunction = context.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("enableBuildTimeScanning"));
            // If the lookup gives null, booleanValue throws. The catch reports that like any
            // conversion failure, and the flag stays false.
            enableBuildTimeScanning = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Runs outside the try, so the shared builder is restored even when the read failed.
        nameBuilder.setLength(originalLength);
    }

    public boolean enableBuildTimeScanning() {
        return this.enableBuildTimeScanning;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GraphQLClientBuildConfig$$CMImpl impl = (GraphQLClientBuildConfig$$CMImpl) o;
        return enableBuildTimeScanning() == impl.enableBuildTimeScanning();
    }

    public int hashCode() {
        return Objects.hash(enableBuildTimeScanning);
    }
}
