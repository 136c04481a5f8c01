// Stand-in for the Bukkit API (not the real one): what a plugin's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> values;

    /**
     * A missing name, main or version reads as "null" here; Bukkit rejects such a file instead.
     */
    public PluginDescriptionFile(InputStream stream) {
        values = new Yaml().load(stream);
    }

    public String getName() {
        return String.valueOf(values.get("name"));
    }

    public String getVersion() {
        return String.valueOf(values.get("version"));
    }

    public String getMain() {
        return String.valueOf(values.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        Object commands = values.get("commands");
        return commands instanceof Map ? ((Map<String, Object>) commands).keySet() : Collections.<String>emptySet();
    }
}
