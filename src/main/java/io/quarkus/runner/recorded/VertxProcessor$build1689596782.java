/*
 * Wires event-bus handling onto the Vert.x supplier produced by the core build task. It reads the
 * Supplier under proxykey40 and calls configureVertx with empty consumer and type lists and an
 * empty codec map. It then calls forceStart on the same supplier and stores the result under
 * proxykey54. Because it reads proxykey40, it must run after the Vert.x core build task.
 */
package io.quarkus.runner.recorded;

public  class VertxProcessor$build1689596782   implements  io.quarkus.runtime.StartupTask {

    public VertxProcessor$build1689596782() {
    }
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0( context,$quarkus$createArray() );
    }
    public void deploy_0(final io.quarkus.runtime.StartupContext context,Object[] parameters) {
        io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder recorder =         new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder();
        // All three collections are passed empty, so this task supplies no consumers, codecs or
        // message types.
        java.util.ArrayList consumers =         new java.util.ArrayList<Object>();
        java.util.HashMap codecsByClass =         new java.util.HashMap();
        java.util.ArrayList types =         new java.util.ArrayList<Object>();
        // Vert.x supplier published by the Vert.x core build step
        Object vertxSupplier =         (context.getValue( "proxykey40" ));
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        Object shutdownContext =         (context.getValue( "io.quarkus.runtime.ShutdownContext" ));
        recorder.configureVertx( (java.util.function.Supplier)vertxSupplier, consumers, launchMode, (io.quarkus.runtime.ShutdownContext)shutdownContext, codecsByClass, types );
        // forceStart comes after configureVertx, and its result goes to "proxykey54".
        context.putValue("proxykey54",recorder.forceStart((java.util.function.Supplier)vertxSupplier));
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
