package eldetia.game.browser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the game script: the class and method the answer belongs to, and the value in its JSON
 * form, handed to the engine.
 */
public class ExportJavaFunction {

    public static void CallBackToJS(Class cls, String methodName, Object value) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("class", cls.getName());
            answer.put("method", methodName);
            // JSONObject.put with a null value removes the key, so a null answer has no "value".
            answer.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        GameEngine.runAnswer(answer.toString());
    }
}
