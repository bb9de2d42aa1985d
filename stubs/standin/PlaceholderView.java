// Stand-in helper shared by the ad SDK stand-ins in stubs/: an ad's view is this solid-coloured
// placeholder, which reports (posted, as an SDK reports once it sees the view) when it is attached to
// a window, and at once when it is clicked.
package standin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderView extends View {
    private final Runnable onShow;

    public PlaceholderView(Context context, int color, int width, int height, Runnable onShow, Runnable onClick) {
        super(context);
        this.onShow = onShow;
        setBackgroundColor(color);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setOnClickListener(v -> onClick.run());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onShow != null)
            post(onShow);
    }

    /**
     * Puts the view over the activity's content, unless it is shown already.
     */
    public void showIn(Activity activity) {
        if (getParent() == null)
            activity.addContentView(this, getLayoutParams());
    }

    public void remove() {
        if (getParent() instanceof ViewGroup)
            ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * Runs the task on the main looper after the delay, as a countdown or a play time ends.
     */
    public static void later(long millis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, millis);
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
