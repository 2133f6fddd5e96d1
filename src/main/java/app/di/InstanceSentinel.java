package app.di;

/**
 * Marks a placeholder instance. DoubleCheck lets a placeholder be replaced without calling it a
 * recursive result.
 */
final class InstanceSentinel {
}
