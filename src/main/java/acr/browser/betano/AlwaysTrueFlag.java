package acr.browser.betano;

/**
 * Replacing the parsed initializer with the literal true would let javac fold uses into callers.
 */
public final class AlwaysTrueFlag {

    // Parsed at runtime so the value is not a compile-time constant.
    public static final boolean alwaysTrue = Boolean.parseBoolean("true");

}
