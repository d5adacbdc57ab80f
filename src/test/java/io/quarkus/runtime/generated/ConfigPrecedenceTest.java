/*
 * Sets system properties that clash with fixed build-time values and with defaults, then checks
 * the config both right after construction and after start. Fixed values must still win and
 * defaults must give way. stop runs in finally so the application is closed even when an assertion
 * fails.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runner.ApplicationImpl;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.List;
import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;

/**
 * System properties beat the defaults but not the fixed build-time values, in both config phases.
 */
class ConfigPrecedenceTest {

    @Test
    void systemPropertiesBeatDefaultsButNotFixedValues() {
        System.setProperty("quarkus.application.name", "other");
        System.setProperty("quarkus.virtual-threads.name-prefix", "x");
        System.setProperty("quarkus.log.level", "DEBUG");
        System.setProperty("quarkus.profile", "staging");
        // Constructing the instance loads the class if it is not loaded yet. Its static block
        // builds the static-init config once, so the properties must be set before this.
        ApplicationImpl application = new ApplicationImpl();
        assertFixedValuesWinAndDefaultsYield();
        // Installs the run-time config, so the second check covers the later phase.
        application.start(new String[0]);
        try {
            assertFixedValuesWinAndDefaultsYield();
            assertEquals(BuildTimeRunTimeFixedConfigSourceBuilder.source.getValue("quarkus.application.name"), application.getName());
            // The staging profile from the system property replaces the default, in getProfiles
            // too.
            assertEquals(List.of("staging"), config().getProfiles());
        } finally {
            // Closes the startup context even if an assertion above failed.
            application.stop();
        }
    }

    static void assertFixedValuesWinAndDefaultsYield() {
        assertEquals(BuildTimeRunTimeFixedConfigSourceBuilder.source.getValue("quarkus.application.name"), config().getRawValue("quarkus.application.name"));
        assertEquals(Optional.of(BuildTimeRunTimeFixedConfigSourceBuilder.source.getValue("quarkus.virtual-threads.name-prefix")),
                config().getConfigMapping(VirtualThreadsConfig.class).namePrefix());
        assertEquals("DEBUG", config().getRawValue("quarkus.log.level"));
        assertEquals("staging", config().getRawValue("quarkus.profile"));
    }

    static SmallRyeConfig config() {
        return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
    }
}
