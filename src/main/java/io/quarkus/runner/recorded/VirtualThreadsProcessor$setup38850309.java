/*
 * Configures virtual threads at startup from the quarkus.virtual-threads config mapping, the
 * shutdown context and NORMAL launch mode. It then stores the recorder's current supplier under
 * proxykey30. getCurrentSupplier is called only after setupVirtualThreads, so the supplier is
 * taken once setup has seen the config. The mapping's enabled, name-prefix and shutdown values
 * come from the highest-ordinal source built by BuildTimeRunTimeFixedConfigSourceBuilder.
 */
package io.quarkus.runner.recorded;

public  class VirtualThreadsProcessor$setup38850309   implements  io.quarkus.runtime.StartupTask {

    public VirtualThreadsProcessor$setup38850309() {
    }
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0( context,$quarkus$createArray() );
    }
    public void deploy_0(final io.quarkus.runtime.StartupContext context,Object[] parameters) {
        io.quarkus.virtual.threads.VirtualThreadsRecorder recorder =         new io.quarkus.virtual.threads.VirtualThreadsRecorder();
        io.quarkus.virtual.threads.VirtualThreadsConfig configMapping = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.virtual.threads.VirtualThreadsConfig.class,"quarkus.virtual-threads");
        Object shutdownContext =         (context.getValue( "io.quarkus.runtime.ShutdownContext" ));
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        recorder.setupVirtualThreads( configMapping, (io.quarkus.runtime.ShutdownContext)shutdownContext, launchMode );
        context.putValue("proxykey30",recorder.getCurrentSupplier());
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
