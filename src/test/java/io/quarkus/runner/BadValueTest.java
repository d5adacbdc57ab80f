package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.Quarkus;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

/**
 * Bad values of run-time settings stop the start with exit code 1, each key named; a bad GraphQL
 * client setting does not keep the next one from being read.
 */
class BadValueTest {

    @Test
    void badValuesStopTheStartNamingEachKey() throws Exception {
        System.setProperty("quarkus.thread-pool.max-threads", "abc");
        System.setProperty("quarkus.thread-pool.keep-alive-time", "soon");
        System.setProperty("quarkus.smallrye-graphql-client.countries.proxy-port", "abc");
        System.setProperty("quarkus.smallrye-graphql-client.countries.max-redirects", "many");
        CompletableFuture<Integer> exitCode = new CompletableFuture<>();
        CompletableFuture<String> message = new CompletableFuture<>();
        Quarkus.run(null, (code, failure) -> {
            exitCode.complete(code);
            message.complete(String.valueOf(failure));
        });
        assertEquals(1, exitCode.get());
        for (String key : new String[] { "quarkus.thread-pool.max-threads", "quarkus.thread-pool.keep-alive-time",
                "quarkus.smallrye-graphql-client.countries.proxy-port",
                "quarkus.smallrye-graphql-client.countries.max-redirects" }) {
            assertTrue(message.get().contains(key), message.get());
        }
    }
}
