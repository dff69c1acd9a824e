// Stand-in for the game server API's Configuration: settings in a YAML file, with dotted paths.
package org.bukkit.util.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
    private final File file;
    private Map<String, Object> root = new LinkedHashMap<String, Object>();

    public Configuration(File file) {
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    public void load() {
        try (InputStream in = new FileInputStream(file)) {
            Object loaded = new Yaml().load(in);
            root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
        } catch (IOException e) {
            root = new LinkedHashMap<String, Object>();
        }
    }

    public boolean save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            new Yaml().dump(root, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public Object getProperty(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void setProperty(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        node.put(keys[keys.length - 1], value);
    }

    /**
     * This returns def without storing it, while Bukkit writes the default into the configuration
     * when the path is unset.
     */
    public boolean getBoolean(String path, boolean def) {
        Object value = getProperty(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * As with getBoolean, def is not written back here.
     */
    public int getInt(String path, int def) {
        Object value = getProperty(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }
}
