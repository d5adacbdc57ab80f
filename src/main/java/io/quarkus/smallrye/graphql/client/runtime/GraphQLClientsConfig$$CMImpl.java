/*
 * Holds the named client configurations as a map from client name to GraphQLClientConfig group.
 * The context constructor sets kebab-case naming and non-bean getters, then builds that map under
 * the current prefix. The per-client reads in GraphQLClientConfig$$CMImpl therefore get kebab-case
 * names. Failures are reported to the context. PROPERTIES repeats the per-client keys behind a
 * "*." segment that stands for the client name.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class GraphQLClientsConfig$$CMImpl implements GraphQLClientsConfig {
    private Map clients;
    private static final Map<String, String> PROPERTIES = new HashMap<>(27);
    static {
        PROPERTIES.put("*.proxy-password", null);
        PROPERTIES.put("*.proxy-host", null);
        PROPERTIES.put("*.key-store", null);
        PROPERTIES.put("*.init-payload.*", null);
        PROPERTIES.put("*.execute-single-result-operations-over-websocket", null);
        PROPERTIES.put("*.tls-configuration-name", null);
        PROPERTIES.put("*.allow-unexpected-response-fields", null);
        PROPERTIES.put("*.key-store-type", null);
        PROPERTIES.put("*.proxy-username", null);
        PROPERTIES.put("*.proxy-port", null);
        PROPERTIES.put("*.url", null);
        PROPERTIES.put("*.websocket-initialization-timeout", null);
        PROPERTIES.put("*.key-store-password", null);
        PROPERTIES.put("*.trust-store-password", null);
        PROPERTIES.put("*.header.*", null);
        PROPERTIES.put("*.subprotocols", "graphql-transport-ws");
        PROPERTIES.put("*.max-redirects", null);
        PROPERTIES.put("*.trust-store", null);
        PROPERTIES.put("*.subprotocols[*]", null);
        PROPERTIES.put("*.trust-store-type", null);
    }

    public GraphQLClientsConfig$$CMImpl() {
    }

    public GraphQLClientsConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        int originalLength = nameBuilder.length();
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        try {
            // Nothing is appended first, because the client name is the next segment after the
            // prefix, matching the "*." keys. Keys are String, and each value is a
            // GraphQLClientConfig group requested through lazyGroup.
            clients = (Map) context.new ObjectCreator(nameBuilder.toString()).map(String.class, null, null, null, (Class) null).lazyGroup(GraphQLClientConfig.class).get();
        } catch (RuntimeException e) {
            // Reported rather than thrown. The clients field then stays null.
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
    }

    public Map clients() {
        return this.clients;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GraphQLClientsConfig$$CMImpl impl = (GraphQLClientsConfig$$CMImpl) o;
        // Equality follows the map's own equals, so two instances match when their client maps
        // hold equal entries.
        return Objects.equals(clients(), impl.clients());
    }

    public int hashCode() {
        return Objects.hash(clients);
    }
}
