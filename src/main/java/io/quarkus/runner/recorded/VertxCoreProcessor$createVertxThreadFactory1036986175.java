/*
 * Asks a new VertxCoreRecorder for a thread factory in NORMAL launch mode and stores it under
 * proxykey24. The thread-pool setup task reads that key and casts the value to
 * java.util.concurrent.ThreadFactory, so this task must run before that one.
 */
package io.quarkus.runner.recorded;

public  class VertxCoreProcessor$createVertxThreadFactory1036986175   implements  io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$createVertxThreadFactory1036986175() {
    }
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0( context,$quarkus$createArray() );
    }
    public void deploy_0(final io.quarkus.runtime.StartupContext context,Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder =         new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        context.putValue("proxykey24",recorder.createThreadFactory(launchMode));
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
