/*
 * Customizes a SmallRyeConfigBuilder for static init by adding a fixed set of default property
 * values, the eleven shared converters, a properties-location source factory, a
 * BuildTimeRunTimeFixedConfigSourceBuilder and seven of the mappings held in SharedConfig. Its
 * first read of a SharedConfig field triggers SharedConfig's static initialization, so every
 * converter and mapping is already built when configBuilder passes them on.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Thirteen default entries filled once in the static block and shared by every call to
     * configBuilder.
     */
    static Map defaults = new HashMap<>(18);

    static {
        defaults.put("quarkus.log.level", "WARNING");
        defaults.put("quarkus.log.console.darken", "0");
        // Category names are quoted because they contain dots; the quotes keep each name as one
        // key segment instead of splitting it into nested keys.
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with",
                "You have disabled TCCL checks");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with",
                "Failed to load and parse hosts file");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level",
                "TRACE");
        // The commas make this value a list under MicroProfile Config rules, so it holds three
        // separate prefixes rather than one string.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level",
                "WARN");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with",
                "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        // The banner is disabled and the profile defaults to prod.
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.profile", "prod");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
    }

    @Override
    public void configBuilder(SmallRyeConfigBuilder builder) {
        // Defaults go in first, then the converters; every converter uses priority 200, one per
        // type named by its fully qualified class name.
        withDefaultValues(builder, defaults);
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
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        // Only seven of SharedConfig's nineteen mappings are registered here; the others, such as
        // LogRuntimeConfig and TlsConfig, are not added by this customizer.
        withMapping(builder, SharedConfig.jacksonBuildTimeConfig);
        withMapping(builder, SharedConfig.localesBuildTimeConfig);
        withMapping(builder, SharedConfig.applicationConfig);
        withMapping(builder, SharedConfig.virtualThreadsConfig);
        withMapping(builder, SharedConfig.logBuildTimeConfig);
        withMapping(builder, SharedConfig.graphQLClientBuildConfig);
        withMapping(builder, SharedConfig.liveReloadConfig);
    }

}
