/*
 * Stand-in: Play services' Objects; its ToStringHelper gives "ClassName{name=value, name=value}".
 */
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds Play services' toString form, such as Point{x=1, y=2} after add("x", 1) and add("y", 2).
 */
public final class Objects {
    private Objects() {
    }

    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> parts = new ArrayList<>();

        public ToStringHelper(Object instance) {
            this.instance = instance;
        }

        /** Adds "name=value". */
        public final ToStringHelper add(String name, Object value) {
            this.parts.add(name + "=" + value);
            return this;
        }

        @Override
        public final String toString() {
            return this.instance.getClass().getSimpleName() + "{" + String.join(", ", this.parts) + "}";
        }
    }
}
