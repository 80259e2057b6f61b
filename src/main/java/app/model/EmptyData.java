/*
 * Serializable class with no fields, used by DataWrapper as a payload that carries no content.
 */
package app.model;

import java.io.Serializable;

public class EmptyData implements Serializable {

    public EmptyData() {

    }
}
