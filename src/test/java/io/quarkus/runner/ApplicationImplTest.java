/*
 * Starts the application once for the whole class, as main would, on a background thread with an
 * exit handler instead of a real exit. It waits until Application.currentApplication() reports a
 * started ApplicationImpl. The ordered tests then read config through ConfigProvider and read the
 * objects the startup tasks deployed, by their keys, from its StartupContext. Log lines from the
 * io.quarkus logger and the exit code are gathered in static fields shared by every test. The
 * order matters because the last test exits the application, after which Vert.x, ArC and the
 * executor are gone.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSourceBuilder;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientBuildConfig;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfig;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig$$CMImpl;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.runtime.VertxCurrentContextFactory;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxThread;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program as its main does, with a settings file named by quarkus.config.locations, and
 * checks each job's result; the last test stops it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    /**
     * Written by the handler on Quarkus's threads while the tests read it on the JUnit thread,
     * hence a copy-on-write list.
     */
    static final List<String> log = new CopyOnWriteArrayList<>();
    /**
     * Held in a static field because java.util.logging keeps loggers only weakly referenced; if
     * the logger were collected, the added handler would be lost with it.
     */
    static final Logger quarkusLogger = Logger.getLogger("io.quarkus");
    /**
     * Completed by the exit handler with the exit code. The start loop fails once it is done, and
     * the last test waits for it to hold 0.
     */
    static final CompletableFuture<Integer> exitCode = new CompletableFuture<>();
    static ApplicationImpl application;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        // The keys here are found only in this file, so the GraphQL and keep-alive tests prove
        // that the file given by quarkus.config.locations was read.
        Path settings = Files.writeString(dir.resolve("extra.properties"), String.join("\n",
                "quarkus.smallrye-graphql-client.countries.url=http://localhost:8080/graphql",
                "quarkus.smallrye-graphql-client.countries.header.Authorization=Bearer abc",
                "quarkus.smallrye-graphql-client.countries.init-payload.token=xyz",
                "quarkus.smallrye-graphql-client.countries.proxy-port=3128",
                "quarkus.thread-pool.keep-alive-time=5s"));
        // Must be set before Quarkus.run, because the run-time config is built from the sources in
        // doStart.
        System.setProperty("quarkus.config.locations", settings.toUri().toString());
        quarkusLogger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // formatMessage fills in the message parameters only, with no level or timestamp,
                // so a whole line such as "Profile prod activated. " can be matched exactly.
                log.add(new SimpleFormatter().formatMessage(record));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // Quarkus.run blocks until the application exits, so it gets its own thread. The handler
        // records the code instead of ending the JVM.
        new Thread(() -> Quarkus.run(null, (code, failure) -> exitCode.complete(code))).start();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        // Polls every 20 ms for up to 60 seconds. It fails at once if the exit handler has already
        // fired, which means the start failed, so it does not wait out the deadline.
        // currentApplication() stays null until the instance exists.
        while (application == null || !application.isStarted()) {
            assertFalse(exitCode.isDone(), "the start failed");
            assertTrue(System.nanoTime() < deadline, "the start timed out");
            Thread.sleep(20);
            application = (ApplicationImpl) Application.currentApplication();
        }
    }

    static SmallRyeConfig config() {
        return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
    }

    /**
     * Reads what a startup task deployed under the given key in the running application's context.
     */
    static Object value(String key) {
        return application.startupContext.getValue(key);
    }

    @Test
    @Order(1)
    void printsStartupLineWithFixedNameAndVersion() {
        // Takes the expected name from the fixed build-time source, so the test follows that value
        // instead of repeating it. The line must read that name, then 5.5.0, then the Quarkus
        // version prefix.
        String name = new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(new SmallRyeConfigBuilder()).build()
                .getRawValue("quarkus.application.name");
        assertTrue(log.stream().anyMatch(line -> line.startsWith(name + " 5.5.0 on JVM (powered by Quarkus 3.21.")), log::toString);
        assertTrue(log.contains("Profile prod activated. "), log::toString);
        assertEquals(name, application.getName());
    }

    @Test
    @Order(2)
    void defaultsApplyWhereNoSourceSetsAKey() {
        // No source in this test sets these keys, so the values come from the defaults.
        assertEquals("WARNING", config().getRawValue("quarkus.log.level"));
        assertEquals("prod", config().getRawValue("quarkus.profile"));
    }

    @Test
    @Order(3)
    void shortDurationFormsAreConverted() {
        // The values are given as short forms and arrive as Durations: the keep-alive-time of 5s
        // from the file becomes Duration.ofSeconds(5).
        VirtualThreadsConfig virtualThreads = config().getConfigMapping(VirtualThreadsConfig.class);
        assertEquals(Duration.ofMinutes(1), virtualThreads.shutdownTimeout());
        assertEquals(Optional.of(Duration.ofSeconds(5)), virtualThreads.shutdownCheckInterval());
        assertEquals(Duration.ofSeconds(5), config().getConfigMapping(ThreadPoolConfig.class).keepAliveTime());
    }

    @Test
    @Order(4)
    void readsGraphQLClientSettingsFromTheLocationsFile() {
        // The key segment after the prefix becomes the map key:
        // quarkus.smallrye-graphql-client.countries.header.Authorization turns into
        // clients().get("countries").headers() holding Authorization mapped to "Bearer abc".
        // proxy-port 3128 becomes OptionalInt.of(3128).
        GraphQLClientsConfig clients = config().getConfigMapping(GraphQLClientsConfig.class);
        assertInstanceOf(GraphQLClientsConfig$$CMImpl.class, clients);
        GraphQLClientConfig client = (GraphQLClientConfig) clients.clients().get("countries");
        assertEquals(Optional.of("http://localhost:8080/graphql"), client.url());
        assertEquals(Map.of("Authorization", "Bearer abc"), client.headers());
        assertEquals(Map.of("token", "xyz"), client.initPayload());
        assertEquals(OptionalInt.of(3128), client.proxyPort());
        // Not in the file, so the client's default subprotocol list shows here.
        assertEquals(Optional.of(List.of("graphql-transport-ws")), client.subprotocols());
        assertTrue(config().getConfigMapping(GraphQLClientBuildConfig.class).enableBuildTimeScanning());
    }

    @Test
    @Order(5)
    void executorRunsTasksOnVertxExecutorThreads() throws Exception {
        // Submitting Thread::currentThread returns the worker thread itself, so its name and type
        // can be checked.
        Thread thread = ((ExecutorService) value("proxykey37")).submit(Thread::currentThread).get(10, TimeUnit.SECONDS);
        assertTrue(thread.getName().startsWith("executor-thread-"), thread::getName);
        assertInstanceOf(VertxThread.class, thread);
    }

    @Test
    @Order(6)
    void vertxIsStartedOnTheExecutorWithEventBusAndEventLoops() throws Exception {
        Vertx vertx = ((Supplier<Vertx>) value("proxykey40")).get();
        // Echo check: the consumer appends "!", so the request "hi" is answered with "hi!" through
        // the event bus.
        vertx.eventBus().consumer("echo", message -> message.reply(message.body() + "!"));
        assertEquals("hi!", vertx.eventBus().request("echo", "hi").toCompletionStage().toCompletableFuture()
                .get(10, TimeUnit.SECONDS).body());
        // Blocking work must land on the executor-thread- threads, which shows Vert.x was started
        // on the Quarkus executor.
        String worker = vertx.executeBlocking(() -> Thread.currentThread().getName()).toCompletionStage()
                .toCompletableFuture().get(10, TimeUnit.SECONDS);
        assertTrue(worker.startsWith("executor-thread-"), worker);
        assertNotNull(((Supplier<?>) value("proxykey43")).get());
        assertNotNull(((Supplier<?>) value("proxykey44")).get());
    }

    @Test
    @Order(7)
    void virtualThreadsSupplierRunsTasks() throws Exception {
        ExecutorService executor = ((Supplier<ExecutorService>) value("proxykey30")).get();
        String name = executor.submit(() -> Thread.currentThread().getName()).get(10, TimeUnit.SECONDS);
        // Names are checked only from Java 21 up. On older runtimes the test only requires that
        // the submitted task ran.
        if (Runtime.version().feature() >= 21) {
            assertTrue(name.startsWith("quarkus-virtual-thread-"), name);
        }
    }

    @Test
    @Order(8)
    void ioThreadDetectorAndContextHandlerArePublished() throws Exception {
        IOThreadDetector detector = (IOThreadDetector) value("proxykey20");
        // Called from the JUnit thread, so it must be false. The same detector must answer true
        // when run on a Vert.x event-loop context.
        assertFalse(detector.isInIOThread());
        CompletableFuture<Boolean> onEventLoop = new CompletableFuture<>();
        VertxCoreRecorder.getVertx().get().runOnContext(ignored -> onEventLoop.complete(detector.isInIOThread()));
        assertTrue(onEventLoop.get(10, TimeUnit.SECONDS));
        assertInstanceOf(ContextHandler.class, value("proxykey26"));
        assertInstanceOf(VertxCurrentContextFactory.class, Arc.container().getCurrentContextFactory());
    }

    @Test
    @Order(9)
    void exitRunsTheShutdownTasks() throws Exception {
        // asyncExit returns at once, so the test waits on the exit handler for code 0, up to 30
        // seconds. It must run last, since everything the tests above use is torn down.
        Quarkus.asyncExit(0);
        assertEquals(0, exitCode.get(30, TimeUnit.SECONDS));
        assertNull(VertxCoreRecorder.getVertx());
        assertNull(Arc.container());
        // After shutdown, the current executor refuses new work.
        assertThrows(RuntimeException.class, () -> ExecutorRecorder.getCurrent().execute(() -> {
        }));
    }
}
