/*
 * Stand-in backend, the operator's settings: what a real server's operator would set (a
 * package's game config and switches, its published version) is read at start from
 * stubs/backend/settings.properties (or the file -Dbackend.settings names). A line
 * `<gamekey>/<field>=<value>` sets a field of that package's game config, `<gamekey>/version.<field>`
 * one of its version record; whole numbers are sent as numbers, everything else as text.
 */
package backend;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

final class Settings {

    private Settings() {
    }

    static void apply(Api api) {
        Path file = Path.of(System.getProperty("backend.settings", "stubs/backend/settings.properties"));
        if (!Files.exists(file)) return;
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + file, e);
        }
        for (String key : settings.stringPropertyNames()) {
            int slash = key.indexOf('/');
            if (slash < 0) continue;
            api.configure(key.substring(0, slash), key.substring(slash + 1), value(settings.getProperty(key)));
        }
    }

    static Object value(String text) {
        return text.matches("-?\\d{1,18}") ? (Object) Long.parseLong(text) : text;
    }
}
