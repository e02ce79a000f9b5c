package perflog;

public class PerfConfig {
    // Shared instance, created lazily by PerfLogger
    public static PerfConfig instance;

    /**
     * The argument is not stored, and instances hold no state.
     */
    public PerfConfig(int ignored) {
    }
}
