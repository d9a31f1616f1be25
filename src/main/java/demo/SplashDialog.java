/*
 * A non-cancelable full-screen splash with one text line: the current tip, a space, then the load
 * percent. Each setter stores its value and redraws that line through showText, so tips and
 * percent can be set in any order.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The full-screen splash shown while the game loads: a background and a line with the current
 * tip and the loading percent. The tips take turns as the percent grows.
 */
public class SplashDialog extends Dialog {
    private final View root;
    private final TextView text;
    private String[] tips;
    private int percent;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        setCancelable(false);
        root = findViewById(R.id.splash_root);
        text = findViewById(R.id.splash_text);
        tips = context.getResources().getStringArray(R.array.splash_tips);
        // Drawn once while being built, so the line reads the first tip and 0% before any percent
        // arrives.
        showText();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        text.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setTips(String[] tips) {
        this.tips = tips;
        showText();
    }

    public void setPercent(int percent) {
        this.percent = percent;
        showText();
    }

    public void showTextInfo(boolean show) {
        text.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showText() {
        int shown = Math.max(0, Math.min(percent, 100));
        // The tip index grows with the clamped percent: with two tips, 57 gives 57*2/100 = 1, the
        // second tip, and 100 gives 2, held to the last index 1; with no tips only the percent is
        // shown.
        String tip = tips.length == 0 ? "" : tips[Math.min(shown * tips.length / 100, tips.length - 1)] + " ";
        text.setText(tip + shown + "%");
    }
}
