/*
 * Holds the converter instances and config-mapping descriptors that the generated config
 * customizers in this package share, built once in a static initializer. Each mapping descriptor
 * is made from a mapping interface's class name and its property prefix, and the interface and its
 * group interfaces are then passed to ensureLoaded. StaticInitConfigCustomizer reads these
 * package-private fields when it customizes a SmallRyeConfigBuilder. Reading any of the fields
 * first triggers this class's static initialization, so every field is set before a customizer can
 * read it.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Abstract, so it cannot be instantiated directly; it is a holder of static state and extends
 * AbstractConfigBuilder only so its static block can call the inherited configClass and
 * ensureLoaded helpers.
 */
public abstract class SharedConfig extends AbstractConfigBuilder {

    /**
     * Nineteen mapping descriptors, each assigned exactly once in the static block; they are
     * package-private so customizers in this package can pass them to withMapping.
     */
    static ConfigMappings.ConfigClass shutdownConfig;
    static ConfigMappings.ConfigClass threadPoolConfig;
    static ConfigMappings.ConfigClass tlsConfig;
    static ConfigMappings.ConfigClass vertxConfiguration;
    static ConfigMappings.ConfigClass launchConfig;
    static ConfigMappings.ConfigClass bannerRuntimeConfig;
    static ConfigMappings.ConfigClass logRuntimeConfig;
    static ConfigMappings.ConfigClass logBuildTimeConfig;
    static ConfigMappings.ConfigClass graphQLClientsConfig;
    static ConfigMappings.ConfigClass localesBuildTimeConfig;
    static ConfigMappings.ConfigClass graphQLClientBuildConfig;
    static ConfigMappings.ConfigClass consoleRuntimeConfig;
    static ConfigMappings.ConfigClass virtualThreadsConfig;
    static ConfigMappings.ConfigClass storkConfiguration;
    static ConfigMappings.ConfigClass applicationConfig;
    static ConfigMappings.ConfigClass liveReloadConfig;
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig;
    static ConfigMappings.ConfigClass initRuntimeConfig;
    static ConfigMappings.ConfigClass configConfig;
    /**
     * Eleven converter instances, one per target type; the customizer registers each by type name,
     * so each builder it customizes reuses the same instance rather than creating its own.
     */
    static Converter durationConverter;
    static Converter zoneIdConverter;
    static Converter cidrAddressConverter;
    static Converter levelConverter;
    static Converter memorySizeConverter;
    static Converter inetSocketAddressConverter;
    static Converter charsetConverter;
    static Converter localeConverter;
    static Converter inetAddressConverter;
    static Converter regexConverter;
    static Converter pathConverter;

    static {
        // Converter instances shared with the config customizers
        cidrAddressConverter = new CidrAddressConverter();
        memorySizeConverter = new MemorySizeConverter();
        localeConverter = new LocaleConverter();
        levelConverter = new LevelConverter();
        inetSocketAddressConverter = new InetSocketAddressConverter();
        charsetConverter = new CharsetConverter();
        inetAddressConverter = new InetAddressConverter();
        regexConverter = new RegexConverter();
        zoneIdConverter = new ZoneIdConverter();
        durationConverter = new DurationConverter();
        pathConverter = new PathConverter();
        // The block follows one pattern per mapping: configClass with the interface name and
        // prefix, then ensureLoaded on the root interface and on each nested or companion group
        // interface. LocalesBuildTimeConfig, ConfigConfig and InitRuntimeConfig all use the bare
        // prefix quarkus.
        localesBuildTimeConfig = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        // LogRuntimeConfig is followed by eight of its nested types, down to two levels deep as in
        // FileConfig$RotationConfig; a nested group missing from this list would not be passed to
        // ensureLoaded.
        logRuntimeConfig = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        applicationConfig = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        virtualThreadsConfig = configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
        // LogBuildTimeConfig shares the quarkus.log prefix with LogRuntimeConfig; they are
        // separate mappings over one property namespace, and only this one is registered by
        // StaticInitConfigCustomizer.
        logBuildTimeConfig = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        shutdownConfig = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        launchConfig = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        // The seven names after VertxConfiguration carry no $, so they are top-level interfaces in
        // the same package that the mapping uses as groups, loaded right after the root.
        vertxConfiguration = configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        configConfig = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        // GraphQLClientBuildConfig and GraphQLClientsConfig share the
        // quarkus.smallrye-graphql-client prefix; only the build one is registered by
        // StaticInitConfigCustomizer.
        graphQLClientBuildConfig = configClass("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientBuildConfig",
                "quarkus.smallrye-graphql-client");
        ensureLoaded("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientBuildConfig");
        // Stork loads four group interfaces besides the root, one each for services, load
        // balancers, service discovery and service registrars.
        storkConfiguration = configClass("io.quarkus.stork.StorkConfiguration", "quarkus.stork");
        ensureLoaded("io.quarkus.stork.StorkConfiguration");
        ensureLoaded("io.quarkus.stork.ServiceConfiguration");
        ensureLoaded("io.quarkus.stork.StorkLoadBalancerConfiguration");
        ensureLoaded("io.quarkus.stork.StorkServiceDiscoveryConfiguration");
        ensureLoaded("io.quarkus.stork.StorkServiceRegistrarConfiguration");
        jacksonBuildTimeConfig = configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        bannerRuntimeConfig = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        graphQLClientsConfig = configClass("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig",
                "quarkus.smallrye-graphql-client");
        ensureLoaded("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig");
        ensureLoaded("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfig");
        // The largest group: after TlsConfig come twelve more interfaces for key stores, trust
        // stores, PEM material and credential providers, including the nested
        // PemKeyCertConfig$KeyCertConfig.
        tlsConfig = configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        consoleRuntimeConfig = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        threadPoolConfig = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        // The third mapping under the bare quarkus prefix, alongside LocalesBuildTimeConfig and
        // ConfigConfig.
        initRuntimeConfig = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        // The last assignment in the block; since the JVM finishes this whole static block before
        // any other class can see SharedConfig initialized, readers never observe a partly filled
        // set of fields.
        liveReloadConfig = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
    }

}
