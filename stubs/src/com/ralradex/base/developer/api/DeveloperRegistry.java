// Stand-in for the maker's developer-options library com.ralradex.base.developer.api.DeveloperRegistry: keeps the registered modules in memory.
package com.ralradex.base.developer.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeveloperRegistry {
    private static final Map<String, DeveloperModule> MODULES = new LinkedHashMap<>();

    private DeveloperRegistry() {
    }

    /** A second module under the same name replaces the first. */
    public static synchronized void register(String name, DeveloperModule module) {
        MODULES.put(name, module);
    }
}
