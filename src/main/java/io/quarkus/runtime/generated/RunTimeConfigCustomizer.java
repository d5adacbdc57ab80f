/*
 * Applies the run-time configuration setup to a SmallRyeConfigBuilder in one call. It adds default
 * values from a static map, converters for eleven value types at priority 200, a
 * properties-location source factory, the fixed build-time source builder, and nineteen config
 * mappings. Seven of these mappings go through withMappingInstance and twelve through withMapping.
 * The thread-pool and Vert.x mappings read by the startup tasks are among the latter. The defaults
 * map is built once and shared by every call.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the run time default values, converters, sources and config mappings.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Raw Map holding 13 entries; a requested capacity of 18 becomes a table of 32, which with the
     * 0.75 load factor holds 24 entries before resizing.
     */
    static Map defaults;

    static {
        defaults = new HashMap<>(18);
        // Category names contain dots, so they are wrapped in escaped quotes to stay one key
        // segment; target-level sets the level that matching messages are logged at.
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        // if-starts-with names the message prefix a log filter matches for that category.
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.banner.enabled","false");
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        // Root log level; per-category settings such as the ContextImpl one below override it for
        // their category.
        defaults.put("quarkus.log.level", "WARNING");
        // The comma-separated value gives three prefixes, so a message starting with any one of
        // them matches.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
    }

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        // Each converter has priority 200. Under MicroProfile Config, the highest priority wins
        // for a type, and the default priority is 100. These converters therefore take precedence
        // over converters registered at the default.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // Adds the Integer.MAX_VALUE source, so its fixed values override the same keys coming
        // from the properties locations or from the defaults above.
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.virtualThreadsConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.graphQLClientBuildConfig);
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        // Twelve mappings from here down are registered with withMapping instead of
        // withMappingInstance; ThreadPoolConfig and VertxConfiguration are among them.
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.launchConfig);
        withMapping(builder, SharedConfig.vertxConfiguration);
        withMapping(builder, SharedConfig.configConfig);
        withMapping(builder, SharedConfig.storkConfiguration);
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
        withMapping(builder, SharedConfig.graphQLClientsConfig);
        withMapping(builder, SharedConfig.tlsConfig);
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.initRuntimeConfig);
    }
}
