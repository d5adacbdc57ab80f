/*
 * Reads one GraphQL client's settings from configuration through a ConfigMappingContext. These
 * cover the URL, headers, init payload, TLS key and trust stores, proxy, and websocket and
 * redirect options. The context constructor runs one block per property against the shared name
 * builder. Each block converts its value to an Optional, OptionalInt or Map and reports any
 * failure to the context instead of throwing. Getters return the stored values as they are, and
 * equals and hashCode cover the same fields. PROPERTIES lists the relative keys and their defaults
 * for callers of getProperties.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class GraphQLClientConfig$$CMImpl implements GraphQLClientConfig {
    private Optional keyStoreType;
    private Map headers;
    private Optional executeSingleResultOperationsOverWebsocket;
    private Optional proxyUsername;
    private Optional keyStorePassword;
    private Optional proxyPassword;
    private Optional tlsConfigurationName;
    private Optional subprotocols;
    private Optional proxyHost;
    private Optional url;
    private Optional trustStorePassword;
    private OptionalInt proxyPort;
    private Map initPayload;
    private Optional keyStore;
    private Optional trustStore;
    private Optional trustStoreType;
    private OptionalInt websocketInitializationTimeout;
    private Optional allowUnexpectedResponseFields;
    private OptionalInt maxRedirects;
    /**
     * Relative keys and their default strings. "header.*" and "init-payload.*" stand for map
     * entries, and "subprotocols[*]" stands for indexed list items. Only subprotocols has a
     * non-null value here.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(27);
    static {
        PROPERTIES.put("execute-single-result-operations-over-websocket", null);
        PROPERTIES.put("websocket-initialization-timeout", null);
        PROPERTIES.put("tls-configuration-name", null);
        PROPERTIES.put("trust-store", null);
        PROPERTIES.put("proxy-host", null);
        PROPERTIES.put("key-store", null);
        PROPERTIES.put("subprotocols", "graphql-transport-ws");
        PROPERTIES.put("subprotocols[*]", null);
        PROPERTIES.put("url", null);
        PROPERTIES.put("header.*", null);
        PROPERTIES.put("proxy-port", null);
        PROPERTIES.put("key-store-type", null);
        PROPERTIES.put("proxy-username", null);
        PROPERTIES.put("allow-unexpected-response-fields", null);
        PROPERTIES.put("max-redirects", null);
        PROPERTIES.put("trust-store-type", null);
        PROPERTIES.put("proxy-password", null);
        PROPERTIES.put("init-payload.*", null);
        PROPERTIES.put("key-store-password", null);
        PROPERTIES.put("trust-store-password", null);
    }

    public GraphQLClientConfig$$CMImpl() {
    }

    /**
     * Every property is read with the same pattern: append '.' only if a prefix exists, append the
     * relative name, read and convert, then cut the builder back to originalLength. No naming
     * strategy is applied here. Names therefore follow whatever the context already holds, such as
     * the kebab case set by GraphQLClientsConfig$$CMImpl before it builds its client map.
     */
    public GraphQLClientConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        // Each reset sits outside its try, so a failed read still restores the prefix. With prefix
        // "x" (length 1), the url block reads "x.url" and the builder is back at "x" before the
        // next block.
        int originalLength = nameBuilder.length();
        Function propertyNameFunction = context.propertyName();
        try {
            // With an empty prefix no dot is added, and the key is just the relative name.
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("keyStoreType"));
            // On a lookup or conversion failure the assignment never happens, so the field stays
            // null rather than holding an empty Optional.
            keyStoreType = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            // Reported, not thrown, so the remaining blocks still run and fill their fields.
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            // A fixed segment, not passed through propertyNameFunction, so it lines up with
            // "header.*" whatever naming the context holds.
            nameBuilder.append("header");
            // values builds a Map with String keys and String values from the entries under this
            // prefix.
            headers = ConfigMappingContext.ObjectCreator.values(context, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("executeSingleResultOperationsOverWebsocket"));
            // Converted to Boolean inside an Optional, unlike the String-valued settings around
            // it.
            executeSingleResultOperationsOverWebsocket = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("proxyUsername"));
            proxyUsername = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("keyStorePassword"));
            keyStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("proxyPassword"));
            proxyPassword = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("tlsConfigurationName"));
            tlsConfigurationName = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("subprotocols"));
            // optionalValues with List.class gathers the values into a List inside an Optional.
            // PROPERTIES gives both the plain key, which defaults to graphql-transport-ws, and the
            // indexed form subprotocols[*].
            subprotocols = ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("proxyHost"));
            proxyHost = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("url"));
            url = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("trustStorePassword"));
            trustStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("proxyPort"));
            // Read through value with the OptionalInt type itself rather than optionalValue, so
            // the OptionalInt conversion decides what an unset key gives.
            // websocketInitializationTimeout and maxRedirects are read the same way.
            proxyPort = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            // Like header, a fixed segment that matches the "init-payload.*" key.
            nameBuilder.append("init-payload");
            // Same String-to-String map read as headers, under the init-payload prefix.
            initPayload = ConfigMappingContext.ObjectCreator.values(context, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("keyStore"));
            keyStore = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("trustStore"));
            trustStore = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("trustStoreType"));
            trustStoreType = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("websocketInitializationTimeout"));
            // Same OptionalInt read as proxyPort.
            websocketInitializationTimeout = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("allowUnexpectedResponseFields"));
            // Boolean inside an Optional, read the same way as
            // executeSingleResultOperationsOverWebsocket.
            allowUnexpectedResponseFields = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append((String) propertyNameFunction.apply("maxRedirects"));
            maxRedirects = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // After the last block the builder is left at the length the caller passed in, ready for
        // the next mapping that shares it.
        nameBuilder.setLength(originalLength);
    }

    public Optional keyStoreType() {
        return this.keyStoreType;
    }

    /**
     * Can be null if reading the header map failed, because the catch leaves the field unassigned.
     * initPayload behaves the same way.
     */
    public Map headers() {
        return this.headers;
    }

    public Optional executeSingleResultOperationsOverWebsocket() {
        return this.executeSingleResultOperationsOverWebsocket;
    }

    public Optional proxyUsername() {
        return this.proxyUsername;
    }

    public Optional keyStorePassword() {
        return this.keyStorePassword;
    }

    public Optional proxyPassword() {
        return this.proxyPassword;
    }

    public Optional tlsConfigurationName() {
        return this.tlsConfigurationName;
    }

    /**
     * Holds a List of String when present.
     */
    public Optional subprotocols() {
        return this.subprotocols;
    }

    public Optional proxyHost() {
        return this.proxyHost;
    }

    public Optional url() {
        return this.url;
    }

    public Optional trustStorePassword() {
        return this.trustStorePassword;
    }

    /**
     * An OptionalInt, so callers check isPresent before getAsInt.
     */
    public OptionalInt proxyPort() {
        return this.proxyPort;
    }

    public Map initPayload() {
        return this.initPayload;
    }

    public Optional keyStore() {
        return this.keyStore;
    }

    public Optional trustStore() {
        return this.trustStore;
    }

    public Optional trustStoreType() {
        return this.trustStoreType;
    }

    public OptionalInt websocketInitializationTimeout() {
        return this.websocketInitializationTimeout;
    }

    public Optional allowUnexpectedResponseFields() {
        return this.allowUnexpectedResponseFields;
    }

    public OptionalInt maxRedirects() {
        return this.maxRedirects;
    }

    /**
     * Returns the shared static map itself, so any change to it is seen by every caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GraphQLClientConfig$$CMImpl impl = (GraphQLClientConfig$$CMImpl) o;
        // Compares all nineteen properties through their getters with Objects.equals. Fields left
        // null by a reported failure are therefore equal only to null.
        return Objects.equals(keyStoreType(), impl.keyStoreType()) && Objects.equals(headers(), impl.headers()) && Objects.equals(executeSingleResultOperationsOverWebsocket(), impl.executeSingleResultOperationsOverWebsocket()) && Objects.equals(proxyUsername(), impl.proxyUsername()) && Objects.equals(keyStorePassword(), impl.keyStorePassword()) && Objects.equals(proxyPassword(), impl.proxyPassword()) && Objects.equals(tlsConfigurationName(), impl.tlsConfigurationName()) && Objects.equals(subprotocols(), impl.subprotocols()) && Objects.equals(proxyHost(), impl.proxyHost()) && Objects.equals(url(), impl.url()) && Objects.equals(trustStorePassword(), impl.trustStorePassword()) && Objects.equals(proxyPort(), impl.proxyPort()) && Objects.equals(initPayload(), impl.initPayload()) && Objects.equals(keyStore(), impl.keyStore()) && Objects.equals(trustStore(), impl.trustStore()) && Objects.equals(trustStoreType(), impl.trustStoreType()) && Objects.equals(websocketInitializationTimeout(), impl.websocketInitializationTimeout()) && Objects.equals(allowUnexpectedResponseFields(), impl.allowUnexpectedResponseFields()) && Objects.equals(maxRedirects(), impl.maxRedirects());
    }

    public int hashCode() {
        // Hashes the same fields that equals compares, so equal instances hash alike. Objects.hash
        // accepts the null fields a failed read can leave.
        return Objects.hash(keyStoreType, headers, executeSingleResultOperationsOverWebsocket, proxyUsername, keyStorePassword, proxyPassword, tlsConfigurationName, subprotocols, proxyHost, url, trustStorePassword, proxyPort, initPayload, keyStore, trustStore, trustStoreType, websocketInitializationTimeout, allowUnexpectedResponseFields, maxRedirects);
    }
}
