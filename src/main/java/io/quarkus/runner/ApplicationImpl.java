/*
 * Holds the config and container setup for one run of the application, in two phases. Loading the
 * class installs the static-init config. doStart then swaps in the run-time config and starts ArC.
 * It deploys a fixed list of startup tasks, one by one, into a single StartupContext and prints
 * the startup line. The tests read that context's values by key. doStop closes the same context,
 * so it needs doStart to have run first. Config is read back through ConfigProvider, which gives
 * whatever QuarkusConfigFactory installed last.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runner.recorded.VertxCoreProcessor$build1754895780;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxContextHandlers780169010;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.runner.recorded.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.runner.recorded.VertxProcessor$build1689596782;
import io.quarkus.runner.recorded.VirtualThreadsProcessor$setup38850309;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.configuration.RuntimeConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.generated.StaticInitConfigCustomizer;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The start, written by hand in place of the class Quarkus's build generates: it installs the
 * static-init config when the class loads, and the run-time config, ArC and the startup tasks when
 * the application starts.
 */
public class ApplicationImpl extends Application {

    static {
        // Marks the start of static init for the startup-time line that doStart prints.
        Timing.staticInitStarted(false);
        // Runs once per class loading, before any instance exists. Code that reads config before
        // doStart, such as the precedence test right after the constructor, sees this static-init
        // config.
        QuarkusConfigFactory.setConfig(config(new StaticInitConfigBuilder(), new StaticInitConfigCustomizer()));
    }

    /**
     * Package-private so the tests can read deployed values from it. It stays null until doStart
     * runs, and a new context replaces it on each start.
     */
    StartupContext startupContext;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    /**
     * Applies the customizers in turn before build(): one that calls withBuilder adds a customizer to
     * the builder, which build() would refuse while it runs the builder's own list.
     */
    private static SmallRyeConfig config(SmallRyeConfigBuilderCustomizer... customizers) {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        for (SmallRyeConfigBuilderCustomizer customizer : customizers) {
            customizer.configBuilder(builder);
        }
        return builder.build();
    }

    @Override
    protected void doStart(String[] args) {
        // Must come before ArC and the startup tasks. The ApplicationConfig lookup below reads
        // this run-time config through ConfigProvider, not the static-init one.
        QuarkusConfigFactory.setConfig(config(new RuntimeConfigBuilder(), new RunTimeConfigCustomizer()));
        startupContext = new StartupContext();
        try {
            // The container gets the ShutdownContext stored in the startup context, so closing
            // that context in doStop also tears ArC down; the exit test checks that
            // Arc.container() is then null. Its current-context factory comes from the Vert.x
            // recorder.
            new ArcRecorder().initContainer((ShutdownContext) startupContext.getValue(ShutdownContext.class.getName()),
                    new VertxEventBusConsumerRecorder().currentContextFactory(), false);
        } catch (Exception e) {
            // Wraps the checked exception so a failed container start still aborts doStart, and no
            // task is deployed.
            throw new RuntimeException(e);
        }
        // Tasks deploy in array order into the same context, so values an earlier task puts there
        // exist when later ones run. If one deploy throws, the loop stops and the rest are
        // skipped.
        for (StartupTask task : new StartupTask[] { new VertxCoreProcessor$ioThreadDetector1463825589(),
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new VertxCoreProcessor$createVertxContextHandlers780169010(),
                new ThreadPoolSetup$createExecutor2117483448(), new VirtualThreadsProcessor$setup38850309(),
                new VertxCoreProcessor$build1754895780(), new VertxProcessor$build1689596782() }) {
            task.deploy(startupContext);
        }
        ApplicationConfig application = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class)
                .getConfigMapping(ApplicationConfig.class);
        // The application name and version are null when unset. The Quarkus version comes from the
        // manifest of the package that holds Application.
        Timing.printStartupTime(application.name().orElse(null), application.version().orElse(null),
                Application.class.getPackage().getImplementationVersion(), "", ConfigUtils.getProfiles(), false, false);
    }

    @Override
    protected void doStop() {
        // Closing the context runs what the tasks and ArC registered with it. After exit, the
        // tests see Vert.x and ArC cleared and the executor refusing work.
        startupContext.close();
    }

    @Override
    public String getName() {
        // Reads the current config on each call, so before doStart it answers from the static-init
        // config. A fixed build-time value wins over a system property here.
        return ConfigProvider.getConfig().getConfigValue("quarkus.application.name").getValue();
    }
}
