package eldetia.game.browser;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import org.json.JSONArray;

import java.lang.reflect.Method;

/**
 * Stand-in for the game engine (the script runtime), which is not rebuilt here. It gives the
 * activity a plain game view, prints each answer handed to the script, and, as the game's script
 * does, calls a public static method of demo.JSBridge by name: one call a line, the method name
 * then its arguments as a JSON array.
 */
public class GameEngine {
    private static final String TAG = "GameEngine";
    private final View gameView;

    public GameEngine(Context context) {
        gameView = new View(context);
        gameView.setBackgroundColor(Color.BLACK);
    }

    public View getGameView() {
        return gameView;
    }

    public static void runAnswer(String answer) {
        Log.i(TAG, "answer " + answer);
    }

    public void call(String line) throws Exception {
        String[] parts = line.trim().split("\\s+", 2);
        JSONArray args = new JSONArray(parts.length > 1 ? parts[1] : "[]");
        for (Method method : Class.forName("demo.JSBridge").getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(parts[0]) || types.length != args.length()) {
                continue;
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Object arg = args.get(i);
                values[i] = types[i] == double.class ? ((Number) arg).doubleValue()
                        : types[i] == String.class ? arg.toString() : arg;
            }
            Log.i(TAG, "call " + line.trim());
            method.invoke(null, values);
            return;
        }
        throw new NoSuchMethodException(line);
    }
}
