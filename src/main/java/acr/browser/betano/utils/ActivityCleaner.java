package acr.browser.betano.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class ActivityCleaner {

    private static final String[] VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    private ActivityCleaner() {
    }

    /**
     * The application's InputMethodManager outlives activities and keeps the last focused views.
     * Those that belong to the destroyed activity are let go.
     */
    public static void cleanUp(Activity activity, Application application) {
        InputMethodManager manager = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(manager);
                if (value instanceof View && ((View) value).getContext() == activity) {
                    field.set(manager, null);
                }
            } catch (ReflectiveOperationException e) {
                // This framework version holds no such field.
            }
        }
    }
}
