package acr.browser.betano;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Wraps closeBrowser on the given activity. getName and getSignature give its name and JVM descriptor, with V
 * marking void.
 */
final class CloseBrowserFunction extends FunctionReference implements Function0 {

    CloseBrowserFunction(IncognitoActivity activity) {
        super(0, activity);
    }

    @Override
    public final Object invoke() {
        ((IncognitoActivity) receiver).closeBrowser();
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "closeBrowser";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IncognitoActivity.class);
    }

    @Override
    public final String getSignature() {
        return "closeBrowser()V";
    }
}
