/*
 * Singleton holding a mutable string map; put writes into it and getParams returns that same map,
 * so callers see and share every change.
 */
package net.torranor;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    private Map<String,String> params = new HashMap<>();
    private String defaultValue = "aaa";
    public static ConfigStore getInstance(){
        return ConfigStore.Holder.INSTANCE;
    }

    public void put(String key,String value){
        params.put(key,value);
    }

    private ConfigStore(){

    }
    public  Map<String,String> getParams(){
        return this.params;
    }

    static class Holder{
        /**
         * The JVM initialises Holder once, on the first getInstance call, which makes creation
         * lazy.
         */
        static final ConfigStore INSTANCE = new ConfigStore();
    }
}
