/*
 * Asks a new VertxCoreRecorder for an execution context handler, with the flag set to true, and
 * stores it under proxykey26. The thread-pool setup task reads that key and casts the value to
 * org.jboss.threads.ContextHandler, so this task must run first.
 */
package io.quarkus.runner.recorded;

public  class VertxCoreProcessor$createVertxContextHandlers780169010   implements  io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$createVertxContextHandlers780169010() {
    }
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0( context,$quarkus$createArray() );
    }
    public void deploy_0(final io.quarkus.runtime.StartupContext context,Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder =         new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        context.putValue("proxykey26",recorder.executionContextHandler(true));
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
