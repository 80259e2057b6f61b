/*
 * Mutable holder for a file's bytes, a length and a hash.
 */
package app.model;

public class FileData
{
    private byte content[];

    private int length;

    private byte hash[];

    public byte[] getContent()
    {
        return content;
    }

    public int getLength()
    {
        return length;
    }

    public byte[] getHash()
    {
        return hash;
    }

    public void setContent(byte[] content)
    {
        // Stores the caller's array without copying, so later writes to that array show here;
        // length is set separately and is never synced with content.length.
        this.content = content;
    }

    public void setLength(int length)
    {
        this.length = length;
    }

    public void setHash(byte[] hash)
    {
        this.hash = hash;
    }
}
