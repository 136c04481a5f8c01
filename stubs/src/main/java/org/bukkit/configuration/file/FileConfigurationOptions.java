// Stand-in for the Bukkit API (not the real one): how a configuration file is written.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    String header;
    boolean copyHeader;

    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    public FileConfigurationOptions copyHeader(boolean value) {
        copyHeader = value;
        return this;
    }
}
