/*
 * Uncaught-exception handler that forwards to a wrapped handler, or ends the process with exit
 * status 2 when none was given.
 */
package acr.browser.betano;

final class DefaultExitExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler handler;

    DefaultExitExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (handler != null) {
            handler.uncaughtException(t, e);
        } else {
            System.exit(2);
        }
    }
}
