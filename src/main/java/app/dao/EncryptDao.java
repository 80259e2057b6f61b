/*
 * Contract for listing, adding one, and clearing all stored FileData records.
 */
package app.dao;

import java.util.List;

import app.model.FileData;

public interface EncryptDao {
    List<FileData> getAll();

    void insert(FileData fileData);

    void deleteAll();
}
