/*
 * Records the step name on the context, then stores the object returned by
 * VertxCoreRecorder.detector() under key proxykey20 in the shared StartupContext. Any task that
 * reads that key takes this value.
 */
package io.quarkus.runner.recorded;

public  class VertxCoreProcessor$ioThreadDetector1463825589   implements  io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$ioThreadDetector1463825589() {
    }
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0( context,$quarkus$createArray() );
    }
    public void deploy_0(final io.quarkus.runtime.StartupContext context,Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder =         new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        context.putValue("proxykey20",recorder.detector());
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
