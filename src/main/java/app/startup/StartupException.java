/*
 * Unchecked wrapper for start-up failures that keeps the original cause.
 */
package app.startup;

/**
 * A component could not be found or created at start-up.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
