/*
 * Declares replacing the file of the given report id with a chosen file.
 */
package app.api;

import java.io.File;

public interface FileUpdater {
    void updateFile(int reportId, File selectedFile);
}
