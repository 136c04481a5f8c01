// Stand-in for the Bukkit API (not the real one): a configuration in a YAML file, read and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options);
    }

    /** Reads the file; one that is empty or can't be read gives an empty configuration. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object values = yaml().load(reader);
            if (values instanceof Map) {
                config.root = (Map<String, Object>) values;
            }
        } catch (IOException | YAMLException e) {
            Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
        }
        return config;
    }

    @Override
    protected String saveToString() {
        return yaml().dump(root);
    }
}
