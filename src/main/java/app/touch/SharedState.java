package app.touch;

/**
 * Lazily created shared instance holding a string value.
 *
 */

public class SharedState {
    public static SharedState instance;
    public String value;

    /**
     * Creates the instance lazily on first call. value stays null until something sets it.
     */
    public static SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }
}
