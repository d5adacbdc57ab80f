/*
 * Creates the core Vert.x setup from the quarkus.vertx and quarkus.thread-pool config mappings,
 * the shutdown context and the executor that the thread-pool task stored under proxykey37. The
 * result of configureVertx goes to proxykey40, which the event-bus task later casts to a Supplier.
 * The recorder's main and boss suppliers go to proxykey43 and proxykey44. This task therefore
 * depends on proxykey37 being set before it runs.
 */
package io.quarkus.runner.recorded;

public  class VertxCoreProcessor$build1754895780   implements  io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$build1754895780() {
    }
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0( context,$quarkus$createArray() );
    }
    public void deploy_0(final io.quarkus.runtime.StartupContext context,Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder =         new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class,"quarkus.vertx");
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class,"quarkus.thread-pool");
        // The list is passed to configureVertx empty, so this task supplies no customizer objects.
        java.util.ArrayList customizers =         new java.util.ArrayList<Object>();
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        Object shutdownContext =         (context.getValue( "io.quarkus.runtime.ShutdownContext" ));
        // The value is cast to ExecutorService when passed on; if the key holds another type, the
        // cast throws ClassCastException.
        Object execService =         (context.getValue( "proxykey37" ));
        context.putValue("proxykey40",recorder.configureVertx(vertxConfig, threadPoolConfig, launchMode, (io.quarkus.runtime.ShutdownContext)shutdownContext, customizers, (java.util.concurrent.ExecutorService)execService ));
        context.putValue("proxykey43",recorder.mainSupplier());
        context.putValue("proxykey44",recorder.bossSupplier());
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
