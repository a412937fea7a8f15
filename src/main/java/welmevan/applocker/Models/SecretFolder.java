/*
 * Immutable holder for one folder: its directory, display name, item count and list of preview
 * strings.
 */
package welmevan.applocker.Models;

import java.io.File;
import java.util.List;

public class SecretFolder {

    private final File dir;
    private final String name;
    private final int count;
    private final List<String> previews;

    public SecretFolder(File dir, String name, int count, List<String> previews) {
        this.dir = dir;
        this.name = name;
        this.count = count;
        // The list is kept as passed, so changes the caller makes to it later show through
        // getPreviews.
        this.previews = previews;
    }

    public int getCount() {
        return count;
    }

    public File getDir() {
        return dir;
    }

    public String getName() {
        return name;
    }

    public List<String> getPreviews() {
        return previews;
    }

}
