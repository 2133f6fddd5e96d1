/*
 * Holds one shared boxed Boolean whose value is always false.
 */
package acr.browser.betano;

public final class AlwaysFalseFlag {

    public static final Boolean alwaysFalse = false;

}
