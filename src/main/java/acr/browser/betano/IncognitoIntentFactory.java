/*
 * Builds intents that open IncognitoActivity with a given data URI; the byte constructor ignores
 * its argument.
 */
package acr.browser.betano;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class IncognitoIntentFactory {

    private IncognitoIntentFactory() {

    }

    public IncognitoIntentFactory(byte marker) {
        this();
    }

    public static Intent createIntent(Context context, Uri data) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent(context, IncognitoActivity.class);
        // Reorder-to-front brings an existing IncognitoActivity in the task forward instead of
        // starting another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setData(data);
        return intent;
    }
}
