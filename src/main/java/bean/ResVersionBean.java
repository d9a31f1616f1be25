package bean;

/**
 * The saved resource-version message, as Gson reads it: {"data": {"version": 3}}.
 */
public class ResVersionBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Left at 0 when the message has no version.
         */
        private int version;

        public int getVersion() {
            return version;
        }
    }
}
