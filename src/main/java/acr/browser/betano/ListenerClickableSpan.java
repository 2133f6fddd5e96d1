/*
 * Clickable text span that forwards each click to the listener given at construction; a null
 * listener throws when clicked.
 */
package acr.browser.betano;

import android.text.style.ClickableSpan;
import android.view.View;

final class ListenerClickableSpan extends ClickableSpan {

    private View.OnClickListener listener;

    public ListenerClickableSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

        listener.onClick(view);
    }
}
