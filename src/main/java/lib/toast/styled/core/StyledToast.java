/*
 * Builds a toast from a white, centred TextView on a rounded GradientDrawable, coloured from
 * COLORS by style. makeWithStyle is make with a short duration. Both return the toast without
 * showing it, so the caller must call show().
 */
package lib.toast.styled.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast on a rounded background whose colour tells its style: 0 plain, 1 success, 2 warning,
 * 3 error.
 */
public class StyledToast {
    /**
     * Indexed by style; a style outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] COLORS = {0xFF424242, 0xFF2E7D32, 0xFFEF6C00, 0xFFC62828};

    public static Toast make(Context context, String message, int duration, int style) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels. For example, at density 2.0 this is 24 px, giving 48 px of
        // padding left and right, 24 px top and bottom, and a 24 px corner radius.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(2 * padding, padding, 2 * padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(COLORS[style]);
        background.setCornerRadius(padding);
        text.setBackground(background);
        Toast toast = new Toast(context);
        // The custom view replaces the default toast layout, so the text and background above are
        // all that is drawn.
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }

    public static Toast makeWithStyle(Context context, String message, int style) {
        return make(context, message, Toast.LENGTH_SHORT, style);
    }
}
