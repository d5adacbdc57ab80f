/*
 * Builds a single config source once, in a static initializer, from a map of property names to
 * string values. It adds that same source to every SmallRyeConfigBuilder passed to configBuilder.
 * RunTimeConfigCustomizer registers this builder, so mappings such as the virtual-threads one read
 * by the startup task see these values.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * Registers the build time values that are fixed at run time as a config source with the highest ordinal.
 */
public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * Assigned exactly once in the static block; every call to configBuilder adds this same
     * instance, so every configuration built gets the same source.
     */
    static final ConfigSource source;

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Returns the builder it was given, so calls can be chained; it adds the one source and
        // changes nothing else.
        builder.withSources(source);
        return builder;
    }

    static {
        final Map<String, String> runTimeValues = new HashMap<>();
          runTimeValues.put("quarkus.analytics.timeout","3000");
          runTimeValues.put("quarkus.application.name","maven-lockfile-github-action");
          runTimeValues.put("quarkus.application.ui-header","{applicationName} (powered by Quarkus)");
          runTimeValues.put("quarkus.application.version","5.5.0");
          runTimeValues.put("quarkus.jackson.accept-case-insensitive-enums","false");
          runTimeValues.put("quarkus.jackson.fail-on-empty-beans","true");
          runTimeValues.put("quarkus.jackson.fail-on-unknown-properties","false");
          runTimeValues.put("quarkus.jackson.timezone","UTC");
          runTimeValues.put("quarkus.jackson.write-dates-as-timestamps","false");
          runTimeValues.put("quarkus.jackson.write-durations-as-timestamps","true");
          runTimeValues.put("quarkus.live-reload.connect-timeout","30s");
          runTimeValues.put("quarkus.live-reload.enabled","true");
          runTimeValues.put("quarkus.live-reload.instrumentation","false");
          runTimeValues.put("quarkus.live-reload.retry-interval","2s");
          runTimeValues.put("quarkus.live-reload.retry-max-attempts","10");
          // Holds property expressions rather than a literal: ${user.language:en} falls back to en
          // when user.language is unset, and ${user.country:} falls back to nothing, so the
          // country part after the hyphen can be left blank.
          runTimeValues.put("quarkus.locales","${user.language:en}-${user.country:}");
          runTimeValues.put("quarkus.log.decorate-stacktraces","true");
          runTimeValues.put("quarkus.log.metrics.enabled","false");
          runTimeValues.put("quarkus.log.min-level","DEBUG");
          runTimeValues.put("quarkus.smallrye-graphql-client.enable-build-time-scanning","true");
          runTimeValues.put("quarkus.virtual-threads.enabled","true");
          runTimeValues.put("quarkus.virtual-threads.name-prefix","quarkus-virtual-thread-");
          // Duration values written as a number with a unit suffix, so 5s is read as five seconds.
          runTimeValues.put("quarkus.virtual-threads.shutdown-check-interval","5s");
          // Read as a Duration, this is one minute: the M suffix here means minutes, not months.
          runTimeValues.put("quarkus.virtual-threads.shutdown-timeout","1M");
        // Ordinal Integer.MAX_VALUE means a key in this map wins over the same key in any source
        // with a lower ordinal. For example, quarkus.log.min-level stays DEBUG even if application
        // properties set it otherwise.
        source = new DisableableConfigSource(new DefaultValuesConfigSource(runTimeValues, "BuildTime RunTime Fixed", Integer.MAX_VALUE));
    }
}
