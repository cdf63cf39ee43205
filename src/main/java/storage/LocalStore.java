package storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's local state: one JSON file holding the service sessions ("sessions") and the journal of
 * financial operations ("journal"). Callers read, change and write it while holding lock.
 */
public final class LocalStore {
    public final Object lock = new Object();
    private final File file;

    public LocalStore(File file) {
        this.file = file;
    }

    public JSONObject readState() {
        if (!file.exists()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // An unreadable store is reported rather than replaced, so its contents are kept.
            throw new IllegalStateException("The local store could not be read.", e);
        }
    }

    public void writeState(JSONObject state) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File temp = new File(file.getPath() + ".tmp");
            Files.write(temp.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("The local store could not be saved.", e);
        }
    }

    public JSONObject readJournal() {
        return readState();
    }

    public void writeJournal(JSONObject state) {
        writeState(state);
    }
}
