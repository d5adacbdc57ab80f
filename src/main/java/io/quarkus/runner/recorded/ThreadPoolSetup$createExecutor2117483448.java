/*
 * Builds the application's main executor at startup. It reads the thread-pool config mapping under
 * the quarkus.thread-pool prefix and hands it to an ExecutorRecorder. It then calls setupRunTime
 * with the shutdown context, NORMAL launch mode, and the thread factory and context handler that
 * earlier tasks left in the shared StartupContext. The resulting executor is stored under
 * proxykey37, so this task must run after the tasks that put proxykey24 and proxykey26, and before
 * the Vert.x core build task that reads proxykey37.
 */
package io.quarkus.runner.recorded;

public  class ThreadPoolSetup$createExecutor2117483448   implements  io.quarkus.runtime.StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0( context,$quarkus$createArray() );
    }
    public void deploy_0(final io.quarkus.runtime.StartupContext context,Object[] parameters) {
        io.quarkus.runtime.ThreadPoolConfig configMapping = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class,"quarkus.thread-pool");
        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(configMapping);
        Object shutdownContext =         (context.getValue( "io.quarkus.runtime.ShutdownContext" ));
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        // thread factory and context handler published by the Vert.x core startup tasks
        Object threadFactory =         (context.getValue( "proxykey24" ));
        Object contextHandler =         (context.getValue( "proxykey26" ));
        context.putValue("proxykey37",recorder.setupRunTime( (io.quarkus.runtime.ShutdownContext)shutdownContext, launchMode, (java.util.concurrent.ThreadFactory)threadFactory, (org.jboss.threads.ContextHandler)contextHandler ));
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
