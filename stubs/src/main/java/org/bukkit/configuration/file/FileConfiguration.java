// Stand-in for the Bukkit API (not the real one): a configuration kept in a file, made of nested sections;
// a dotted path such as "brackets.first" names the value "first" in the section "brackets".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

    protected Map<String, Object> root = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /**
     * A null value is stored as a null entry here; Bukkit removes the key instead.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        section.put(keys[keys.length - 1], value);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * Every item becomes text here, with null as "null"; Bukkit keeps only strings and primitive
     * wrappers.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    /** Writes the header, when it is to be copied, as # comment lines, then the values. */
    public void save(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        if (options.copyHeader && options.header != null) {
            for (String line : options.header.split("\n")) {
                text.append("# ").append(line).append('\n');
            }
        }
        text.append(saveToString());
        // Unlike Bukkit's save, this save does not create the file's parent folders first.
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    protected abstract String saveToString();
}
