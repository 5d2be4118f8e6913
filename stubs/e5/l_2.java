/*
 * Stand-in: Play services' Objects (short name e5.l_2); its ToStringHelper a_2 gives
 * "ClassName{name=value, name=value}".
 */
package e5;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static final class a_2 {
        private final Object instance;
        private final List<String> parts = new ArrayList<>();

        public a_2(Object instance) {
            this.instance = instance;
        }

        /** Adds "name=value"; note the value comes first. */
        public final a_2 a(Object value, String name) {
            this.parts.add(name + "=" + value);
            return this;
        }

        @Override
        public final String toString() {
            return this.instance.getClass().getSimpleName() + "{" + String.join(", ", this.parts) + "}";
        }
    }
}
