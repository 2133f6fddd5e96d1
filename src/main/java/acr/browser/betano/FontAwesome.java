/*
 * A text view that sets its typeface from the bundled asset fa-solid.ttf in every constructor, so
 * the font applies whether it is created in code or inflated from XML.
 */
package acr.browser.betano;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontAwesome extends AppCompatTextView{

    public FontAwesome(Context context) {
        super(context);
        applyTypeface();
    }

    public FontAwesome(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public FontAwesome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // The asset is loaded again for every instance.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fa-solid.ttf"));
    }
}
